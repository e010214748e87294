/*
 * Covers the editor: a photo returned by the picker reaches EditorActivity as imgUri, a filter is
 * applied, and the save screen writes a JPEG through the media store. Pictures serves as the media
 * store: insert records the values and openFile creates a cache file named by DISPLAY_NAME, so the
 * test can read both afterwards. A second test loads an empty data set to reach the failure text,
 * then restores the sample data and taps to retry. A third starts the editor with no photo.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.SaveActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode draws and encodes real pixels, which the filtered bitmap and the nonzero
 * length of the saved file depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/** J7: a picked photo opens in the editor with the filter strip and is saved. */
public class EditorTest extends AppTest {
    @Test
    public void aPickedPhotoIsFilteredAndSaved() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // The first click switches to the editor page; the second, on that page, starts the picker
        // intent that next(main) then takes.
        click(main.findViewById(R.id.bottomBar).findViewById(R.id.layoutEditor));
        click(page(main, 2).findViewById(R.id.layoutEditor));
        Uri photo = Uri.fromFile(new File("sample/img/before.png").getAbsoluteFile());
        // Delivers the photo as the result for the picker intent, after which main starts the
        // editor.
        shadowOf(main).receiveResult(next(main), Activity.RESULT_OK, new Intent().setData(photo));
        Intent opened = next(main);
        assertEquals(photo, opened.getParcelableExtra("imgUri"));

        EditorActivity editor = start(EditorActivity.class, opened);
        idle(2);
        RecyclerView filters = editor.findViewById(R.id.recyclerView);
        assertEquals(3, filters.getAdapter().getItemCount());
        // Of the three rows, row 1 is the filter named Warm.
        assertEquals("Warm", ((TextView) row(filters, 1).findViewById(R.id.tvName)).getText().toString());
        click(row(filters, 1).findViewById(R.id.layoutThumb));
        // The test polls until bitmapAfter no longer refers to bitmapBefore, waiting up to ten
        // seconds.
        until(() -> editor.getViewModel().bitmapAfter != editor.getViewModel().bitmapBefore);
        assertNotSame(editor.getViewModel().bitmapBefore, editor.getViewModel().bitmapAfter);

        // Granted only here, after the photo was picked and filtered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(editor.findViewById(R.id.layoutSave));
        idle(2);
        Intent save = next(editor);
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        // Registered under the authority "media", which MediaStore URIs use, so the save's insert
        // and openFile calls reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
        SaveActivity saved = start(SaveActivity.class, save);
        TextView statusView = saved.findViewById(R.id.tvStatus);
        until(() -> !statusView.getText().toString().startsWith("Saving"));
        String status = statusView.getText().toString();
        // The file name is twelve digits followed by .jpg, under Pictures/Preset/.
        assertTrue(status, status.matches("Saved successfully\nSaved at Pictures/Preset/\\d{12}\\.jpg"));
        assertEquals("Pictures/Preset/", Pictures.values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(Pictures.file.length() > 0);
    }

    @Test
    public void aFailedFilterLoadShowsItsTextAndATapRetries() throws Exception {
        // An empty JSON object, set before the editor starts, leaves no filters for the first
        // load.
        data("{}");
        Uri photo = Uri.fromFile(new File("sample/img/before.png").getAbsoluteFile());
        EditorActivity editor = start(EditorActivity.class, intent(EditorActivity.class).putExtra("imgUri", photo));
        idle(1);
        TextView status = editor.findViewById(R.id.tvFilterStatus);
        assertEquals("No filters available\nClick to retry", status.getText().toString());

        data(Files.readString(Path.of("sample/firestore.json")));
        FirebaseFirestore.getInstance();
        click(status);
        idle(1);
        // The sample data gives three items, as in the first test; here the check is written as
        // two plus one.
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void withoutAPhotoTheEditorLeavesAtOnce() {
        EditorActivity editor = start(EditorActivity.class, intent(EditorActivity.class));
        assertTrue(editor.isFinishing());
    }

    /** The device's media store: it keeps the one image written to it in a file. */
    public static class Pictures extends ContentProvider {
        /**
         * Static so that the test can read what the provider instance received. openFile relies on
         * insert having run first, since it reads DISPLAY_NAME from these values.
         */
        static ContentValues values;
        static File file;

        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            values = contentValues;
            // Every insert gets id 1, and each later insert replaces the stored values.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each open recreates the file in the cache directory under the display name, so only
            // the last image written stays.
            file = new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            // The remaining operations are stubs: query and getType give null, and delete and
            // update change nothing and return 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
