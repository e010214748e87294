package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PremiumBinding;
import app.callback.CallbackHandler;
import app.gardenex.ui.FilterAdapter;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Resource;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.SaveActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes three Resource streams of EditorActivity, picked by variant: 0 is the filter list, 1 is
 * the source image, and any other value is the save result. Every branch keys on the status
 * ordinal. Ordinal 0 is handled as success with data, 1 as failure with a message, and any other
 * ordinal changes nothing. Reordering the status enum therefore changes every branch.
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
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    // Visibility values used throughout are 0 for VISIBLE, 4 for INVISIBLE and 8
                    // for GONE. On failure the spinner is hidden and the error text shows the
                    // message plus "Click to retry". Clicking it runs ClickActionListener variant
                    // 3, which falls to its default branch and restarts filter loading.
                    if (ordinal == 1) {
                        PremiumBinding premiumBinding = editorActivity.binding;
                        if (premiumBinding != null) {
                            ((TextView) premiumBinding.txtFilterError).setVisibility(0);
                            PremiumBinding premiumBinding2 = editorActivity.binding;
                            if (premiumBinding2 != null) {
                                ((CircularProgressIndicator) premiumBinding2.progressFilters).setVisibility(8);
                                PremiumBinding premiumBinding3 = editorActivity.binding;
                                if (premiumBinding3 != null) {
                                    ((TextView) premiumBinding3.txtFilterError).setText(resource.message + "\nClick to retry");
                                    PremiumBinding premiumBinding4 = editorActivity.binding;
                                    if (premiumBinding4 != null) {
                                        ((TextView) premiumBinding4.txtFilterError).setOnClickListener(new ClickActionListener(editorActivity, 3));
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
                    // A null list is handled as empty. The adapter is still installed and simply
                    // shows no items.
                    List filters = (List) resource.data;
                    if (filters == null) {
                        filters = new ArrayList();
                    }
                    PremiumBinding premiumBinding5 = editorActivity.binding;
                    if (premiumBinding5 != null) {
                        ((TextView) premiumBinding5.txtFilterError).setVisibility(8);
                        PremiumBinding premiumBinding6 = editorActivity.binding;
                        if (premiumBinding6 != null) {
                            ((CircularProgressIndicator) premiumBinding6.progressFilters).setVisibility(8);
                            PremiumBinding premiumBinding7 = editorActivity.binding;
                            // The item view cache is sized to the whole list, so scrolled-off
                            // items are kept rather than rebound. For example, 12 filters keep up
                            // to 12 cached views.
                            if (premiumBinding7 != null) {
                                ((BouncyRecyclerView) premiumBinding7.rvFilters).setItemViewCacheSize(filters.size());
                                PremiumBinding premiumBinding8 = editorActivity.binding;
                                if (premiumBinding8 != null) {
                                    ((BouncyRecyclerView) premiumBinding8.rvFilters).setHasFixedSize(true);
                                    PremiumBinding premiumBinding9 = editorActivity.binding;
                                    // Orientation 0 is horizontal, and reverseLayout false keeps
                                    // the first filter at the start.
                                    if (premiumBinding9 != null) {
                                        ((BouncyRecyclerView) premiumBinding9.rvFilters).setLayoutManager(new LinearLayoutManager(editorActivity, 0, false));
                                        PremiumBinding premiumBinding10 = editorActivity.binding;
                                        if (premiumBinding10 != null) {
                                            ((BouncyRecyclerView) premiumBinding10.rvFilters).setAdapter(new FilterAdapter(filters, editorActivity.helper));
                                            PremiumBinding premiumBinding11 = editorActivity.binding;
                                            // The entry animation plays on every success,
                                            // including after a retry.
                                            if (premiumBinding11 != null) {
                                                ((BouncyRecyclerView) premiumBinding11.rvFilters).startAnimation(AnimationUtils.loadAnimation(editorActivity, R.anim.anim_filter_translate));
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
                EditorActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "it");
                int ordinal2 = resource2.status.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        // Unlike a filter failure, an image failure installs no retry listener and
                        // shows only the message.
                        PremiumBinding premiumBinding12 = this$03.binding;
                        if (premiumBinding12 != null) {
                            ((CircularProgressIndicator) premiumBinding12.progressImage).setVisibility(8);
                            PremiumBinding premiumBinding13 = this$03.binding;
                            if (premiumBinding13 != null) {
                                ((TextView) premiumBinding13.txtImageError).setVisibility(0);
                                PremiumBinding premiumBinding14 = this$03.binding;
                                if (premiumBinding14 != null) {
                                    ((TextView) premiumBinding14.txtImageError).setText(resource2.message);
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
                    // A success that carries no bitmap is shown as the fixed "Can't load image"
                    // error, not handled as success.
                    Bitmap bitmap2 = (Bitmap) resource2.data;
                    if (bitmap2 != null) {
                        // Source and after start as the same bitmap, so Before and After look
                        // identical until a filter changes bmpAfter.
                        this$03.getViewModel().bitmapBefore = bitmap2;
                        this$03.getViewModel().bitmapAfter = bitmap2;
                        PremiumBinding premiumBinding15 = this$03.binding;
                        // The spinner is made visible while the after image loads; this method
                        // does not hide it again.
                        if (premiumBinding15 != null) {
                            ((CircularProgressIndicator) premiumBinding15.progressImage).setVisibility(0);
                            RequestManager requestManager = Glide.with(this$03);
                            Uri uri2 = this$03.imgUri;
                            if (uri2 != null) {
                                // The Before view loads from imgUri, not from the decoded bitmap.
                                // imgUri must already be set when success arrives, or an
                                // uninitialized-property exception is thrown.
                                RequestBuilder<Drawable> beforeRequest = requestManager.load(uri2).centerCrop();
                                PremiumBinding premiumBinding16 = this$03.binding;
                                if (premiumBinding16 != null) {
                                    beforeRequest.into((ImageView) premiumBinding16.imgBefore);
                                    RequestManager requestManager2 = Glide.with(this$03);
                                    Bitmap bitmap3 = this$03.getViewModel().bitmapAfter;
                                    if (bitmap3 != null) {
                                        RequestBuilder<Drawable> afterRequest = requestManager2.load(bitmap3).centerCrop().listener(new ImageLoadListener(this$03, 0));
                                        PremiumBinding premiumBinding17 = this$03.binding;
                                        if (premiumBinding17 != null) {
                                            afterRequest.into((ImageView) premiumBinding17.imgAfter);
                                            PremiumBinding premiumBinding18 = this$03.binding;
                                            if (premiumBinding18 != null) {
                                                TabLayout tabLayout = (TabLayout) premiumBinding18.tabLayout;
                                                // Tabs are added Before then After, so index 1 is
                                                // After. addTab selects the first tab added to an
                                                // empty layout, and that happens before the listener
                                                // exists.
                                                TabLayout.Tab beforeTab = tabLayout.newTab();
                                                beforeTab.setText("Before");
                                                tabLayout.addTab(beforeTab);
                                                PremiumBinding premiumBinding19 = this$03.binding;
                                                if (premiumBinding19 != null) {
                                                    TabLayout tabLayout2 = (TabLayout) premiumBinding19.tabLayout;
                                                    TabLayout.Tab afterTab = tabLayout2.newTab();
                                                    afterTab.setText("After");
                                                    tabLayout2.addTab(afterTab);
                                                    PremiumBinding premiumBinding20 = this$03.binding;
                                                    if (premiumBinding20 != null) {
                                                        ((TabLayout) premiumBinding20.tabLayout).addOnTabSelectedListener(new TabSelectionListener(this$03, 0));
                                                        PremiumBinding premiumBinding21 = this$03.binding;
                                                        if (premiumBinding21 != null) {
                                                            // Selecting tab 1 after the listener is attached is
                                                            // what notifies it, so the screen opens on After.
                                                            // getTabAt returns null for an index out of range,
                                                            // hence the check.
                                                            TabLayout.Tab initialTab = ((TabLayout) premiumBinding21.tabLayout).getTabAt(1);
                                                            if (initialTab != null) {
                                                                initialTab.select();
                                                            }
                                                            // The repository state observer is registered only
                                                            // after a successful image load. It is bound to this
                                                            // activity's lifecycle.
                                                            this$03.getViewModel().repository.appliedImage.observe(this$03, new ObserverWrapper(1, new CallbackHandler(this$03, 2)));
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
                    PremiumBinding premiumBinding23 = this$03.binding;
                    if (premiumBinding23 != null) {
                        ((CircularProgressIndicator) premiumBinding23.progressImage).setVisibility(8);
                        PremiumBinding premiumBinding24 = this$03.binding;
                        if (premiumBinding24 != null) {
                            ((TextView) premiumBinding24.txtImageError).setVisibility(0);
                            PremiumBinding premiumBinding25 = this$03.binding;
                            if (premiumBinding25 != null) {
                                ((TextView) premiumBinding25.txtImageError).setText("Can't load image");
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
                Resource resource3 = (Resource) obj;
                EditorActivity this$04 = this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(resource3, "it");
                // A save failure shows "Can't save image" followed by the message as a toast. A
                // success moves on to SaveActivity.
                int ordinal3 = resource3.status.ordinal();
                if (ordinal3 != 0) {
                    if (ordinal3 == 1) {
                        CharSequence charSequence = "Can't save image\n" + resource3.message;
                        Toast.makeText(this$04, charSequence, 0).show();
                    }
                } else {
                    PremiumBinding premiumBinding26 = this$04.binding;
                    // INVISIBLE (4) hides the spinner but keeps its layout space.
                    if (premiumBinding26 != null) {
                        ((CircularProgressIndicator) premiumBinding26.progressImage).setVisibility(4);
                        Intent intent = new Intent(this.activity, SaveActivity.class);
                        this.activity.startActivity(intent);
                        // Finishing removes the editor from the back stack, so Back from
                        // SaveActivity does not return here.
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
