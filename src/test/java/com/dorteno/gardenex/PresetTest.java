/*
 * Covers the preset screen's download path, with presets read from the recents documents. A free
 * preset is fetched over HTTP into the app's files folder and handed to PresetExtraActivity, which
 * shares it to the Lightroom package through the app's FileProvider. A locked preset asks for an
 * ad first, and a premium one opens the purchase screen. serveGoldenHour rewrites Golden Hour's
 * dng field, so a test wanting another URL must overwrite it afterwards.
 */
package com.dorteno.gardenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

/** J6: a preset downloads its file and hands it to Lightroom. */
public class PresetTest extends AppTest {
    static Preset preset(String name) {
        // The recents document id is the preset's name, so the name selects the document.
        return new Preset(FirebaseFirestore.getInstance().document("recents/" + name).get().getResult());
    }

    /** Serves /golden.dng on a loopback port and names it as Golden Hour's file; anything else is 404. */
    static HttpServer serveGoldenHour() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "preset".getBytes();
            boolean found = exchange.getRequestURI().getPath().equals("/golden.dng");
            // A length of -1 means no body follows, so only /golden.dng returns the six bytes of
            // "preset".
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Uses the port the system picked, so the download reaches this server.
        FirebaseFirestore.getInstance().document("recents/Golden Hour").update("dng",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/golden.dng");
        return server;
    }

    @Test
    public void aFreePresetDownloadsAndIsSharedToLightroom() throws Exception {
        HttpServer server = serveGoldenHour();
        PresetActivity screen = start(PresetActivity.class, intent(PresetActivity.class).putExtra("preset", preset("Golden Hour")));
        click(screen.findViewById(R.id.layoutAdd));
        idle(2);
        server.stop(0);
        // The file is saved as the preset's name plus .dng in the app's files folder.
        assertEquals("preset", new String(Files.readAllBytes(new File(screen.getFilesDir(), "Golden Hour.dng").toPath())));
        Intent opened = next(screen);
        assertEquals(PresetExtraActivity.class.getName(), opened.getComponent().getClassName());

        PresetExtraActivity extra = start(PresetExtraActivity.class, opened);
        idle(2);
        Intent share = next(extra);
        assertEquals("com.adobe.lrmobile", share.getPackage());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dorteno.gardenex.utils.fileprovider", file.getAuthority());
    }

    @Test
    public void aLockedPresetNeedsTheRewardedAdAndAPremiumOneNeedsPremium() {
        PresetActivity screen = start(PresetActivity.class, intent(PresetActivity.class).putExtra("preset", preset("Misty Morning")));
        // Misty Morning is locked, so the tap opens a dialog, and its negative button closes it
        // with nothing downloaded.
        click(screen.findViewById(R.id.layoutAdd));
        File file = new File(screen.getFilesDir(), "Misty Morning.dng");
        click(screen.findViewById(R.id.btnDialogNegative));
        assertFalse(file.exists());

        click(screen.findViewById(R.id.layoutAdd));
        Button watch = screen.findViewById(R.id.btnDialogPositive);
        assertEquals("Watch Ad", watch.getText().toString());
        // After the ad the file downloads and the extra screen opens, as for a free preset.
        click(watch);
        idle(2);
        assertTrue(file.isFile());
        assertEquals(PresetExtraActivity.class.getName(), next(screen).getComponent().getClassName());

        PresetActivity premium = start(PresetActivity.class, intent(PresetActivity.class).putExtra("preset", preset("Urban Night")));
        click(premium.findViewById(R.id.layoutPremium));
        assertEquals(PremiumActivity.class.getName(), next(premium).getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadShowsItsMessage() throws Exception {
        HttpServer server = serveGoldenHour();
        // Replaces the URL serveGoldenHour just wrote with a path the server answers with 404.
        FirebaseFirestore.getInstance().document("recents/Golden Hour").update("dng",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.dng");
        PresetActivity screen = start(PresetActivity.class, intent(PresetActivity.class).putExtra("preset", preset("Golden Hour")));
        click(screen.findViewById(R.id.layoutAdd));
        idle(2);
        server.stop(0);
        // More text follows the two fixed lines, so only that prefix is compared; no screen may be
        // started.
        assertTrue(screen.binding.tvAdd.getText().toString().startsWith("Download failed\nClick to retry\n"));
        assertNull(next(screen));
    }
}
