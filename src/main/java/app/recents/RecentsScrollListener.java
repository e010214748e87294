/*
 * Watches the recents grid and asks the fragment for the next page once the user has dragged the
 * list and the last loaded item is on screen. It writes the fragment's item counts on each scroll
 * and reads its isScrolling, isLoading and isEndReached flags to decide.
 */
package app.recents;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentRecentsBinding;
import android.view.View;

    public final class RecentsScrollListener extends RecyclerView.OnScrollListener {
        public final RecentsFragment fragment;
        public final StaggeredGridLayoutManager layoutManager;

        public RecentsScrollListener(RecentsFragment recentsFragment, StaggeredGridLayoutManager staggeredGridLayoutManager) {
            this.fragment = recentsFragment;
            this.layoutManager = staggeredGridLayoutManager;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING: loads only begin after the user has dragged
            // the list, not from layout passes alone.
            if (i == 1) {
                fragment.isScrolling = true;
            }
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
            this.fragment.firstVisibleItem = staggeredGridLayoutManager.getChildCount();
            this.fragment.totalItemCount = staggeredGridLayoutManager.getItemCount();
            // One entry per span; only the first span's value is used below.
            int[] firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            int firstPosition = firstPositions[0];
            fragment.getClass();
            RecentsFragment recentsFragment = fragment;
            // Example: with 32 items loaded, first position 26 and 6 children attached, 26 + 6 =
            // 32 meets the total, so the next page is requested unless a load is running or the
            // end was reached.
            if (recentsFragment.isScrolling && firstPosition + recentsFragment.firstVisibleItem >= recentsFragment.totalItemCount && !recentsFragment.isLoading && !recentsFragment.isEndReached) {
                FragmentRecentsBinding binding = recentsFragment.binding;
                if (binding != null) {
                    // Shows the bottom spinner; showPresets or the end-of-list case hides it
                    // again.
                    binding.progressLoad.setVisibility(View.VISIBLE);
                    fragment.loadPresets();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
