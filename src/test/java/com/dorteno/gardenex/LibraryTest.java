/*
 * Opens the main screen on its Library page and walks the categories, the first category's rows, a
 * card's action button and a premium preset tapped by a free user. Fragments are found by
 * ViewPager2's "f" plus position tags: "f1" on the activity gives the Library page, and "f0" or
 * "f1" on its child manager gives a category page.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;

/** J4: the Library tab shows a tab per category, each a list of its presets. */
public class LibraryTest extends AppTest {
    @Test
    public void categoriesListTheirPresetsAndCardsAndAPremiumPresetAsksAFreeUserToBuy() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        TabLayout tabs = page(main, 1).findViewById(R.id.layoutTab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Warm", tabs.getTabAt(0).getText().toString());
        assertEquals("Night", tabs.getTabAt(1).getText().toString());

        Fragment library = main.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView warm = library.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
        assertEquals(3, warm.getAdapter().getItemCount());
        assertEquals("Golden Hour", ((TextView) row(warm, 0).findViewById(R.id.txtName)).getText().toString());

        // The third Warm row is a card: its button opens the card's link and also counts a click,
        // so the sample campaign reads 1.
        click(row(warm, 2).findViewById(R.id.btnAction));
        assertEquals("https://example.org", next(main).getData().toString());
        assertEquals(1L, FirebaseFirestore.getInstance().document("campaigns/sample").get().getResult().get("clicks", Long.class).longValue());

        RecyclerView night = library.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recyclerView);
        // A free user tapping the first Night preset is sent to the purchase screen instead of the
        // preset.
        click(row(night, 0).findViewById(R.id.layoutParent));
        assertEquals(PremiumActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
