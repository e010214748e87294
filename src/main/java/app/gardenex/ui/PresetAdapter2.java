/*
 * Fills a RecyclerView from a mixed list whose items' cType marks a preset, a native ad slot or a
 * custom ad. getItemViewType maps presets to 1 and custom ads to 3. It gives -1 to native ads, to
 * custom ads shown to premium users or advertising an installed app, and to unknown or failing
 * items. onCreateViewHolder and onBindViewHolder then inflate and fill the matching holder. Preset
 * rows load before and after images with Glide and pass touches to TouchHighlightListener and
 * clicks to PresetClickListener. Custom ad cards wire AdClickListener or MultiActionClickListener
 * and count impressions through AdImageLoadListener.
 */
package app.gardenex.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.CustomAd;
import com.dorteno.gardenex.model.Preset;

import java.util.ArrayList;
import java.util.List;

import app.premium.PremiumChecker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

public final class PresetAdapter2 extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Copy of the list passed to the constructor; the positions handed to listeners index into it.
     */
    public final ArrayList<Preset> presets;
    /**
     * Always this adapter; PresetClickListener mode 0 and onBindViewHolder reach activity and
     * presets through it.
     */
    public final PresetAdapter2 self;
    /**
     * Tag that MultiActionClickListener action 0 logs under.
     */
    public final String logTag = "pre_ada_tager";

    public String source;

    public PresetAdapter2(FragmentActivity editorBaseActivity, List list, String str) {
        this.presets = new ArrayList<>();
        // Replaced by the str argument at the end of the constructor, so this default never
        // survives construction; a null str leaves source null.
        this.source = "library_frag";
        this.activity = editorBaseActivity;
        this.presets.addAll(list);
        this.self = this;
        this.source = str;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        PresetViewHolder2 bindingHolder2;
        // Type 2 and every unknown type get an empty BlankViewHolder, including the -1 that
        // getItemViewType returns for hidden items; getItemViewType never returns 2.
        if (type == 2) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_blank, recyclerView, false);
            bindingHolder2 = new BlankViewHolder(inflate);
        } else if (type == 1) {
            View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_preset, recyclerView, false);
            bindingHolder2 = new PresetViewHolder2(inflate2);
        } else if (type == 3) {
            // Only this branch fills the CustomAdViewHolder view fields, which the type 3 binding
            // path uses without null checks.
            View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_custom_ad, recyclerView, false);
            CustomAdViewHolder customAdViewHolder = new CustomAdViewHolder(inflate3);
            customAdViewHolder.parentLayout2 = (ConstraintLayout) inflate3.findViewById(R.id.layoutParent);
            customAdViewHolder.clickLayout = (ConstraintLayout) inflate3.findViewById(R.id.layout);
            customAdViewHolder.titleText = (TextView) inflate3.findViewById(R.id.tvTitle);
            customAdViewHolder.descText1 = (TextView) inflate3.findViewById(R.id.tvDesc1);
            customAdViewHolder.descText2 = (TextView) inflate3.findViewById(R.id.tvDesc2);
            customAdViewHolder.actionButton = (Button) inflate3.findViewById(R.id.btnAction);
            customAdViewHolder.displayImage = (ImageView) inflate3.findViewById(R.id.imgDisplay);
            bindingHolder2 = customAdViewHolder;
        } else {
            View inflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_blank, recyclerView, false);
            bindingHolder2 = new BlankViewHolder(inflate4);
        }
        return bindingHolder2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PresetViewHolder2 presetViewHolder2 = (PresetViewHolder2) viewHolder;
        // getItemViewType(i) is evaluated again for each check, and for a custom ad each call can scan the
        // installed apps. Rows of type -1 fall through every check and stay blank.
        if (getItemViewType(i) == 2) {
            return;
        }
        if (getItemViewType(i) == 3) {
            CustomAdViewHolder customAdViewHolder = (CustomAdViewHolder) presetViewHolder2;
            Activity activity2 = this.self.activity;
            // getCustomAd is non-null here, because getItemViewType returns 3 only after calling
            // getAppPackage on it without an exception.
            CustomAd customAd = this.presets.get(i).getCustomAd();
            // Clips the card's children to the outline of the layout's background.
            customAdViewHolder.parentLayout2.setClipToOutline(true);
            // A missing title or description hides that view with GONE; a present one shows it
            // again on a recycled holder.
            if (customAd.getTitle() != null) {
                customAdViewHolder.titleText.setText(customAd.getTitle());
                customAdViewHolder.titleText.setVisibility(View.VISIBLE);
            } else {
                customAdViewHolder.titleText.setVisibility(View.GONE);
            }
            if (customAd.getDesc1() != null) {
                customAdViewHolder.descText1.setText(customAd.getDesc1());
                customAdViewHolder.descText1.setVisibility(View.VISIBLE);
            } else {
                customAdViewHolder.descText1.setVisibility(View.GONE);
            }
            if (customAd.getDesc2() != null) {
                customAdViewHolder.descText2.setText(customAd.getDesc2());
                customAdViewHolder.descText2.setVisibility(View.VISIBLE);
            } else {
                customAdViewHolder.descText2.setVisibility(View.GONE);
            }
            Button btnAction = customAdViewHolder.actionButton;
            // Falls back to "Open" when the ad gives no button text.
            String str = "Open";
            if (customAd.getBtnText() != null) {
                str = customAd.getBtnText();
            }
            btnAction.setText(str);
            // "browse" and unknown types open the ad link, while "activity" starts the class named
            // by getActivity. The whole card is clickable only when clickArea is "layout", so a
            // recycled card drops the previous ad's listener first.
            customAdViewHolder.clickLayout.setOnClickListener(null);
            if ("browse".equals(customAd.getType())) {
                customAdViewHolder.actionButton.setOnClickListener(new AdClickListener(this, customAd, 0));
            } else if ("activity".equals(customAd.getType())) {
                String activity3 = customAd.getActivity();
                if ("layout".equals(customAd.getClickArea())) {
                    // Actions 0 and 1 both start the named activity and count a click; only action
                    // 0 also logs the class name.
                    customAdViewHolder.clickLayout.setOnClickListener(new MultiActionClickListener(0, this, customAd, activity3));
                }
                customAdViewHolder.actionButton.setOnClickListener(new MultiActionClickListener(1, this, customAd, activity3));
            } else {
                if ("layout".equals(customAd.getClickArea())) {
                    customAdViewHolder.clickLayout.setOnClickListener(new AdClickListener(this, customAd, 1));
                }
                customAdViewHolder.actionButton.setOnClickListener(new AdClickListener(this, customAd, 2));
            }
            // dontAnimate skips Glide's transition, leaving AdImageLoadListener's anim_img_load as
            // the card's only load animation; every bind that loads the image counts one
            // impression there.
            Glide.with(activity2).load(customAd.getImgUrl()).centerCrop().dontAnimate().listener(new AdImageLoadListener(this, customAdViewHolder, customAd)).into(customAdViewHolder.displayImage);
            return;
        }
        if (getItemViewType(i) == 1) {
            presetViewHolder2.nameText.setText(this.presets.get(i).getName());
            presetViewHolder2.parentLayout.setClipToOutline(true);
            this.presets.get(i).getWidth();
            this.presets.get(i).getHeight();
            // Set VISIBLE on every bind so a recycled holder is always shown.
            presetViewHolder2.parentLayout.setVisibility(View.VISIBLE);
            if (this.presets.get(i).getLabel() != null) {
                presetViewHolder2.labelText.setText(this.presets.get(i).getLabel());
                // equals is called on getType, so a labelled preset with a null type throws here;
                // premium presets get the bg_label_premium drawable and others the grey color.
                if (this.presets.get(i).getType().equals("premium")) {
                    TextView textView = presetViewHolder2.labelText;
                    Activity activity4 = this.activity;
                    textView.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, R.drawable.bg_label_premium));
                } else {
                    presetViewHolder2.labelText.setBackgroundResource(R.color.colorSecondaryGrey);
                }
                presetViewHolder2.labelText.setVisibility(View.VISIBLE);
            } else {
                // A preset without a label hides the label with GONE, so it takes no space.
                presetViewHolder2.labelText.setVisibility(View.GONE);
            }
            // DiskCacheStrategy.DATA caches the original downloaded data on disk, not the
            // transformed result; the after image also passes through PresetLoadListener with mode
            // 1.
            Glide.with(this.activity).load(this.presets.get(i).getImgAfter()).dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).listener(new PresetLoadListener(this, presetViewHolder2, i, 1)).into(presetViewHolder2.afterImage);
            // The before image is loaded with no listener; TouchHighlightListener sets it visible
            // and animates the after image on touch.
            Glide.with(this.activity).load(this.presets.get(i).getImgBefore()).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA).into(presetViewHolder2.beforeImage);
            presetViewHolder2.originalImage.setOnTouchListener(new TouchHighlightListener(this, presetViewHolder2));
            // Mode 0 opens the preset stored at i, applying the premium check and this adapter's
            // source.
            presetViewHolder2.parentLayout.setOnClickListener(new PresetClickListener(this, presetViewHolder2, i, 0));
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Any exception, such as an index outside presets or a null custom ad, is swallowed and
        // gives -1.
        try {
            String cType = this.presets.get(i).getcType();
            if ("preset".equals(cType)) {
                return 1;
            }
            String cType2 = this.presets.get(i).getcType();
            // Native ad slots always get -1 and show as blank rows.
            if ("nativeAd".equals(cType2)) {
                PremiumChecker.isPremium();
                return -1;
            }
            String cType3 = this.presets.get(i).getcType();
            int i2 = 3;
            if ("customAd".equals(cType3)) {
                // Premium users never see custom ads.
                if (PremiumChecker.isPremium()) {
                    return -1;
                }
                // A null package shows the ad without scanning; a matching installed package name
                // gives -1.
                String appPackage = this.presets.get(i).getCustomAd().getAppPackage();
                if (appPackage != null) {
                    // hide the ad when the advertised app is already installed
                    for (ApplicationInfo applicationInfo : this.activity.getPackageManager().getInstalledApplications(128)) {
                        if (applicationInfo.packageName.equals(appPackage)) {
                            return -1;
                        }
                    }
                }
                return i2;
            }
        } catch (Exception unused) {
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.presets.size();
    }
}
