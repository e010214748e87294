/*
 * Lists filter thumbnails with an extra "Reset" row in front, so adapter position 0 is Reset and
 * position p shows filters.get(p - 1). Reset previews the editor's source image, read through the
 * EditorActivity held by the FilterApplier. Other rows load each filter's thumbnail URL and tint
 * the name with its average color. Every row gets a FilterClickListener, which keeps one indicator
 * shown through selectedView and passes the chosen Filter to the same FilterApplier.
 */
package app.gardenex.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FilterApplier;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Filter;
import com.dorteno.gardenex.ui.EditorActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import android.view.ViewGroup;
import databinding.ItemFilterBinding;

public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Filter entries in display order; the adapter only reads this list.
     */
    public final List filters;
    public final FilterApplier listener;
    /**
     * The viewIndicator of the row clicked last; null until the first click, and written by
     * FilterClickListener.
     */
    public View selectedView;

    public FilterAdapter(List list, FilterApplier filterApplier) {
        // A null listener fails here; the filter list is not checked.
        Intrinsics.checkNotNullParameter(filterApplier, "listener");
        this.filters = list;
        this.listener = filterApplier;
    }

    @Override
    public final int getItemCount() {
        // One more than the filter count for the Reset row: three filters give four rows, and an
        // empty list still shows Reset.
        return this.filters.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        ItemFilterBinding binding = filterViewHolder.binding;
        if (i == 0) {
            binding.tvName.setText("Reset");
            binding.layoutThumb.setClipToOutline(true);
            // #99000000 is black with alpha 0x99, which is 153 of 255, so the label is about 60%
            // opaque over the thumbnail.
            binding.tvName.setBackgroundColor(Color.parseColor("#99000000"));
            this.listener.getClass();
            // The Reset thumbnail reads its source Uri from the EditorActivity that the
            // FilterApplier holds.
            EditorActivity activity = this.listener.activity;
            // the "Reset" entry previews the unfiltered source image
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            // imgUri is read on every bind of row 0, so a changed Uri shows up the next time Reset
            // is rebound.
            Uri uri = activity.imgUri;
            if (uri != null) {
                // The request loads the Uri as a Drawable.
                requestManager.as(Drawable.class).load(uri).listener(new ThumbLoadListener(filterViewHolder, 1)).into(binding.imgThumb);
            } else {
                // An unset imgUri throws UninitializedPropertyAccessException naming imgUri, so
                // row 0 must not bind before the editor has its image.
                Intrinsics.throwUninitializedPropertyAccessException("imgUri");
                throw null;
            }
        } else {
            // Shifts past Reset: position 1 reads filters.get(0), and position 3 reads
            // filters.get(2).
            int filterIndex = i - 1;
            binding.tvName.setText(((Filter) this.filters.get(filterIndex)).getName());
            binding.layoutThumb.setClipToOutline(true);
            try {
                // A color string that Color.parseColor rejects, or a null, only prints the stack
                // trace, and the label keeps whatever background it already had, possibly one left
                // from the row this holder showed before.
                binding.tvName.setBackgroundColor(Color.parseColor(((Filter) this.filters.get(filterIndex)).getAvgColor()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            Context context = filterViewHolder.itemView.getContext();
            // ThumbLoadListener type 0 hides the spinner and plays anim_img_load when the
            // thumbnail arrives; the Reset row uses type 1, which only hides the spinner.
            com.bumptech.glide.Glide.with(context).load(((Filter) this.filters.get(filterIndex)).getThumbUrl()).dontAnimate().centerCrop().listener(new ThumbLoadListener(filterViewHolder, 0)).into(binding.imgThumb);
        }

        // The listener captures this bind's position, which decides on click between Reset and
        // filters.get(i - 1).
        binding.layoutThumb.setOnClickListener(new FilterClickListener(this, filterViewHolder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_filter, recyclerView, false);
        // missingId is advanced before each lookup, so the exception names the first view missing
        // from item_filter.
        int missingId = R.id.imgThumb;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgThumb);
        if (imageView != null) {
            missingId = R.id.layoutThumb;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutThumb);
            if (constraintLayout != null) {
                missingId = R.id.progressThumb;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressThumb);
                if (circularProgressIndicator != null) {
                    missingId = R.id.tvName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    if (textView != null) {
                        missingId = R.id.viewIndicator;
                        View viewIndicator = ViewBindings.findChildViewById(view, R.id.viewIndicator);
                        if (viewIndicator != null) {
                            return new FilterViewHolder(new ItemFilterBinding((ConstraintLayout) view, imageView, constraintLayout, circularProgressIndicator, textView, viewIndicator));
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
