/*
 * Model of one preset, or of a custom ad entry when cType is "customAd". It is filled from a
 * Firestore document, from a string map of recent entries, from a Parcel, or through setters.
 * Document readers take the name from the document ID and the other values from the "id", "af",
 * "bf", "dng", "type", "label", "downloads", "w", "h", "isShowReviewFlow" and "loc" fields,
 * replacing a missing type with "free". The Parcel constructor must read fields in the exact order
 * writeToParcel writes them, and customAd is not part of the parcel.
 */
package com.dorteno.gardenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashMap;

@Keep
public class Preset implements Parcelable {



    /**
     * Value of the "id" field, separate from the Firestore document ID stored in name.
     */
    String id;
    String name;
    String imgAfter;
    String imgBefore;
    String dng;
    /**
     * Storage path, set only by the map constructor, setRef and the Parcel constructor.
     */
    String ref;
    /**
     * Narrowed to int from whatever number the document holds; 0 when absent.
     */
    int downloads;
    boolean isLocked = false;
    boolean isShowReviewFlow;
    /**
     * "free" replaces a null type in every constructor and document reader except the Parcel
     * constructor.
     */
    String type = "free";

    String label;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The value "customAd" makes the map constructor build customAd. The document and map
     * constructors fill in "preset" when it is absent.
     */
    String cType;

    /**
     * Set only by the map constructor and setCustomAd, and lost after parceling.
     */
    CustomAd customAd;


    public Preset(
            String id,
            String name,
            String imgAfter,
            String imgBefore,
            String dng,
            String type,
            String label
            ) {
        this.isShowReviewFlow = false;
        this.id = id;
        this.name = name;
        this.imgAfter = imgAfter;
        this.imgBefore = imgBefore;
        this.dng = dng;
        this.type = type;
        this.label = label;

        if (type == null) this.type = "free";
    }



    /**
     * Order must mirror writeToParcel exactly; a mismatch shifts every later value.
     */
    public Preset(Parcel in) {
        isShowReviewFlow = false;
        id = in.readString();
        name = in.readString();
        imgAfter = in.readString();
        imgBefore = in.readString();
        dng = in.readString();
        isLocked = in.readByte() != 0;
        ref = in.readString();

        type = in.readString();

        label = in.readString();
        cType = in.readString();

        isShowReviewFlow = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        downloads = in.readInt();
    }

    /**
     * Leaves type at "free" from its initializer and every other field at its Java default.
     */
    public Preset() {
        this.isShowReviewFlow = false;

    }


    public Preset(DocumentSnapshot valueReader) {
        this.isShowReviewFlow = false;


        this.id = valueReader.getString("id");
        this.name = valueReader.getId();
        this.imgAfter = valueReader.getString("af");
        this.imgBefore = valueReader.getString("bf");
        this.dng = valueReader.getString("dng");

        this.label = valueReader.getString("label");

        this.type = valueReader.getString("type");
        this.cType = valueReader.getString("cType");

        // Example: a long 3000000000 narrows through intValue to -1294967296.
        Number down = (Number) valueReader.get("downloads", Number.class);
        Long down2 = null;
        if (down != null) {
            down2 = down.longValue();
        }

        if (down2 != null) {
            downloads = down2.intValue();
        }

        // w and h are stored as strings. A missing or non-numeric value throws and is ignored,
        // leaving 0. If w parses and h fails, width is already set and height stays 0.
        try {
            final String w  = valueReader.getString("w");
            final String h  = valueReader.getString("h");


            width = Integer.parseInt(w);
            height = Integer.parseInt(h);

            Log.d("TAGGG", "setPreset: "+width+height);

        } catch (Exception e) {

        }


        if(cType == null ){
            cType = "preset";
        }
        if (type == null) {
            type = "free";
        }

        // get returns a Boolean, and unboxing a missing (null) value throws, so the catch turns an
        // absent field into false.
        try {
            this.isShowReviewFlow = (boolean) valueReader.get("isShowReviewFlow", Boolean.class);
        } catch (Exception e) {
            this.isShowReviewFlow = false;
        }

        try {
            this.isLocked = (boolean) valueReader.get("loc", Boolean.class);
        } catch (Exception e) {
            this.isLocked = false;
        }
    }



    /**
     * The id argument only builds the default ref; this.id comes from the map. Any exception is
     * printed and stops the filling, so a null or empty id with no "ref" entry leaves ref null.
     */
    public Preset(String id, HashMap<String, String> recentData) {
        this.isShowReviewFlow = false;
        try {

            String from = null;

            this.id = recentData.get("id");

            this.label = recentData.get("label");

            this.cType = recentData.get("cType");

            if(cType == null ){
                cType = "preset";
            }

            // This path sets no name, images or type; the ad's values come from the map keys.
            if (cType.equals("customAd")) {



                customAd = new CustomAd(
                        recentData.get("title"),
                        recentData.get("desc1"),
                        recentData.get("desc2"),
                        recentData.get("imgUrl"),
                        recentData.get("btnText"),
                        recentData.get("type"),
                        recentData.get("clickArea"),
                        recentData.get("link"),
                        recentData.get("activity"),
                        recentData.get("appPackage"),
                        recentData.get("campaign")
                );


                Log.d("TAGGER", "Preset: "+new Gson().toJson(customAd));

            }

            from = recentData.get("ref");


                /*
                    if the ref is null
                    then create it from id
                * */

                if (from == null) {



                    // Example: id " abc" gives "recents/abc"; only one leading space is dropped.
                    from = "recents" +"/"+ (id.charAt(0) == ' ' ?
                            id.replaceFirst(" ", "")
                            : id)
                    ;
                }


            this.ref = from;

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Refreshes display fields from a document and leaves id, ref, cType, downloads, size and the
     * review flag as they are. Missing fields overwrite with null, except type, which falls back
     * to "free".
     */
    public void setPresetData(
            DocumentSnapshot valueReader
    ) {



        this.name = valueReader.getId();
        this.imgAfter = valueReader.getString("af");
        this.imgBefore = valueReader.getString("bf");
        this.dng = valueReader.getString("dng");
        this.type = valueReader.getString("type");
        this.label = valueReader.getString("label");

        if (type == null) {
            type = "free";
        }

        try {
            this.isLocked = (boolean) valueReader.get("loc", Boolean.class);
        } catch (Exception e) {
            this.isLocked = false;
        }


    }

    /**
     * Same reads as the document constructor, except that cType is not read and an already set
     * label is kept. Absent string fields overwrite the current values with null.
     */
    public void setPreset(
           DocumentSnapshot valueReader
    ) {



        this.id = valueReader.getString("id");
        this.name = valueReader.getId();
        this.imgAfter = valueReader.getString("af");
        this.imgBefore = valueReader.getString("bf");
        this.dng = valueReader.getString("dng");

        this.type = valueReader.getString("type");

        Number down = (Number) valueReader.get("downloads", Number.class);
        Long down2 = null;
        if (down != null) {
            down2 = down.longValue();
        }

        if (down2 != null) {
            downloads = down2.intValue();
        }

        try {
            final String w  = valueReader.getString("w");
            final String h  = valueReader.getString("h");


            width = Integer.parseInt(w);
            height = Integer.parseInt(h);

            Log.d("TAGGG", "setPreset: "+width+height);

        } catch (Exception e) {

        }


        if (label == null) {
            this.label = valueReader.getString("label");
        }




        if (type == null) {
            type = "free";
        }

        try {
            this.isShowReviewFlow = (boolean) valueReader.get("isShowReviewFlow", Boolean.class);
        } catch (Exception e) {
            this.isShowReviewFlow = false;
        }

        try {
            this.isLocked = (boolean) valueReader.get("loc", Boolean.class);
        } catch (Exception e) {
            this.isLocked = false;
        }

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgAfter() {
        return imgAfter;
    }

    public void setImgAfter(String imgAfter) {
        this.imgAfter = imgAfter;
    }

    public String getImgBefore() {
        return imgBefore;
    }

    public void setImgBefore(String imgBefore) {
        this.imgBefore = imgBefore;
    }


    public String getDng() {
        return dng;
    }

    public void setDng(String dng) {
        this.dng = dng;
    }


    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    /**
     * Android rebuilds a Preset from a Parcel through this creator, which delegates to
     * Preset(Parcel).
     */
    public static final Creator<Preset> CREATOR = new Creator<Preset>() {
        @Override
        public Preset createFromParcel(Parcel in) {
            return new Preset(in);
        }

        @Override
        public Preset[] newArray(int size) {
            return new Preset[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public CustomAd getCustomAd() {
        return customAd;
    }

    public void setCustomAd(CustomAd customAd) {
        this.customAd = customAd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * customAd is not written, so a parceled copy has none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imgAfter);
        dest.writeString(imgBefore);
        dest.writeString(dng);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeString(ref);

        dest.writeString(type);
        dest.writeString(label);
        dest.writeString(cType);

        dest.writeByte((byte) (isShowReviewFlow ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(downloads);


    }



    public boolean isShowReviewFlow() {
        return isShowReviewFlow;
    }

    public void setShowReviewFlow(boolean showReviewFlow) {
        isShowReviewFlow = showReviewFlow;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Taken from the document's "w" and "h" strings; 0 when absent or unparseable.
     */
    int width;
    int height;
}
