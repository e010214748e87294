/*
 * Row holder for item_preset that looks up its nine views by id once, in the constructor, so each
 * bind reuses them. BlankViewHolder and CustomAdViewHolder extend it and run the same lookups on
 * their own layouts. There, an id absent from the layout leaves that field null.
 */
package app.gardenex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;
import androidx.recyclerview.widget.RecyclerView;

public class PresetViewHolder2 extends RecyclerView.ViewHolder {

    public final ConstraintLayout parentLayout;
    public final ImageView afterImage;
    public final ImageView beforeImage;
    public final RelativeLayout addLayout;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final TextView labelText;
    public final ImageView downloadImage;
    public final ImageView originalImage;

    public PresetViewHolder2(View mView) {
        super(mView);
        // Each field's declared type fixes the view class that findViewById casts to; a view of
        // another class under that id throws ClassCastException here.
        afterImage = mView.findViewById(R.id.imgAfter);
        beforeImage = mView.findViewById(R.id.imgBefore);
        addLayout = mView.findViewById(R.id.layoutAdd);
        nameText = mView.findViewById(R.id.txtName);
        progressBar = mView.findViewById(R.id.progress);
        parentLayout = mView.findViewById(R.id.layoutParent);
        labelText = mView.findViewById(R.id.txtLabel);
        downloadImage = mView.findViewById(R.id.imgDownload);
        originalImage = mView.findViewById(R.id.imgOriginal);
    }

}
