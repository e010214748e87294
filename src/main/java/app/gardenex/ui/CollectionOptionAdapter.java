/*
 * Feeds a RecyclerView from one of two lists, picked by which constructor runs: the
 * List/BindingHolder constructor sets type 0 for collection cards, and the Context/ArrayList
 * constructor sets type 1 for option rows. The untyped fields first and second hold a different
 * object for each type, so getItemCount, onBindViewHolder and onCreateViewHolder each switch on
 * type before casting them. onCreateViewHolder inflates item_collection or item_options and wraps
 * its views in a binding held by CollectionViewHolder or ItemBindingHolder. onBindViewHolder casts
 * the holder back to that class, fills it from the list entry at the position, and attaches an
 * ItemClickListener built with this adapter and that position.
 */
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

import databinding.ItemOptionsBinding;

import app.recents.BindingHolder;

import databinding.ItemCollectionBinding;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

public final class CollectionOptionAdapter extends RecyclerView.Adapter {
    // 0: collection list, 1: option list
    public final int type;
    /**
     * For type 0 this is the List of Collection objects; for type 1 it is the host Context.
     */
    public final Object first;
    /**
     * For type 0 this is the BindingHolder; for type 1 it is the ArrayList of Option objects.
     */
    public final Object second;

    public CollectionOptionAdapter(Context host, ArrayList arrayList) {
        this.type = 1;
        // A null option list fails here with a NullPointerException naming optionList; host is not
        // checked.
        Intrinsics.checkNotNullParameter(arrayList, "optionList");
        this.first = host;
        this.second = arrayList;
    }

    /**
     * Neither argument is checked, so a null list only fails at the first getItemCount call.
     */
    public CollectionOptionAdapter(List list, BindingHolder bindingHolder) {
        this.type = 0;
        this.first = list;
        this.second = bindingHolder;
    }

    @Override
    public final int getItemCount() {
        // The count comes from whichever field holds the list for this type: first for type 0,
        // second for any other type.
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
                ItemCollectionBinding binding = viewHolder.binding;
                List collections = (List)this.first;
                binding.txtName.setText(((Collection)collections.get(i)).getName());
                // getSize is concatenated into the label, so a collection of size 12 shows "12
                // Presets Available".
                binding.txtSize.setText(((Collection)collections.get(i)).getSize() + " Presets Available");
                // Clipping to the outline makes the loaded image follow the shape of
                // layoutParent's outline.
                binding.layoutParent.setClipToOutline(true);
                Context context = viewHolder.itemView.getContext();
                // DiskCacheStrategy.DATA stores the fetched source data on disk rather than the
                // decoded result, and dontAnimate skips Glide's transition when the image is set.
                RequestBuilder request = Glide.with(context).load(((Collection)collections.get(i)).getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA);
                // GlideLoadListener type 0 hides this holder's progress bar once the image is
                // ready; a failed load does not hide it.
                request.listener(new GlideLoadListener(viewHolder, 0)).into(binding.imgCollection);
                // The position is captured at bind time, so the listener acts on the index this
                // holder was last bound to.
                binding.layoutParent.setOnClickListener(new ItemClickListener(this, i));
                break;
            default:
                ItemBindingHolder optionHolder = (ItemBindingHolder)holder;
                ItemOptionsBinding optionBinding = optionHolder.binding;
                ArrayList list = (ArrayList)this.second;
                // getImg is used as a drawable resource id, so it must name a resource present in
                // the app.
                optionBinding.img.setImageResource(((Option)list.get(i)).getImg());
                optionBinding.tvTitle.setText(((Option)list.get(i)).getTitle());
                // Only the last option row hides its divider. INVISIBLE keeps the row's height.
                if (i == list.size() - 1) {
                    optionBinding.viewLine.setVisibility(View.INVISIBLE);
                } else {
                    optionBinding.viewLine.setVisibility(View.VISIBLE);
                }

                // Option rows take the click on the whole root view, and the listener gets its
                // arguments in the opposite order from the collection branch.
                optionBinding.root.setOnClickListener(new ItemClickListener(i, this));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch(this.type) {
            case 0:
                // A null parent throws a NullPointerException naming parent.
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // missingId ends up holding the id of the first child view that was not found, so
                // the exception names it.
                int missingId = R.id.txtSize;
                // With attachToRoot false the row gets the parent's layout params but is not
                // added; RecyclerView attaches it itself.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_collection, recyclerView, false);
                // Lookups run in the order imgCollection, layoutParent, progress, txtName,
                // txtSize, viewLine. If progress is absent, for example, the later lookups are
                // skipped and the message names R.id.progress through getResourceName, in
                // package:id/progress form.
                ImageView imgCollection = (ImageView)ViewBindings.findChildViewById(view, R.id.imgCollection);
                if (imgCollection != null) {
                    ConstraintLayout layoutParent = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layoutParent);
                    if (layoutParent != null) {
                        ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress);
                        if (progress != null) {
                            TextView txtName = (TextView)ViewBindings.findChildViewById(view, R.id.txtName);
                            if (txtName != null) {
                                TextView txtSize = (TextView)ViewBindings.findChildViewById(view, R.id.txtSize);
                                if (txtSize != null) {
                                    View viewLine = ViewBindings.findChildViewById(view, R.id.viewLine);
                                    if (viewLine != null) {
                                        return new CollectionViewHolder(new ItemCollectionBinding((ConstraintLayout)view, imgCollection, layoutParent, progress, txtName, txtSize, viewLine));
                                    }

                                    missingId = R.id.viewLine;
                                } else {
                                    missingId = R.id.txtSize;
                                }
                            } else {
                                missingId = R.id.txtName;
                            }
                        } else {
                            missingId = R.id.progress;
                        }
                    } else {
                        missingId = R.id.layoutParent;
                    }
                } else {
                    missingId = R.id.imgCollection;
                }

                // Reached only when a lookup returned null; a complete layout returns from inside
                // the nested checks.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // missingOptionId starts at viewLine because that is the only id left unassigned
                // when just the divider is missing.
                int missingOptionId = R.id.viewLine;
                View optionView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_options, recyclerView, false);
                ImageView img = (ImageView)ViewBindings.findChildViewById(optionView, R.id.img);
                if (img != null) {
                    // The inflated root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout optionRoot = (ConstraintLayout)optionView;
                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(optionView, R.id.tvTitle);
                    if (tvTitle != null) {
                        View optionLine = ViewBindings.findChildViewById(optionView, R.id.viewLine);
                        if (optionLine != null) {
                            // Reached only when img, tvTitle and viewLine all exist.
                            return new ItemBindingHolder(new ItemOptionsBinding(optionRoot, img, tvTitle, optionLine));
                        }
                    } else {
                        missingOptionId = R.id.tvTitle;
                    }
                } else {
                    missingOptionId = R.id.img;
                }

                throw new NullPointerException("Missing required view with ID: ".concat(optionView.getResources().getResourceName(missingOptionId)));
        }
    }
}
