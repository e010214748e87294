/*
 * Shows a help screen with six step cards whose pictures are fetched from fixed remote addresses
 * with Glide. onCreate wires the install, back and title clicks through HelpClickListener with
 * codes 0 to 2. It fills the cards and images arrays in the same order as the address array, then
 * loads each picture into its ImageView with a CardSizeListener that receives that position.
 */
package com.dorteno.gardenex.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorteno.gardenex.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.CardSizeListener;
import app.ui.HelpClickListener;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

public class HelpActivity extends AppCompatActivity {

    /**
     * Entries 0 to 5 line up with images and imageUrls by position, so the three arrays must keep
     * equal length and matching order.
     */
    public final CardView[] cards = new CardView[6];

    public final ImageView[] images = new ImageView[6];

    public String[] imageUrls;

    /**
     * The loop counter in onCreate is kept in this field, and it ends at 6.
     */
    public int currentIndex;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_help);
        FirebaseAnalytics.getInstance(this);
        ((TextView) findViewById(R.id.txtInstall)).setOnClickListener(new HelpClickListener(this, 0));
        findViewById(R.id.imgBack).setOnClickListener(new HelpClickListener(this, 1));
        findViewById(R.id.txtTitle).setOnClickListener(new HelpClickListener(this, 2));
        this.cards[0] = (CardView) findViewById(R.id.cardOpen);
        this.cards[1] = (CardView) findViewById(R.id.cardDone);
        this.cards[2] = (CardView) findViewById(R.id.cardOption);
        this.cards[3] = (CardView) findViewById(R.id.cardCopy);
        this.cards[4] = (CardView) findViewById(R.id.cardPaste);
        this.cards[5] = (CardView) findViewById(R.id.cardFinal);
        this.images[0] = (ImageView) findViewById(R.id.imgOpen);
        this.images[1] = (ImageView) findViewById(R.id.imgDone);
        this.images[2] = (ImageView) findViewById(R.id.imgOption);
        this.images[3] = (ImageView) findViewById(R.id.imgCopy);
        this.images[4] = (ImageView) findViewById(R.id.imgPaste);
        this.images[5] = (ImageView) findViewById(R.id.imgFinal);
        String[] urls = new String[6];
        this.imageUrls = urls;
        urls[0] = "https://raw.githubusercontent.com/example-dev/MyApp/master/gradle/wrapper/gradle/lrp/assets/help/openButton.jpg";
        urls[1] = "https://raw.githubusercontent.com/example-dev/MyApp/master/gradle/wrapper/gradle/lrp/assets/help/doneButton.jpg";
        urls[2] = "https://raw.githubusercontent.com/example-dev/MyApp/master/gradle/wrapper/gradle/lrp/assets/help/optionClick.jpg";
        urls[3] = "https://raw.githubusercontent.com/example-dev/MyApp/master/gradle/wrapper/gradle/lrp/assets/help/copyButton.jpg";
        urls[4] = "https://raw.githubusercontent.com/example-dev/MyApp/master/gradle/wrapper/gradle/lrp/assets/help/pasteButton.jpg";
        urls[5] = "https://raw.githubusercontent.com/example-dev/MyApp/master/gradle/wrapper/gradle/lrp/assets/help/finalImg.jpg";
        this.currentIndex = 0;
        // The loop runs while currentIndex is below cards.length, which is six times. index is
        // read before the increment, so each CardSizeListener gets its own picture's position, for
        // example 0 for the first.
        while (true) {
            int index = this.currentIndex;
            if (index < this.cards.length) {
                // Using the application context ties these Glide requests to the application
                // rather than to this activity's lifecycle.
                Glide.with(getApplicationContext()).load(this.imageUrls[this.currentIndex]).listener(new CardSizeListener(this, index)).into(this.images[this.currentIndex]);
                int next = this.currentIndex + 1;
                this.currentIndex = next;
            } else {
                return;
            }
        }
    }
}
