package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.ui.PresetActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;

import org.junit.Test;

/** J6: a preset downloads its file and hands it to Lightroom. */
public class PresetTest extends AppTest {
    static Preset preset(String name) {
        return new Preset(FirebaseFirestore.getInstance().document("recents/" + name).get().getResult());
    }

    @Test
    public void aFreePresetDownloadsAndIsSharedToLightroom() {
        PresetActivity screen = start(PresetActivity.class, intent(PresetActivity.class).putExtra("preset", preset("Golden Hour")));
        click(screen.findViewById(R.id.layoutAdd));
        idle(2);
        assertTrue(new File(screen.getFilesDir(), "Golden Hour.dng").isFile());
        Intent opened = next(screen);
        assertEquals(PresetExtraActivity.class.getName(), opened.getComponent().getClassName());

        PresetExtraActivity extra = start(PresetExtraActivity.class, opened);
        idle(2);
        Intent share = next(extra);
        assertEquals("com.adobe.lrmobile", share.getPackage());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dorteno.gardenex.utils.fileprovider", file.getAuthority());
    }

    @Test
    public void aLockedPresetDownloadsOnlyAfterTheRewardedAd() {
        PresetActivity screen = start(PresetActivity.class, intent(PresetActivity.class).putExtra("preset", preset("Misty Morning")));
        click(screen.findViewById(R.id.layoutAdd));
        File file = new File(screen.getFilesDir(), "Misty Morning.dng");
        click(screen.findViewById(R.id.btnDialogNegative));
        assertFalse(file.exists());

        click(screen.findViewById(R.id.layoutAdd));
        Button watch = screen.findViewById(R.id.btnDialogPositive);
        assertEquals("Watch Ad", watch.getText().toString());
        click(watch);
        idle(2);
        assertTrue(file.isFile());
        assertEquals(PresetExtraActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
