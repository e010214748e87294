package app.recents;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import n.e4_2;

import v1.o1_2;
import v1.t0_2;

    /**
     * Starts loading the next page once the scroll position reaches the item count. It is
     * registered once, when the adapter is first created.
     */
    public final class RecentsScrollListener extends t0_2 {
        public final RecentsFragment fragment;
        public final StaggeredGridLayoutManager layoutManager;

        public RecentsScrollListener(RecentsFragment recentsFragment, StaggeredGridLayoutManager staggeredGridLayoutManager) {
            this.fragment = recentsFragment;
            this.layoutManager = staggeredGridLayoutManager;
        }

        @Override // v1.t0_2
        public final void a(int i, RecyclerView recyclerView) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // Only state 1 sets this flag, and this listener never clears it.
            if (i == 1) {
                fragment.isScrolling = true;
            }
        }

        @Override // v1.t0_2
        public final void b(RecyclerView recyclerView, int i, int i2) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
            this.fragment.firstVisibleItem = staggeredGridLayoutManager.v();
            this.fragment.totalItemCount = staggeredGridLayoutManager.D();
            int spanCount = staggeredGridLayoutManager.p;
            // This holds one entry per span, found by walking that span's views in layout order. A
            // reversed span is walked from its end. Only the first span's value is used below.
            int[] firstPositions = new int[spanCount];
            int spanIndex = 0;
            while (spanIndex < staggeredGridLayoutManager.p) {
                o1_2 span = staggeredGridLayoutManager.q[spanIndex];
                boolean reversed = span.f.w;
                ArrayList views = span.a;
                firstPositions[spanIndex] = span.e(reversed ? views.size() - 1 : 0, reversed ? -1 : views.size(), true, true, false);
                spanIndex++;
            }
            int firstPosition = firstPositions[0];
            fragment.getClass();
            RecentsFragment recentsFragment = fragment;
            // Loads only after scrolling has begun, while no page is loading and the end has not
            // been reached. For example, 10 + 6 >= 16 triggers a load.
            if (recentsFragment.isScrolling && firstPosition + recentsFragment.firstVisibleItem >= recentsFragment.totalItemCount && !recentsFragment.isLoading && !recentsFragment.isEndReached) {
                e4_2 binding = recentsFragment.binding;
                if (binding != null) {
                    ((ProgressBar) binding.B).setVisibility(0);
                    fragment.loadPresets();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
