/*
 * Starts applying a chosen filter in the editor. It shows the progress indicator, selects the tab
 * at index 1 of tabOriginal, and launches the bitmap work for that filter on the IO dispatcher in
 * the view model's coroutine scope.
 */
package app.ui;

import app.ads2.BitmapViewModel;
import app.ads2.FilterBitmapLambda;
import databinding.ActivityEditorBinding;
import com.dorteno.gardenex.model.Filter;
import com.dorteno.gardenex.ui.EditorActivity;
import com.google.android.material.tabs.TabLayout;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import android.view.View;

public final class FilterApplier {
    public final EditorActivity activity;

    public FilterApplier(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    public final void applyFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        EditorActivity editorActivity = this.activity;
        ActivityEditorBinding editorBinding = editorActivity.binding;
        // The activity must have set its binding first; calling this earlier throws
        // UninitializedPropertyAccessException.
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editorBinding.progressImg.setVisibility(View.VISIBLE);
        ActivityEditorBinding editorBinding2 = editorActivity.binding;
        if (editorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab tab = editorBinding2.tabOriginal.getTabAt(1);
        // getTabAt returns null when the tab layout has fewer than two tabs, and then no tab is
        // selected.
        if (tab != null) {
            tab.select();
        }
        BitmapViewModel viewModel = editorActivity.getViewModel();
        // launch returns at once. The filter runs in the background and is cancelled if the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FilterBitmapLambda(viewModel, filter, null));
    }
}
