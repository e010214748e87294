/*
 * Shows six help step cards, each with an image loaded by Glide from a fixed URL, plus a text link
 * that opens a store page through ACTION_VIEW. The cards, images and imageUrls arrays are
 * parallel: slot i of each belongs to the same step, and the loop in onCreate pairs them by index.
 */
package com.dorteno.gardenex;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class HelpActivity extends AppCompatActivity {

    /**
     * Holds six slots. The load loop runs to cards.length, so images and imageUrls need at least
     * as many entries.
     */
    public CardView[] cards = new CardView[6];
    public ImageView[] images = new ImageView[6];
    public TextView installText;
    /**
     * Loop counter kept as a field. The listener uses the final local copy, position, because this
     * field holds cards.length once the loop ends.
     */
    public int index;

    public String[] imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);

        setContentView(R.layout.activity_help);
        installText = findViewById(R.id.txtInstall);
        // Hands the store URL to whatever app handles ACTION_VIEW.
        installText.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.lrmobile"))));

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.txtTitle).setOnClickListener(view -> onBackPressed());

        cards[0] = findViewById(R.id.cardOpen);
        cards[1] = findViewById(R.id.cardDone);
        cards[2] = findViewById(R.id.cardOption);
        cards[3] = findViewById(R.id.cardCopy);
        cards[4] = findViewById(R.id.cardPaste);
        cards[5] = findViewById(R.id.cardFinal);

        images[0] = findViewById(R.id.imgOpen);
        images[1] = findViewById(R.id.imgDone);
        images[2] = findViewById(R.id.imgOption);
        images[3] = findViewById(R.id.imgCopy);
        images[4] = findViewById(R.id.imgPaste);
        images[5] = findViewById(R.id.imgFinal);

        imageUrls = new String[]{
                "https://assets.example/help/openButton.jpg",
                "https://assets.example/help/doneButton.jpg",
                "https://assets.example/help/optionClick.jpg",
                "https://assets.example/help/copyButton.jpg",
                "https://assets.example/help/pasteButton.jpg",
                "https://assets.example/help/finalImg.jpg"
        };

        for (index = 0; index < cards.length; index++) {
            final int position = index;

            Glide.with(getApplicationContext())
                    .load(imageUrls[index])
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour, and the card keeps its layout size.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A card is stretched to full width with content height only once its
                            // own image is ready.
                            cards[position].getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            cards[position].getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            // Returning false lets Glide still set the drawable on the image view.
                            return false;
                        }
                    })
                    .into(images[index]);
        }
    }
}
