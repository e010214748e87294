/*
 * Ad and update settings built from remote config values. The constructor reads ten keys from
 * ConfigValues as strings: "interPreset", "interExtra", "interExit", "interPresetExit",
 * "interMain", "interPopup", "bannerPreset", "bannerCollection", "update" and "interLoad". It
 * converts each with one JsonConverter into the nested class of the same name and stores the
 * result through its setter. Six nested classes pair a show flag with a frequency; Update carries
 * a version and a force flag, and InterLoad a single flag.
 */
package com.dorteno.gardenex.model;

import androidx.annotation.Keep;

import json.JsonConverter;

import config.ConfigValues;

@Keep
public class RemoteConfig {

    String TAG = "tagg";

    /**
     * Each holds whatever the converter returned for its key, in the class named after it.
     */
    private InterPreset interPreset;
    private InterExit interExit;
    private InterExtra interExtra;
    private InterPresetExit interPresetExit;
    private InterMain interMain;
    private InterPopup interPopup;




    private BannerPreset bannerPreset;
    private BannerCollection bannerCollection;





    private Update update;

    private InterLoad interLoad;

    /**
     * The casts assume fromJson returns an instance of the class it is given.
     */
    public RemoteConfig(ConfigValues configValues) {

        // One converter instance serves all ten conversions.
        JsonConverter jsonConverter = new JsonConverter();


        // getString must return text that JsonConverter accepts for InterPreset; each following
        // call repeats this pattern for its own key and class.
        setInterPreset(
                (InterPreset) jsonConverter.fromJson(
                    InterPreset.class,
                    configValues.getString("interPreset")
                )
        );


        setInterExtra(
                (InterExtra) jsonConverter.fromJson(
                    InterExtra.class,
                    configValues.getString("interExtra")
                )
        );


        setInterExit(
                (InterExit) jsonConverter.fromJson(
                        InterExit.class,
                        configValues.getString("interExit")
                )
        );


        setInterPresetExit(
                (InterPresetExit) jsonConverter.fromJson(
                        InterPresetExit.class,
                        configValues.getString("interPresetExit")
                )
        );


        setInterMain(
                (InterMain) jsonConverter.fromJson(
                        InterMain.class,
                        configValues.getString("interMain")
                )
        );


        setInterPopup(
                (InterPopup) jsonConverter.fromJson(
                        InterPopup.class,
                        configValues.getString("interPopup")
                )
        );




        setBannerPreset(
                (BannerPreset) jsonConverter.fromJson(
                        BannerPreset.class,
                        configValues.getString("bannerPreset")
                )
        );


        setBannerCollection(
                (BannerCollection) jsonConverter.fromJson(
                        BannerCollection.class,
                        configValues.getString("bannerCollection")
                )
        );


        setUpdate(
                (Update) jsonConverter.fromJson(
                        Update.class,
                        configValues.getString("update")
                )
        );

        setInterLoad(
                (InterLoad) jsonConverter.fromJson(InterLoad.class,
                        configValues.getString("interLoad")
                )
        );

    }


    public InterPreset getInterPreset() {
        return interPreset;
    }

    public void setInterPreset(InterPreset interPreset) {
        this.interPreset = interPreset;
    }

    public InterExit getInterExit() {
        return interExit;
    }

    public void setInterExit(InterExit interExit) {
        this.interExit = interExit;
    }

    public InterExtra getInterExtra() {
        return interExtra;
    }

    public void setInterExtra(InterExtra interExtra) {
        this.interExtra = interExtra;
    }

    public InterPresetExit getInterPresetExit() {
        return interPresetExit;
    }

    public void setInterPresetExit(InterPresetExit interPresetExit) {
        this.interPresetExit = interPresetExit;
    }

    public InterMain getInterMain() {
        return interMain;
    }

    public void setInterMain(InterMain interMain) {
        this.interMain = interMain;
    }

    public InterPopup getInterPopup() {
        return interPopup;
    }

    public void setInterPopup(InterPopup interPopup) {
        this.interPopup = interPopup;
    }

    public BannerPreset getBannerPreset() {
        return bannerPreset;
    }

    public void setBannerPreset(BannerPreset bannerPreset) {
        this.bannerPreset = bannerPreset;
    }

    public BannerCollection getBannerCollection() {
        return bannerCollection;
    }

    public void setBannerCollection(BannerCollection bannerCollection) {
        this.bannerCollection = bannerCollection;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public InterLoad getInterLoad() {
        return interLoad;
    }

    public void setInterLoad(InterLoad interLoad) {
        this.interLoad = interLoad;
    }

    @Keep
    public static class InterPreset {
        /**
         * The constructor overwrites both initial values with its arguments, so an instance built
         * through it never shows them.
         */
        private int frequency = 1;
        private boolean isShow = true;
        public InterPreset(int frequency, boolean isShow) {
            setFrequency(frequency);
            setShow(isShow);
        }
        public int getFrequency() {
            return frequency;
        }
        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Settings for "interExit": only a show flag, with no frequency.
     */
    @Keep
    public static class InterExit {
        private boolean isShow = true;
        public InterExit(boolean isShow) {
            setShow(isShow);
        }
        public boolean isShow() {
            return isShow;
        }
        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * Settings for "interExtra"; the initial frequency of 3 gives way to the constructor argument.
     */
    @Keep
    public static class InterExtra {
        private int frequency = 3;
        private boolean isShow = true;
        public InterExtra(int frequency, boolean isShow) {
            setFrequency(frequency);
            setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Settings for "interPresetExit", shaped like InterExtra.
     */
    @Keep
    public static class InterPresetExit {
        private int frequency = 3;
        private boolean isShow = true;
        public InterPresetExit(int frequency, boolean isShow) {
            setFrequency(frequency);
            setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Settings for "interMain": a single show flag.
     */
    @Keep
    public static class InterMain {
        private boolean isShow = true;
        public InterMain(boolean isShow) {
            setShow(isShow);
        }
        public boolean isShow() {
            return isShow;
        }
        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * Settings for "interPopup"; the initial frequency of 7 is overwritten by the constructor.
     */
    @Keep
    public static class InterPopup {
        private int frequency = 7;
        private boolean isShow = true;
        public InterPopup(int frequency, boolean isShow) {
            setFrequency(frequency);
            setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Settings for "bannerPreset": a frequency and a show flag, with an initial frequency of 2.
     */
    @Keep
    public static class BannerPreset {
        private int frequency = 2;
        private boolean isShow = true;
        public BannerPreset(int frequency, boolean isShow) {
            setFrequency(frequency);
            setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Settings for "bannerCollection", shaped like BannerPreset with an initial frequency of 3.
     */
    @Keep
    public static class BannerCollection {
        private int frequency = 3;
        private boolean isShow = true;

        public BannerCollection(int frequency, boolean isShow) {
            setFrequency(frequency);
            setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Settings for "update": a version string, a show flag and a force flag. Each constructor
     * argument replaces its initial value, and a null version is stored as given.
     */
    @Keep
    public static class Update {
        private String version = "20.4.2";
        private boolean isShow = false;
        private boolean isForceShow = false;

        public Update(String version, boolean isShow, boolean isForceShow) {
            setVersion(version);
            setShow(isShow);
            setForceShow(isForceShow);

        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * isForceShow is kept apart from isShow; this class does not combine them.
         */
        public boolean isForceShow() {
            return isForceShow;
        }

        public void setForceShow(boolean forceShow) {
            isForceShow = forceShow;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }


    /**
     * Settings for "interLoad". The flag has no initializer, so it starts false, but the
     * constructor sets it at once.
     */
    @Keep
    public static class InterLoad {

        private boolean isInterLoad;

        public InterLoad(boolean isInterLoad) {
            this.isInterLoad = isInterLoad;
        }

        public boolean isInterLoad() {
            return isInterLoad;
        }

        /**
         * Shares its name with the outer class's setter but sets only this flag.
         */
        public void setInterLoad(boolean interLoad) {
            isInterLoad = interLoad;
        }

    }


}
