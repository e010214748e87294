/*
 * Handles the result of a launched picker by reading the data URI from the returned intent. kind
 * is stored, but onActivityResult never reads it.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.recents.EditorFragment;

import com.dorteno.gardenex.ui.EditorActivity;

/**
 * Receives the photo the user picked for the editor and opens EditorActivity with it under the
 * "imgUri" extra. A cancelled pick does nothing.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback<ActivityResult> {
    public final EditorFragment fragment;
    public final int kind;

    public ResultCallbackAdapter(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A result with no intent gives a null URI rather than a NullPointerException.
        Uri uri = data != null ? data.getData() : null;
        // Both conditions are needed: an OK result without a URI, or a URI on a non-OK result,
        // starts nothing.
        if (result.getResultCode() == Activity.RESULT_OK && uri != null) {
            // requireContext throws if the fragment has been detached by the time the result
            // arrives.
            Intent intent = new Intent(fragment.requireContext(), EditorActivity.class);
            intent.putExtra("imgUri", uri);
            fragment.startActivity(intent);
        }
    }
}
