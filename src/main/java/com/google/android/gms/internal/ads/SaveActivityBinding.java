package com.google.android.gms.internal.ads;

import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The save screen's binding as ActivityObserver reads it: the progress indicator and the message
 * text. The full binding of activity_save is jt.
 */
public class SaveActivityBinding {
    public final CircularProgressIndicator progressIndicator;
    public final TextView messageText;

    public SaveActivityBinding(CircularProgressIndicator progressIndicator, TextView messageText) {
        this.progressIndicator = progressIndicator;
        this.messageText = messageText;
    }
}
