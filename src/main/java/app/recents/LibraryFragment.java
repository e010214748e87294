/*
 * Shows a library screen that, once its view exists, binds the layout's children and fetches the
 * categories document from the library collection in Firestore. loadCategories shows the progress
 * layout and starts the read; success is delivered on the main thread to a SwitchConsumer built
 * around a CallbackHandler for this fragment, and failure goes through LibraryFailureListener to
 * showError. showError turns the status text into a retry prompt. With kind 3, HiltFragmentBase
 * wraps the context and marks injection done without setting any field here.
 */
package app.recents;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dorteno.gardenex.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import com.dorteno.gardenex.model.Category;

import app.callback.CallbackHandler;
import app.presets.SwitchConsumer;
import databinding.FragmentLibraryBinding;

import androidx.viewbinding.ViewBindings;

public final class LibraryFragment extends HiltFragmentBase {

    /**
     * FirebaseFirestore.getInstance() returns the default app's instance, fetched when the
     * fragment object is constructed.
     */
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public ArrayList<Category> categories;
    public FragmentLibraryBinding binding;
    /**
     * Starts empty and, being final, is never replaced.
     */
    public final ArrayList<Category> items = new ArrayList<>();

    public LibraryFragment() {
        super(R.layout.fragment_library, 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentLibraryBinding libraryBinding;
        // id names the lookup in progress, so a missing child is reported by name; e.g. if
        // txtStatus is absent, the message ends with its resource name.
        int id = R.id.layoutTab;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.layoutTab);
        if (tabLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.progressLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progressLayout);
                if (linearLayout != null) {
                    id = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        id = R.id.txtStatus;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtStatus);
                        if (textView2 != null) {
                            id = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                            if (viewPager2 != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                libraryBinding = new FragmentLibraryBinding((ConstraintLayout) view, tabLayout, progressBar, linearLayout, textView, textView2, viewPager2);
                                this.binding = libraryBinding;
                                loadCategories();
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadCategories() {
        FragmentLibraryBinding libraryBinding = this.binding;
        libraryBinding.progressLayout.setVisibility(View.VISIBLE);
        // get() returns a Task for a single read of library/categories; nothing here waits on it.
        Task task = this.firestore.collection("library").document("categories").get();
        SwitchConsumer switchConsumer = new SwitchConsumer(8, new CallbackHandler(this, 6));
        task.getClass();
        // MAIN_THREAD makes the success callback run on the UI thread, where the binding's views
        // can be touched.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, switchConsumer);
        // Without an executor the failure listener also runs on the main thread, which is the
        // Tasks API default.
        task.addOnFailureListener(new LibraryFailureListener(this));
    }

    public final void showError() {
        // Any exception while updating the views is printed and swallowed so the failure path does
        // not crash.
        try {
            FragmentLibraryBinding libraryBinding = this.binding;
            // Disabled views do not respond to clicks, so the status text is enabled before its
            // listener is attached.
            libraryBinding.txtStatus.setEnabled(true);
            FragmentLibraryBinding libraryBinding2 = this.binding;
            libraryBinding2.progressLayout.setVisibility(View.VISIBLE);
            // INVISIBLE hides the spinner but keeps its space in the layout.
            FragmentLibraryBinding libraryBinding3 = this.binding;
            libraryBinding3.progressBar.setVisibility(View.INVISIBLE);
            FragmentLibraryBinding libraryBinding4 = this.binding;
            libraryBinding4.txtStatus.setVisibility(View.VISIBLE);
            FragmentLibraryBinding libraryBinding5 = this.binding;
            libraryBinding5.txtStatus.setText("Something went wrong \n Click to Retry");
            FragmentLibraryBinding libraryBinding6 = this.binding;
            libraryBinding6.txtStatus.setOnClickListener(new ClickDispatcher(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
