package app.gardenex.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Collection;
import com.dorteno.gardenex.model.Option;

import java.util.ArrayList;
import java.util.List;

import customtabs.SessionRequestState;

import app.recents.BindingHolder;

import n.e4_2;


import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

/**
 * type decides what the two fields hold. For 0, first is the collection List and second the
 * BindingHolder. For 1, first is the host and second the option ArrayList. Every method casts by
 * type, so a wrong pairing fails at the first cast.
 */
public final class CollectionOptionAdapter extends RecyclerView.Adapter {
    // 0: collection list, 1: option list
    public final int type;
    public final Object first;
    public final Object second;

    public CollectionOptionAdapter(Context host, ArrayList arrayList) {
        this.type = 1;
        // A null option list is rejected here rather than at the first count.
        Intrinsics.checkNotNullParameter(arrayList, "optionList");
        this.first = host;
        this.second = arrayList;
    }

    public CollectionOptionAdapter(List list, BindingHolder bindingHolder) {
        this.type = 0;
        this.first = list;
        this.second = bindingHolder;
    }

    @Override
    public final int getItemCount() {
        switch(this.type) {
            case 0:
                return ((List)this.first).size();
            default:
                return ((ArrayList)this.second).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch(this.type) {
            case 0:
                CollectionViewHolder viewHolder = (CollectionViewHolder)holder;
                e4_2 binding = viewHolder.binding;
                List collections = (List)this.first;
                ((TextView)binding.z).setText(((Collection)collections.get(i)).getName());
                ((TextView)binding.D).setText(((Collection)collections.get(i)).getSize() + " Presets Available");
                ((ConstraintLayout)binding.B).setClipToOutline(true);
                Context context = viewHolder.itemView.getContext();
                RequestBuilder request = Glide.with(context).load(((Collection)collections.get(i)).getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA);
                // Listener type 0 hides this row's progress bar once the image is ready. On
                // failure it stays visible.
                request.listener(new GlideLoadListener(viewHolder, 0)).into((ImageView)binding.A);
                ((ConstraintLayout)binding.B).setOnClickListener(new ItemClickListener(this, i));
                break;
            default:
                ItemBindingHolder optionHolder = (ItemBindingHolder)holder;
                SessionRequestState optionBinding = optionHolder.binding;
                ArrayList list = (ArrayList)this.second;
                ((ImageView)optionBinding.session).setImageResource(((Option)list.get(i)).getImg());
                ((TextView)optionBinding.extraState).setText(((Option)list.get(i)).getTitle());
                // Only the last option row hides its divider. Visibility 4 is INVISIBLE, so the
                // row keeps its height.
                if (i == list.size() - 1) {
                    ((View)optionBinding.sessionId).setVisibility(4);
                } else {
                    ((View)optionBinding.sessionId).setVisibility(0);
                }

                ((ConstraintLayout)optionBinding.callbackName).setOnClickListener(new ItemClickListener(i, this));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch(this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // i_in2 ends up holding the id of the first child view that was not found, so the
                // exception names it.
                int i_in2 = R.id.txtSize;
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_collection, recyclerView, false);
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imgCollection);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layoutParent);
                    if (constraintLayout != null) {
                        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress);
                        if (progressBar != null) {
                            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.txtName);
                            if (textView != null) {
                                TextView textView_2 = (TextView)ViewBindings.findChildViewById(view, R.id.txtSize);
                                if (textView_2 != null) {
                                    View textView_3 = ViewBindings.findChildViewById(view, R.id.viewLine);
                                    if (textView_3 != null) {
                                        // All six child views must exist in item_collection before
                                        // a holder is built.
                                        return new CollectionViewHolder(new e4_2((ConstraintLayout)view, imageView, constraintLayout, progressBar, textView, textView_2, textView_3));
                                    }

                                    i_in2 = R.id.viewLine;
                                } else {
                                    i_in2 = R.id.txtSize;
                                }
                            } else {
                                i_in2 = R.id.txtName;
                            }
                        } else {
                            i_in2 = R.id.progress;
                        }
                    } else {
                        i_in2 = R.id.layoutParent;
                    }
                } else {
                    i_in2 = R.id.imgCollection;
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i_in2)));
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // i_in starts at viewLine because that is the only id left unassigned when just
                // the divider is missing.
                int i_in = R.id.viewLine;
                View view_2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_options, recyclerView, false);
                ImageView imageView_2 = (ImageView)ViewBindings.findChildViewById(view_2, R.id.img);
                if (imageView_2 != null) {
                    ConstraintLayout constraintLayout_2 = (ConstraintLayout)view_2;
                    TextView textView_4 = (TextView)ViewBindings.findChildViewById(view_2, R.id.tvTitle);
                    if (textView_4 != null) {
                        View textView_5 = ViewBindings.findChildViewById(view_2, R.id.viewLine);
                        if (textView_5 != null) {
                            // The root ConstraintLayout is passed in both layout slots.
                            return new ItemBindingHolder(new SessionRequestState(constraintLayout_2, imageView_2, constraintLayout_2, textView_4, textView_5, 3));
                        }
                    } else {
                        i_in = R.id.tvTitle;
                    }
                } else {
                    i_in = R.id.img;
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view_2.getResources().getResourceName(i_in)));
        }
    }
}
