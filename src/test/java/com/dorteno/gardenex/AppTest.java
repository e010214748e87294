/*
 * Base of the Robolectric tests: before each test it resets the placeholder, grants network
 * permission and loads the sample data set. The helpers pace the app. start and click follow their
 * action with idle time, and next pops the next activity the given one started. page and row reach
 * views in the pager and in lists so that tests can click them. Tests thus alternate an action
 * with next() or an assertion.
 */
package com.dorteno.gardenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.ui.MainActivity;

import app.util.Defaults;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app in Robolectric on a Firestore data set, as AppRunner does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshUser() throws Exception {
        // Set before each test so that every test begins with the same value, whatever an earlier
        // test left in it.
        Defaults.placeholder = "qqq";
        // Granted at install on a device; Robolectric grants nothing by itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
        // The relative path is resolved against the working directory.
        data(new String(Files.readAllBytes(new File("sample/firestore.json").toPath())));
    }

    /** Points the Firestore stand-in at a new data set. */
    protected static void data(String json) throws Exception {
        // Each call writes a new temp file and repoints the property; earlier files stay on disk.
        File file = File.createTempFile("firestore", ".json");
        Files.writeString(file.toPath(), json);
        System.setProperty("firestore.data", file.getPath());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(2);
        return activity;
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Lets background work and the main looper run for about the given seconds. */
    protected static void idle(double seconds) {
        // Runs ceil(seconds × 10) steps, so idle(2) is 20 steps and idle(0.25) is 3, since step 2
        // < 2.5. Each step sleeps 20 ms of real time so background threads progress, then advances
        // the main looper by 100 ms.
        for (int step = 0; step < seconds * 10; step++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of idling less than asked.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the app until the condition holds, for at most ten seconds of real time. */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so a condition that already holds returns at
        // once. On timeout the method returns quietly, and the caller's assertion reports the
        // failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(0.5);
        }
    }

    /**
     * Each call consumes one recorded intent and gives null when none is left.
     */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The page of the main screen's pager at the given position, once it has been created. */
    protected static View page(MainActivity main, int position) {
        // The tag is "f" plus the position, as ViewPager2's FragmentStateAdapter names fragments
        // when item ids equal positions. For a page not yet created, findFragmentByTag gives null
        // and the call throws.
        return main.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /** The item view of a list row, laid out so that it can be clicked. */
    protected static View row(RecyclerView list, int position) {
        // Measuring 1080 wide and up to 4000 tall binds the rows that fit.
        // findViewHolderForAdapterPosition gives null for a row outside that space, and reading
        // itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void click(View view) {
        view.performClick();
        // One second of idling lets the click's effects, such as a started activity or loaded
        // data, settle before the caller checks them.
        idle(1);
    }
}
