/*
 * Walks the About page. From the main screen it switches to the page at position 4 and checks four
 * things: the premium button starts PremiumActivity, the options list has four rows, the last row
 * starts an intent wrapping a mailto: address, and the first row opens HelpActivity. The captured
 * help intent then starts HelpActivity, whose install text must open a Play Store listing.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.ui.HelpActivity;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PremiumActivity;

import org.junit.Test;

/** J9: the About tab's premium button and option rows, and the Help screen. */
public class AboutHelpTest extends AppTest {
    @Test
    public void aboutOpensPremiumHelpAndContactAndHelpLeadsToLightroom() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.layoutAbout));
        View about = page(main, 4);
        click(about.findViewById(R.id.layoutPurchase));
        assertEquals(PremiumActivity.class.getName(), next(main).getComponent().getClassName());

        RecyclerView options = about.findViewById(R.id.recyclerView);
        assertEquals(4, options.getAdapter().getItemCount());
        click(row(options, 3));
        // The mail intent arrives wrapped in EXTRA_INTENT of the started intent, so its data is
        // read from the inner intent.
        Intent contact = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", contact.getData().toString());
        click(row(options, 0));
        Intent help = next(main);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        // Starting from the captured intent hands the help screen whatever extras the About row
        // put into it.
        HelpActivity screen = start(HelpActivity.class, help);
        click(screen.findViewById(R.id.txtInstall));
        assertEquals("https://play.google.com/store/apps/details?id=com.adobe.lrmobile", next(screen).getData().toString());
    }
}
