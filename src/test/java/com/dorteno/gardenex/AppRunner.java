/*
 * Walks a chain of at most five activities, each built from the intent the previous one started,
 * and saves a screenshot of every one. An activity that starts nothing within its wait ends the
 * chain. Files are named by screen number and simple class name, so a rerun overwrites the files
 * of the same screens.
 */
package com.dorteno.gardenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the launcher activity of the manifest, then each activity it
 * opens, with the main looper running in between, on a 1080x1920 phone screen. Each screen
 * reached is written to target/screens as a PNG once it has had time to load its pictures. The
 * data set comes from -Dfirestore.data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRunner {
    @Test
    public void run() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // With a first screen that opens the main screen and a main screen that opens nothing, the
        // loop saves two screens and stops because intent stays null.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // Class.forName throws if the component class is absent, and asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Cleared so the poll below can tell whether this activity started another one.
            intent = null;
            // Ten seconds of the main looper's clock, with real-time pauses in between so that
            // background work, such as Glide's picture loads, finishes before the screen is drawn.
            for (int tick = 0; tick < 100 && intent == null; tick++) {
                AppTest.idle(0.1);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws when width or height is 0, so this relies on setup()
            // having laid out the window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen + ": " + type.getSimpleName() + " -> " + file);
        }
    }
}
