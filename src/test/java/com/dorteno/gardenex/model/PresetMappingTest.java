/*
 * Covers both ways a Preset is built. From a Firestore document, the id becomes the name and the
 * fields fill the rest. From a string map keyed by name, the result is either a custom ad or a
 * plain preset with a default ref. The first test points firestore.data at a temporary JSON file
 * before reading, so the document comes from that file.
 */
package com.dorteno.gardenex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetMappingTest {

    @Test
    public void presetFromDocumentKeepsItsFields() throws Exception {
        File data = File.createTempFile("firestore", ".json");
        // downloads is 5000000000, beyond the int range, to show how it narrows.
        Files.writeString(data.toPath(), "{\"recents/Golden Hour\": {\"id\": \"0042\", \"af\": \"after.jpg\","
                + " \"bf\": \"before.jpg\", \"dng\": \"golden.dng\", \"label\": \"new\", \"type\": \"premium\","
                + " \"downloads\": 5000000000, \"w\": \"1080\", \"h\": \"1350\", \"loc\": true, \"isShowReviewFlow\": true}}");
        System.setProperty("firestore.data", data.getPath());
        DocumentSnapshot doc = FirebaseFirestore.getInstance().document("recents/Golden Hour").get().getResult();

        Preset preset = new Preset(doc);
        assertEquals("0042", preset.getId());
        assertEquals("Golden Hour", preset.getName());
        assertEquals("after.jpg", preset.getImgAfter());
        assertEquals("before.jpg", preset.getImgBefore());
        assertEquals("golden.dng", preset.getDng());
        assertEquals("premium", preset.getType());
        // The document has no cType, so it defaults to preset.
        assertEquals("preset", preset.getcType());
        // 5000000000 minus 4294967296 is 705032704: the low 32 bits left after the cast to int.
        assertEquals(705032704, preset.getDownloads());
        // w and h are strings in the document but come back as ints.
        assertEquals(1080, preset.getWidth());
        assertEquals(1350, preset.getHeight());
        assertTrue(preset.isLocked());
        assertTrue(preset.isShowReviewFlow());

        // A preset built with an empty map gets its label only once setPresetData reads the
        // document.
        Preset refreshed = new Preset("0042", new HashMap<>());
        refreshed.setPresetData(doc);
        assertEquals("new", refreshed.getLabel());
    }

    @Test
    public void mapEntriesGiveCustomAdsAndDefaultRefs() {
        HashMap<String, String> ad = new HashMap<>();
        ad.put("id", "ad1");
        ad.put("cType", "customAd");
        ad.put("title", "Try it");
        ad.put("link", "https://example.org");
        ad.put("ref", "recents/x");
        Preset adPreset = new Preset("ad1", ad);
        assertEquals("Try it", adPreset.getCustomAd().getTitle());
        assertEquals("https://example.org", adPreset.getCustomAd().getLink());
        assertEquals("recents/x", adPreset.getRef());

        HashMap<String, String> plain = new HashMap<>();
        plain.put("id", "7");
        // The name's leading space is dropped in the default ref, recents/ plus the name.
        Preset preset = new Preset(" Blue Sky", plain);
        assertEquals("recents/Blue Sky", preset.getRef());
        assertEquals("preset", preset.getcType());
        assertNull(preset.getCustomAd());
    }
}
