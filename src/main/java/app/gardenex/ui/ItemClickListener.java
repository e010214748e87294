/*
 * The two constructors differ only in argument order, and that order sets option. Passing the
 * adapter first gives a collection-row listener, and passing the position first gives an
 * option-row listener. The adapter's first and second fields are read differently in each mode.
 * For collection rows, first is the list of collections and second holds the fragment whose
 * activity starts the screen. For option rows, first is the Context that starts each intent.
 */
package app.gardenex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.recents.BindingHolder;

import com.dorteno.gardenex.model.Collection;
import com.dorteno.gardenex.ui.CollectionActivity;
import com.dorteno.gardenex.ui.HelpActivity;

import java.util.List;

/**
 * The row tap of a CollectionOptionAdapter. A collection row opens CollectionActivity with that
 * collection; an About option row runs its option: 0 how it works, 1 share the app, 2 rate it on
 * the store, 3 contact by mail.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CollectionOptionAdapter adapter;
    public final int position;
    public final boolean option;

    public ItemClickListener(CollectionOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.option = false;
    }

    public ItemClickListener(int position, CollectionOptionAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.option = true;
    }

    @Override
    public final void onClick(View view) {
        if (!option) {
            // requireActivity throws if the fragment is no longer attached when the row is tapped.
            Context context = ((BindingHolder) adapter.second).binding.requireActivity();
            Intent intent = new Intent(context, CollectionActivity.class);
            // position indexes the list directly, so it must still be within the list's size at
            // tap time.
            intent.putExtra("collection", (Collection) ((List) adapter.first).get(position));
            context.startActivity(intent);
            return;
        }
        Context context = (Context) adapter.first;
        switch (position) {
            case 0:
                context.startActivity(new Intent(context, HelpActivity.class));
                return;
            case 1: {
                // ACTION_SEND with a plain-text body lets the user pick any app that shares text
                // from the chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Preset - Free Presets for Lightroom\n\n Download : https://play.google.com/store/apps/details?id=com.dorteno.gardenex");
                context.startActivity(Intent.createChooser(intent, "Share app"));
                return;
            }
            case 2:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorteno.gardenex")));
                return;
            // Any position above 2, not only 3, falls through to the mail option.
            default: {
                // A mailto: URI with no address makes only mail apps match ACTION_SENDTO, and
                // leaves the recipient for the user to fill in.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Preset");
                context.startActivity(Intent.createChooser(intent, "Contact us"));
            }
        }
    }
}
