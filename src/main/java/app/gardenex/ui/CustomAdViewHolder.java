/*
 * Holder for the layout_custom_ad card. Its view fields start null and are filled by
 * PresetAdapter2.onCreateViewHolder for type 3, which onBindViewHolder relies on before it sets
 * text and listeners.
 */
package app.gardenex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CustomAdViewHolder extends PresetViewHolder2 {

    public ConstraintLayout parentLayout2;

    public ConstraintLayout clickLayout;

    public TextView titleText;

    public TextView descText1;

    public TextView descText2;

    public Button actionButton;

    public ImageView displayImage;

    public CustomAdViewHolder(View itemView) {
        super(itemView);
    }

}
