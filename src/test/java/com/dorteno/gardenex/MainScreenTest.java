/*
 * Exercises the main screen: its five-page pager, the texts kept in the AppData preferences, the
 * exit dialog, and the update dialog that depends on the version in configs/update.
 * openAfterSplash writes that config, runs the splash until it starts an activity, and then starts
 * the main screen with the intent the splash sent. This way the main screen sees whatever the
 * splash prepared.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.SplashActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J2: the main screen with its five tabs, the app texts and the exit flow. */
public class MainScreenTest extends AppTest {
    @Test
    public void mainScreenShowsTabsStoresTextsAndAsksBeforeExit() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // The pager opens on index 1, the Library, not on Recents at index 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Unlock every preset", RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppData", 0).getString("btnPremiumPreset", null));
        click(main.findViewById(R.id.layoutRecent));
        assertEquals(0, pager.getCurrentItem());

        // Back alone does not finish the screen: it shows a dialog, and only its Exit button
        // finishes.
        main.onBackPressed();
        idle(1);
        Button exit = main.findViewById(R.id.btnDialogPositive);
        assertEquals("Exit", exit.getText().toString());
        click(exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerVersion() throws Exception {
        // With isShow true and isForceShow false, 2.4.1 brings no dialog, 2.5.0 brings one, and
        // its negative button closes it.
        assertNull(openAfterSplash("2.4.1").findViewById(R.id.btnDialogPositive));

        MainActivity main = openAfterSplash("2.5.0");
        Button update = main.findViewById(R.id.btnDialogPositive);
        assertEquals("Update", update.getText().toString());
        click(main.findViewById(R.id.btnDialogNegative));
        assertNull(main.findViewById(R.id.btnDialogPositive));
    }

    @Test
    public void theSplashAdLoadedOnTheSplashShowsOnMainBeforeTheUpdateCheck() throws Exception {
        // With the splash interstitial on, an impression is logged and the update dialog still
        // shows afterwards.
        FirebaseFirestore.getInstance().document("configs/interSplash").update("isShow", true);
        MainActivity main = openAfterSplash("2.5.0");
        idle(1);
        boolean impression = false;
        // Any log with source interSplash and type imp counts; its position among the logs does
        // not matter.
        for (DocumentSnapshot log : FirebaseFirestore.getInstance().collection("logs").get().getResult().getDocuments()) {
            impression |= "interSplash".equals(log.getString("source")) && "imp".equals(log.getString("type"));
        }
        assertTrue(impression);
        assertEquals("Update", ((Button) main.findViewById(R.id.btnDialogPositive)).getText().toString());
    }

    /** Runs the splash screen on a data set whose configs/update names the version, then the main screen. */
    static MainActivity openAfterSplash(String version) throws Exception {
        // set replaces the whole document, so no configs/update field from an earlier write
        // carries over.
        FirebaseFirestore.getInstance().document("configs/update").set(new HashMap<>(Map.of(
                "versionName", version, "isShow", true, "isForceShow", false, "updatedOn", version)));
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
        // Waits for the splash's own start of the next screen rather than a fixed time.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return start(MainActivity.class, next(splash));
    }
}
