/*
 * Drives EditorActivity's screen from three LiveData streams of Resource values, one stream per
 * variant. Variant 0 fills the filter strip, variant 1 shows the loaded photo in the before and
 * after views, and any other value reacts to a save attempt. Each branch switches on the status
 * ordinal: 0 is treated as a result carrying data, 1 as a failure carrying a message, and any
 * other ordinal changes nothing. Variant 1's data path also wires the before/after tabs and starts
 * observing the repository's applied image, so that observation begins only once a photo has
 * loaded.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ActivityEditorBinding;
import app.callback.CallbackHandler;
import app.gardenex.ui.FilterAdapter;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Resource;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.SaveActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * The variant fixes the payload type this observer expects: a List for 0, a Bitmap for 1, and
 * nothing read from data otherwise. A payload of the wrong type fails with ClassCastException.
 * Every read of the activity's binding throws UninitializedPropertyAccessException naming binding
 * if the activity has not set it yet.
 */
public final class EditorStateObserver implements Observer {
    public final int variant;
    public final EditorActivity activity;

    public EditorStateObserver(EditorActivity editorActivity, int i) {
        this.variant = i;
        this.activity = editorActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource;
        EditorActivity editorActivity;
        switch (this.variant) {
            case 0:
                resource = (Resource) obj;
                editorActivity = this.activity;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource, "it");
                // Branches are picked by ordinal rather than by enum constant, so reordering the
                // status enum would silently change which branch runs.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    // On failure the spinner is hidden and the error text shows the message plus
                    // "Click to retry". Clicking it runs ClickActionListener variant 3, which
                    // falls to its default branch and restarts filter loading.
                    if (ordinal == 1) {
                        // On failure the status text is shown and the spinner hidden before the
                        // message is written. The retry listener is attached on every failure;
                        // since a view holds one click listener, this replaces any earlier one.
                        ActivityEditorBinding editorBinding = editorActivity.binding;
                        if (editorBinding != null) {
                            editorBinding.tvFilterStatus.setVisibility(View.VISIBLE);
                            ActivityEditorBinding editorBinding2 = editorActivity.binding;
                            if (editorBinding2 != null) {
                                editorBinding2.progressFilter.setVisibility(View.GONE);
                                ActivityEditorBinding editorBinding3 = editorActivity.binding;
                                if (editorBinding3 != null) {
                                    editorBinding3.tvFilterStatus.setText(resource.message + "\nClick to retry");
                                    ActivityEditorBinding editorBinding4 = editorActivity.binding;
                                    if (editorBinding4 != null) {
                                        editorBinding4.tvFilterStatus.setOnClickListener(new ClickActionListener(editorActivity, 3));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // A missing list is treated as empty. The strip is then still set up with zero
                    // items, and the status text is hidden instead of reporting an error.
                    List filters = (List) resource.data;
                    if (filters == null) {
                        filters = new ArrayList();
                    }
                    ActivityEditorBinding editorBinding5 = editorActivity.binding;
                    if (editorBinding5 != null) {
                        // Both the status text and the filter spinner are hidden before the list
                        // is shown.
                        editorBinding5.tvFilterStatus.setVisibility(View.GONE);
                        ActivityEditorBinding editorBinding6 = editorActivity.binding;
                        if (editorBinding6 != null) {
                            editorBinding6.progressFilter.setVisibility(View.GONE);
                            ActivityEditorBinding editorBinding7 = editorActivity.binding;
                            if (editorBinding7 != null) {
                                // The view cache is sized to the whole list, so every filter row
                                // stays built once it has been created. With 12 filters, up to 12
                                // off-screen rows are kept and scrolling back does not rebind
                                // them; with an empty list the cache size is 0.
                                editorBinding7.recyclerView.setItemViewCacheSize(filters.size());
                                ActivityEditorBinding editorBinding8 = editorActivity.binding;
                                if (editorBinding8 != null) {
                                    // Fixed size tells RecyclerView that adapter changes do not
                                    // alter the RecyclerView's own size, so it can skip relaying
                                    // itself out when items change.
                                    editorBinding8.recyclerView.setHasFixedSize(true);
                                    ActivityEditorBinding editorBinding9 = editorActivity.binding;
                                    if (editorBinding9 != null) {
                                        // Orientation 0 is LinearLayoutManager's horizontal mode,
                                        // and false means not reversed, so the filters form one
                                        // row running from the start edge.
                                        editorBinding9.recyclerView.setLayoutManager(new LinearLayoutManager(editorActivity, 0, false));
                                        ActivityEditorBinding editorBinding10 = editorActivity.binding;
                                        if (editorBinding10 != null) {
                                            // The adapter gets the activity's helper along with
                                            // the list. Each success on this stream builds a new
                                            // adapter, which replaces the previous one.
                                            editorBinding10.recyclerView.setAdapter(new FilterAdapter(filters, editorActivity.helper));
                                            ActivityEditorBinding editorBinding11 = editorActivity.binding;
                                            if (editorBinding11 != null) {
                                                // The entrance animation starts only after the
                                                // adapter is attached, so it plays on the filled
                                                // strip.
                                                editorBinding11.recyclerView.startAnimation(AnimationUtils.loadAnimation(editorActivity, R.anim.anim_filter_translate));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            case 1:
                Resource resource2 = (Resource) obj;
                editorActivity = this.activity;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "it");
                int ordinal2 = resource2.status.ordinal();
                if (ordinal2 != 0) {
                    // A failed image load hides the image spinner and shows the message in
                    // tvStatus. Unlike the filter branch, it attaches no retry click.
                    if (ordinal2 == 1) {
                        ActivityEditorBinding editorBinding12 = editorActivity.binding;
                        if (editorBinding12 != null) {
                            editorBinding12.progressImg.setVisibility(View.GONE);
                            ActivityEditorBinding editorBinding13 = editorActivity.binding;
                            if (editorBinding13 != null) {
                                editorBinding13.tvStatus.setVisibility(View.VISIBLE);
                                ActivityEditorBinding editorBinding14 = editorActivity.binding;
                                if (editorBinding14 != null) {
                                    editorBinding14.tvStatus.setText(resource2.message);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // If the data carries a null bitmap, the code skips to the Can't load image
                    // text below. That leaves the same screen state as a failure, but with a fixed
                    // message.
                    Bitmap bitmap2 = (Bitmap) resource2.data;
                    if (bitmap2 != null) {
                        // The one decoded bitmap is stored as both before and after. Until
                        // something reassigns bitmapAfter, the two views show the same image.
                        editorActivity.getViewModel().bitmapBefore = bitmap2;
                        editorActivity.getViewModel().bitmapAfter = bitmap2;
                        ActivityEditorBinding editorBinding15 = editorActivity.binding;
                        if (editorBinding15 != null) {
                            // The image spinner is made visible before either Glide request
                            // starts, and this method does not hide it again on this path.
                            editorBinding15.progressImg.setVisibility(View.VISIBLE);
                            RequestManager requestManager = Glide.with(editorActivity);
                            Uri uri2 = editorActivity.imgUri;
                            if (uri2 != null) {
                                // The before view is loaded from the activity's imgUri, not from
                                // the decoded bitmap; the after view is loaded from bitmapAfter.
                                // Both requests use centerCrop, so the two images are scaled and
                                // cropped the same way. If imgUri is unset, the method throws
                                // naming imgUri.
                                RequestBuilder<Drawable> beforeRequest = requestManager.load(uri2).centerCrop();
                                ActivityEditorBinding editorBinding16 = editorActivity.binding;
                                if (editorBinding16 != null) {
                                    beforeRequest.into(editorBinding16.imgBefore);
                                    RequestManager requestManager2 = Glide.with(editorActivity);
                                    Bitmap bitmap3 = editorActivity.getViewModel().bitmapAfter;
                                    if (bitmap3 != null) {
                                        // Only the after request gets a listener,
                                        // ImageLoadListener variant 0; the before request has
                                        // none. If bitmapAfter reads back null, the throw names
                                        // bmpAfter.
                                        RequestBuilder<Drawable> afterRequest = requestManager2.load(bitmap3).centerCrop().listener(new ImageLoadListener(editorActivity, 0));
                                        ActivityEditorBinding editorBinding17 = editorActivity.binding;
                                        if (editorBinding17 != null) {
                                            afterRequest.into(editorBinding17.imgAfter);
                                            ActivityEditorBinding editorBinding18 = editorActivity.binding;
                                            if (editorBinding18 != null) {
                                                TabLayout tabLayout = editorBinding18.tabOriginal;
                                                // Two tabs are added, Before at index 0 and After at
                                                // index 1. TabLayout selects the first tab added to
                                                // an empty layout. The listener is attached only
                                                // after both tabs exist, so that automatic Before
                                                // selection never reaches it.
                                                TabLayout.Tab beforeTab = tabLayout.newTab();
                                                beforeTab.setText("Before");
                                                tabLayout.addTab(beforeTab);
                                                ActivityEditorBinding editorBinding19 = editorActivity.binding;
                                                if (editorBinding19 != null) {
                                                    TabLayout tabLayout2 = editorBinding19.tabOriginal;
                                                    TabLayout.Tab afterTab = tabLayout2.newTab();
                                                    afterTab.setText("After");
                                                    tabLayout2.addTab(afterTab);
                                                    ActivityEditorBinding editorBinding20 = editorActivity.binding;
                                                    if (editorBinding20 != null) {
                                                        editorBinding20.tabOriginal.addOnTabSelectedListener(new TabSelectionListener(editorActivity, 0));
                                                        ActivityEditorBinding editorBinding21 = editorActivity.binding;
                                                        if (editorBinding21 != null) {
                                                            // Selecting index 1 after the listener is attached
                                                            // delivers onTabSelected for After, so
                                                            // TabSelectionListener sets up the initial view. If
                                                            // getTabAt returns null, no tab is selected here.
                                                            TabLayout.Tab initialTab = editorBinding21.tabOriginal.getTabAt(1);
                                                            if (initialTab != null) {
                                                                initialTab.select();
                                                            }
                                                            // The applied-image observer is tied to the
                                                            // activity's lifecycle, so LiveData stops delivering
                                                            // to it when the activity is destroyed. It wraps
                                                            // CallbackHandler variant 2 in an ObserverWrapper,
                                                            // and it is registered only after both images and
                                                            // the tabs are in place.
                                                            editorActivity.getViewModel().repository.appliedImage.observe(editorActivity, new ObserverWrapper(1, new CallbackHandler(editorActivity, 2)));
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("bmpAfter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("imgUri");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivityEditorBinding editorBinding23 = editorActivity.binding;
                    if (editorBinding23 != null) {
                        editorBinding23.progressImg.setVisibility(View.GONE);
                        ActivityEditorBinding editorBinding24 = editorActivity.binding;
                        if (editorBinding24 != null) {
                            editorBinding24.tvStatus.setVisibility(View.VISIBLE);
                            ActivityEditorBinding editorBinding25 = editorActivity.binding;
                            if (editorBinding25 != null) {
                                editorBinding25.tvStatus.setText("Can't load image");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            default:
                // Any variant other than 0 or 1 handles save results; the Resource's data is never
                // read here.
                Resource resource3 = (Resource) obj;
                editorActivity = this.activity;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource3, "it");
                int ordinal3 = resource3.status.ordinal();
                if (ordinal3 != 0) {
                    // A save failure only shows a short toast and leaves the editor and its
                    // spinner as they are; other non-zero ordinals do nothing at all.
                    if (ordinal3 == 1) {
                        // For example, the message Disk full gives a toast reading Can't save
                        // image, with Disk full on the next line. A null message shows the word
                        // null.
                        CharSequence charSequence = "Can't save image\n" + resource3.message;
                        Toast.makeText(editorActivity, charSequence, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ActivityEditorBinding editorBinding26 = editorActivity.binding;
                    // INVISIBLE hides the spinner but keeps its layout space.
                    if (editorBinding26 != null) {
                        editorBinding26.progressImg.setVisibility(View.INVISIBLE);
                        // On success SaveActivity is opened with a plain intent carrying no
                        // extras. finish() then removes the editor from the back stack, so going
                        // back from SaveActivity does not return to it.
                        Intent intent = new Intent(this.activity, SaveActivity.class);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
        }
    }
}
