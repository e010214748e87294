/*
 * Checks the collections page, at position 3 of the main pager, against the sample data. There are
 * two collections, and the first opens CollectionActivity titled Summer with two presets, the
 * second named Urban Night. A CollectionActivity started with no extras must be finishing once
 * start returns and must record no ad click.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.ui.CollectionActivity;
import com.dorteno.gardenex.ui.MainActivity;

import org.junit.Test;

/** J5: the Collections tab opens a collection, which lists its presets. */
public class CollectionsTest extends AppTest {
    @Test
    public void aCollectionOpensWithItsPresets() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.layoutCollection));
        RecyclerView collections = page(main, 3).findViewById(R.id.recyclerView);
        assertEquals(2, collections.getAdapter().getItemCount());
        // The click goes to layoutParent inside the row, not to the row's item view itself.
        click(row(collections, 0).findViewById(R.id.layoutParent));
        Intent opened = next(main);
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());

        CollectionActivity collection = start(CollectionActivity.class, opened);
        assertEquals("Summer", ((TextView) collection.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView presets = collection.findViewById(R.id.recyclerView);
        assertEquals(2, presets.getAdapter().getItemCount());
        assertEquals("Urban Night", ((TextView) row(presets, 1).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void withoutACollectionTheScreenLeavesAtOnce() {
        CollectionActivity collection = start(CollectionActivity.class, intent(CollectionActivity.class));
        assertTrue(collection.isFinishing());
        // Leaving at once must leave the ad click count at 0.
        assertEquals(0, collection.getAdViewModel().clickCount);
    }
}
