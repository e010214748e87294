/*
 * Opens a preset when its row is clicked, for one of three adapters chosen by mode: 0 for
 * PresetAdapter2, 1 for MorePresetAdapter and any other value for PresetAdapter. Each mode reads
 * the preset at the stored position and logs an "open_preset" analytics event with the preset name
 * and a source. It then starts PresetActivity with the preset as the "preset" Parcelable extra.
 * Mode 0 adds a gate: a premium preset opened by a non-premium user logs "purchase_click" and
 * starts PremiumActivity instead.
 */
package app.gardenex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.premium.PremiumChecker;
import androidx.recyclerview.widget.RecyclerView;

public final class PresetClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    /**
     * Cast in onClick to the adapter class that matches mode, so a mismatch throws
     * ClassCastException.
     */
    public final RecyclerView.Adapter adapter;

    public PresetClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        // Fixed at bind time; if the list changes without a rebind, the click reads whatever now
        // sits at this index or throws IndexOutOfBoundsException.
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        int mode = this.mode;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (mode) {
            case 0: {
                PresetAdapter2 self = ((PresetAdapter2) adapter).self;
                Bundle bundle = new Bundle();
                ArrayList arrayList = self.presets;
                bundle.putString("presetName", ((Preset) arrayList.get(position)).getName());
                // Carries the source string given to the PresetAdapter2 constructor.
                bundle.putString("source", self.source);
                Activity activity = self.activity;
                FirebaseAnalytics.getInstance(activity.getApplicationContext()).logEvent("open_preset", bundle);
                // Only this mode checks premium status; mode 1 and the default open every preset
                // directly.
                if (((Preset) arrayList.get(position)).getType().equals("premium")) {
                    if (!PremiumChecker.isPremium()) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("source", "preset_adapter");
                        FirebaseAnalytics.getInstance(activity).logEvent("purchase_click", bundle2);
                        activity.startActivity(new Intent(activity, PremiumActivity.class));
                        // Returning skips the PresetActivity launch, so a non-premium user sees
                        // only PremiumActivity.
                        return;
                    }
                    intent = new Intent(activity, PresetActivity.class);
                } else {
                    intent = new Intent(activity, PresetActivity.class);
                }
                intent.putExtra("preset", (Parcelable) arrayList.get(position));
                activity.startActivity(intent);
                return;
            }
            case 1: {
                MorePresetAdapter morePresetAdapter = (MorePresetAdapter) adapter;
                Bundle bundle3 = new Bundle();
                ArrayList arrayList2 = morePresetAdapter.presets;
                bundle3.putString("presetName", ((Preset) arrayList2.get(position)).getName());
                bundle3.putString("source", "more_preset");
                Activity activity3 = morePresetAdapter.activity;
                FirebaseAnalytics.getInstance(activity3.getApplicationContext()).logEvent("open_preset", bundle3);
                Intent intent3 = new Intent(activity3, PresetActivity.class);
                intent3.putExtra("preset", (Parcelable) arrayList2.get(position));
                activity3.startActivity(intent3);
                return;
            }
            default: {
                PresetAdapter presetAdapter = (PresetAdapter) adapter;
                Bundle bundle4 = new Bundle();
                // PresetAdapter.presets is read through the class, so it is a static list shared
                // by every PresetAdapter; the instance supplies only the activity.
                ArrayList arrayList3 = PresetAdapter.presets;
                bundle4.putString("presetName", ((Preset) arrayList3.get(position)).getName());
                bundle4.putString("source", "recent_frag");
                Activity activity4 = presetAdapter.activity;
                FirebaseAnalytics.getInstance(activity4.getApplicationContext()).logEvent("open_preset", bundle4);
                Intent intent4 = new Intent(activity4, PresetActivity.class);
                intent4.putExtra("preset", (Parcelable) arrayList3.get(position));
                activity4.startActivity(intent4);
                return;
            }
        }
    }
}
