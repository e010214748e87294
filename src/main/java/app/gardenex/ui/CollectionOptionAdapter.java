package app.gardenex.ui;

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

import main.MainActivityHost;

import app.recents.BindingHolder;

import n.e4_2;

import n2.h0_2;

import v1.e0_2;
import v1.g1_2;

/**
 * type decides what the two fields hold. For 0, first is the collection List and second the
 * BindingHolder. For 1, first is the host and second the option ArrayList. Every method casts by
 * type, so a wrong pairing fails at the first cast.
 */
public final class CollectionOptionAdapter extends e0_2 {
    // 0: collection list, 1: option list
    public final int type;
    public final Object first;
    public final Object second;

    public CollectionOptionAdapter(MainActivityHost host, ArrayList arrayList) {
        this.type = 1;
        // A null option list is rejected here rather than at the first count.
        vb.d_2.h(arrayList, "optionList");
        this.first = host;
        this.second = arrayList;
    }

    public CollectionOptionAdapter(List list, BindingHolder bindingHolder) {
        this.type = 0;
        this.first = list;
        this.second = bindingHolder;
    }

    @Override
    public final int a() {
        switch(this.type) {
            case 0:
                return ((List)this.first).size();
            default:
                return ((ArrayList)this.second).size();
        }
    }

    @Override
    public final void j(g1_2 holder, int i) {
        switch(this.type) {
            case 0:
                CollectionViewHolder viewHolder = (CollectionViewHolder)holder;
                e4_2 binding = viewHolder.binding;
                List collections = (List)this.first;
                ((TextView)binding.z).setText(((Collection)collections.get(i)).getName());
                ((TextView)binding.D).setText(((Collection)collections.get(i)).getSize() + " Presets Available");
                ((ConstraintLayout)binding.B).setClipToOutline(true);
                Context context = viewHolder.a.getContext();
                com.bumptech.glide.k_2 request = (com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.c(context).c(context).h(((Collection)collections.get(i)).getImgUrl()).i()).d(p3.p_2.c);
                // Listener type 0 hides this row's progress bar once the image is ready. On
                // failure it stays visible.
                request.r(new GlideLoadListener(viewHolder, 0)).v((ImageView)binding.A);
                ((ConstraintLayout)binding.B).setOnClickListener(new ItemClickListener(this, i));
                break;
            default:
                ItemBindingHolder optionHolder = (ItemBindingHolder)holder;
                r.g_2 optionBinding = optionHolder.binding;
                ArrayList list = (ArrayList)this.second;
                ((ImageView)optionBinding.y).setImageResource(((Option)list.get(i)).getImg());
                ((TextView)optionBinding.A).setText(((Option)list.get(i)).getTitle());
                // Only the last option row hides its divider. Visibility 4 is INVISIBLE, so the
                // row keeps its height.
                if (i == list.size() - 1) {
                    ((View)optionBinding.B).setVisibility(4);
                }

                ((ConstraintLayout)optionBinding.z).setOnClickListener(new ItemClickListener(i, this));
        }

    }

    @Override
    public final g1_2 k(RecyclerView recyclerView, int i) {
        switch(this.type) {
            case 0:
                vb.d_2.h(recyclerView, "parent");
                // i_in2 ends up holding the id of the first child view that was not found, so the
                // exception names it.
                int i_in2 = R.id.txtSize;
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_collection, recyclerView, false);
                ImageView imageView = (ImageView)h0_2.m(view, R.id.imgCollection);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout)h0_2.m(view, R.id.layoutParent);
                    if (constraintLayout != null) {
                        ProgressBar progressBar = (ProgressBar)h0_2.m(view, R.id.progress);
                        if (progressBar != null) {
                            TextView textView = (TextView)h0_2.m(view, R.id.txtName);
                            if (textView != null) {
                                TextView textView_2 = (TextView)h0_2.m(view, R.id.txtSize);
                                if (textView_2 != null) {
                                    View textView_3 = h0_2.m(view, R.id.viewLine);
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
                vb.d_2.h(recyclerView, "parent");
                // i_in starts at viewLine because that is the only id left unassigned when just
                // the divider is missing.
                int i_in = R.id.viewLine;
                View view_2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_options, recyclerView, false);
                ImageView imageView_2 = (ImageView)h0_2.m(view_2, R.id.img);
                if (imageView_2 != null) {
                    ConstraintLayout constraintLayout_2 = (ConstraintLayout)view_2;
                    TextView textView_4 = (TextView)h0_2.m(view_2, R.id.tvTitle);
                    if (textView_4 != null) {
                        View textView_5 = h0_2.m(view_2, R.id.viewLine);
                        if (textView_5 != null) {
                            // The root ConstraintLayout is passed in both layout slots.
                            return new ItemBindingHolder(new r.g_2(constraintLayout_2, imageView_2, constraintLayout_2, textView_4, textView_5, 3));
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
