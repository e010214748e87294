/*
 * Shows a list screen that, once its view exists, binds the layout's children and starts loading
 * presets. HiltFragmentBase injects viewModel during onAttach for kind 2, so it is already set
 * when onViewCreated calls loadCollections. loadCollections launches a PresetsLoader coroutine in
 * the view model's scope on the IO dispatcher and observes the repository's combinedSerialized
 * LiveData with the view's lifecycle owner. showError swaps the loading state for a message and a
 * tap listener.
 */
package app.recents;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorteno.gardenex.R;
import com.factor.bouncy.BouncyRecyclerView;

import app.ads2.PresetViewModel;
import app.ads2.PresetsLoader;
import app.callback.CallbackHandler;
import app.ui.ObserverWrapper;
import databinding.FragmentCollectionsBinding;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CollectionsFragment extends HiltFragmentBase {
    /**
     * Set only in onViewCreated; loadCollections and showError dereference it, so calling them
     * before the view exists throws NullPointerException.
     */
    public FragmentCollectionsBinding binding;
    public PresetViewModel viewModel;

    /**
     * Kind 2 routes HiltFragmentBase's shared methods to the CollectionsFragment branch, where
     * inject sets viewModel.
     */
    public CollectionsFragment() {
        super(R.layout.fragment_collections, 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentCollectionsBinding collectionsBinding;
        // id always holds the ID of the lookup in progress, so a failed lookup is named in the
        // exception; e.g. if progressBar is found but progressLayout is not, id is
        // R.id.progressLayout at the throw.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.progressLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progressLayout);
            if (linearLayout != null) {
                id = R.id.recyclerView;
                BouncyRecyclerView bouncyRecyclerView = (BouncyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (bouncyRecyclerView != null) {
                    id = R.id.tvStatus;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                    if (textView != null) {
                        id = R.id.tvTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView2 != null) {
                            // The root must itself be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            collectionsBinding = new FragmentCollectionsBinding((ConstraintLayout) view, progressBar, linearLayout, bouncyRecyclerView, textView, textView2);
                            this.binding = collectionsBinding;
                            loadCollections();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadCollections() {
        FragmentCollectionsBinding collectionsBinding = this.binding;
        collectionsBinding.progressLayout.setVisibility(View.VISIBLE);
        FragmentCollectionsBinding collectionsBinding2 = this.binding;
        collectionsBinding2.progressBar.setVisibility(View.VISIBLE);
        FragmentCollectionsBinding collectionsBinding3 = this.binding;
        collectionsBinding3.tvStatus.setVisibility(View.VISIBLE);
        FragmentCollectionsBinding collectionsBinding4 = this.binding;
        collectionsBinding4.tvStatus.setText("Loading");
        PresetViewModel presetViewModel = this.viewModel;
        // The load runs off the main thread in viewModelScope, so it is cancelled when the view
        // model is cleared, not when this view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(presetViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PresetsLoader(presetViewModel, null));
        LiveData presets = (MutableLiveData) presetViewModel.repository.combinedSerialized;
        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Observing with the view lifecycle owner delivers updates only while the view is at least
        // started and drops the observer when the view is destroyed.
        presets.observe(owner, new ObserverWrapper(4, new CallbackHandler(this, 5)));
    }

    public final void showError(String str) {
        FragmentCollectionsBinding collectionsBinding = this.binding;
        collectionsBinding.progressLayout.setVisibility(View.VISIBLE);
        FragmentCollectionsBinding collectionsBinding2 = this.binding;
        collectionsBinding2.tvStatus.setVisibility(View.VISIBLE);
        FragmentCollectionsBinding collectionsBinding3 = this.binding;
        collectionsBinding3.progressBar.setVisibility(View.INVISIBLE);
        FragmentCollectionsBinding collectionsBinding4 = this.binding;
        // str must not be null, since concat is called on it; e.g. "Timeout" shows as Timeout with
        // Click to retry on a second line.
        collectionsBinding4.tvStatus.setText(str.concat("\nClick to retry"));
        FragmentCollectionsBinding collectionsBinding5 = this.binding;
        collectionsBinding5.tvStatus.setOnClickListener(new ClickDispatcher(this, 2));
    }
}
