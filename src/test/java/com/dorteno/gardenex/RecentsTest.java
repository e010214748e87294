/*
 * Walks the Recents page at index 0 of the main pager. The default data gives three rows with
 * Golden Hour first, and a second main screen shows three again, not six. With twenty generated
 * presets only sixteen load at first. Dragging up the laid-out list loads the other four.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

        MainActivity again = start(MainActivity.class, intent(MainActivity.class));
        click(again.findViewById(R.id.layoutRecent));
        assertEquals(3, ((RecyclerView) page(again, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void recentsComeSixteenAPageAndTheNextPageLoadsOnScrolling() throws Exception {
        StringBuilder recents = new StringBuilder("{");
        // Builds Preset 01 to Preset 20 with ids 0001 to 0020; newest first puts Preset 20 on row
        // 0, so row 16 is Preset 04.
        for (int i = 1; i <= 20; i++) {
            recents.append(i > 1 ? "," : "").append(String.format("\"recents/Preset %02d\": {\"id\": \"%04d\", \"type\": \"free\"}", i, i));
        }
        data(recents.append("}").toString());
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.layoutRecent));
        RecyclerView list = page(main, 0).findViewById(R.id.recyclerView);
        assertEquals(16, list.getAdapter().getItemCount());

        // Touch scrolling needs a measured and laid-out list; at 1200 pixels tall not all sixteen
        // rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 1100, 0));
        // The finger goes from y 1100 up to 0 in 50-pixel steps 10 ms apart, scrolling towards the
        // list's end, which loads the next page.
        for (int y = 1000; y >= 0; y -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        idle(2);
        assertEquals(20, list.getAdapter().getItemCount());
        click(row(list, 16).findViewById(R.id.layoutParent));
        assertEquals("Preset 04", ((Preset) next(main).getParcelableExtra("preset")).getName());
    }
}
