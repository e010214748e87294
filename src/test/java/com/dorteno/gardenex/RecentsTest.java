package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PresetActivity;

import org.junit.Test;

/** J3: the Recents tab lists the newest presets first and opens one on a tap. */
public class RecentsTest extends AppTest {
    @Test
    public void recentsListNewestFirstAndOpenAPreset() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.layoutRecent));
        RecyclerView list = page(main, 0).findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.layoutParent));
        Intent opened = next(main);
        assertEquals(PresetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Golden Hour", ((Preset) opened.getParcelableExtra("preset")).getName());
    }
}
