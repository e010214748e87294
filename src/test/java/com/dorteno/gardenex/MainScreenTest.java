package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.dorteno.gardenex.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J2: the main screen with its five tabs, the app texts and the exit flow. */
public class MainScreenTest extends AppTest {
    @Test
    public void mainScreenShowsTabsStoresTextsAndAsksBeforeExit() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Unlock every preset", RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppData", 0).getString("btnPremiumPreset", null));
        click(main.findViewById(R.id.layoutRecent));
        assertEquals(0, pager.getCurrentItem());

        main.onBackPressed();
        idle(1);
        Button exit = main.findViewById(R.id.btnDialogPositive);
        assertEquals("Exit", exit.getText().toString());
        click(exit);
        assertTrue(main.isFinishing());
    }
}
