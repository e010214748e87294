/*
 * Click handler for the help screen: action 0 opens an app's store page through an ACTION_VIEW
 * intent, and every other action goes back.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorteno.gardenex.ui.HelpActivity;

public final class HelpClickListener implements View.OnClickListener {
    public final int action;
    public final HelpActivity activity;

    public HelpClickListener(HelpActivity helpActivity, int action) {
        this.action = action;
        this.activity = helpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        HelpActivity helpActivity = this.activity;
        switch (action) {
            case 0:
                // The URL is opened by whichever installed app handles it, such as a store app or
                // a browser.
                helpActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.lrmobile")));
                return;
            case 1:
                helpActivity.onBackPressed();
                return;
            // Same as action 1; any value other than 0 lands here.
            default:
                helpActivity.onBackPressed();
                return;
        }
    }
}
