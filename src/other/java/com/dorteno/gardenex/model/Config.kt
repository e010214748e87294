/*
 * Keeps app-wide ad and update settings in one singleton, filled first from JSON cached in a
 * preferences data store and then refreshed from the Firestore "configs" collection. init reads
 * the cache and then calls setConfigData. setConfigData queries Firestore, maps each document onto
 * the field whose name matches the document id, and writes that value as JSON plus its updatedOn
 * marker back to the store. It then reads everything back through setConfigDataFromDataStore, so
 * the in-memory fields always end up matching what was persisted. The only state involved is the
 * eight public fields and the data-store keys of the same names.
 */
package com.dorteno.gardenex.Model

import android.util.Log
import androidx.annotation.Keep
import androidx.datastore.preferences.edit
import androidx.datastore.preferences.preferencesKey
import app.data.local.prefs.PreferenceStore
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

@Keep
object Config {
    private const val TAG = "CONF_TAGER"

    @Keep
    data class InterSplash(@JvmField var isShow: Boolean = true, var updatedOn: String = "0")

    @Keep
    data class InterPreset(var frequency: Int = 1, @JvmField var isShow: Boolean = true, var updatedOn: String = "0")

    @Keep
    data class InterPresetExit(var frequency: Int = 4, @JvmField var isShow: Boolean = true, var updatedOn: String = "0")

    @Keep
    data class InterCollection(var frequency: Int = 3, @JvmField var isShow: Boolean = true, var updatedOn: String = "0")

    @Keep
    data class InterExit(@JvmField var isShow: Boolean = true, var updatedOn: String = "0")

    /**
     * Unlike the other classes, isShow and isForceShow default to false, so without stored or
     * fetched data no update prompt is flagged.
     */
    @Keep
    data class Update(
        var versionName: String = "2.3.5",
        @JvmField var isShow: Boolean = false,
        @JvmField var isForceShow: Boolean = false,
        var title: String = "New updates available",
        var description: String = "Please update app to the latest version",
        var updatedOn: String = "0"
    )


    /**
     * Each field starts from its class defaults and is replaced as a whole object, never changed
     * field by field, by both loaders.
     */
    var interSplash: InterSplash = InterSplash()
    var interPreset: InterPreset = InterPreset()
    var interPresetExit: InterPresetExit = InterPresetExit()
    var interCollection: InterCollection = InterCollection()
    var interExit: InterExit = InterExit()
    var bannerPresetExtra: BannerPresetExtra = BannerPresetExtra()
    var bannerCollection: BannerCollection = BannerCollection()
    var update: Update = Update()

    /**
     * The cached values are loaded before the network query runs, so if the query throws, the
     * exception leaves init with the cached or default values already in place.
     */
    suspend fun init() {
        setConfigDataFromDataStore()
        setConfigData()
    }

    // Fetches the config documents from Firestore, caches them in the data store and reloads from it
    suspend fun setConfigData() {
        Log.d(TAG, "setConfigData: ")
        // PreferenceStore returns the text "null" for a missing key, and that is turned into "0";
        // on a first run with nothing stored, updatedOn is "0".
        val updatedOn = PreferenceStore["updatedOn"].let { if (it == "null") "0" else it }
        Log.d(TAG, "setConfigData: updatedOn=$updatedOn")

        // await suspends until the query task finishes and throws if it fails, ending
        // setConfigData before anything is stored. Sorting ascending matters because every handled
        // document overwrites the stored updatedOn, so the last one processed is what remains.
        // Strings sort by character, so with values "10" and "9" the order is "10" then "9", and
        // "9" ends up stored.
        val snapshot = FirebaseFirestore.getInstance().collection("configs").f("updatedOn", updatedOn).orderBy(FieldPath.of("updatedOn"), Query.Direction.ASCENDING).get().await()

        if (!snapshot.isEmpty) {
            snapshot.documents.forEach { docSnapshot ->
                Log.d(TAG, "setConfigData: ${docSnapshot.id}")
                try {
                    // The document id picks the target field, and ids with no branch here are
                    // ignored without any error.
                    when (docSnapshot.id) {
                        "interSplash" -> {
                            // toObject fills a fresh InterSplash from the document, using class
                            // defaults for missing fields; a null result makes !! throw, and the
                            // catch below then skips this document.
                            interSplash = docSnapshot.toObject(InterSplash::class.java)!!
                            // The JSON and the updatedOn marker are written in two separate edit
                            // calls, each committed on its own, so a failure in the second leaves
                            // the new JSON stored with the old marker.
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("interSplash")] = Gson().toJson(interSplash) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = interSplash.updatedOn ?: "0" }
                        }

                        "interPreset" -> {
                            interPreset = docSnapshot.toObject(InterPreset::class.java)!!
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("interPreset")] = Gson().toJson(interPreset) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = interPreset.updatedOn ?: "0" }
                        }

                        "interPresetExit" -> {
                            interPresetExit = docSnapshot.toObject(InterPresetExit::class.java)!!
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("interPresetExit")] = Gson().toJson(interPresetExit) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = interPresetExit.updatedOn ?: "0" }
                        }

                        "interCollection" -> {
                            interCollection = docSnapshot.toObject(InterCollection::class.java)!!
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("interCollection")] = Gson().toJson(interCollection) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = interCollection.updatedOn ?: "0" }
                        }

                        "interExit" -> {
                            interExit = docSnapshot.toObject(InterExit::class.java)!!
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("interExit")] = Gson().toJson(interExit) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = interExit.updatedOn ?: "0" }
                        }

                        "bannerPresetExtra" -> {
                            bannerPresetExtra = docSnapshot.toObject(BannerPresetExtra::class.java)!!
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("bannerPresetExtra")] = Gson().toJson(bannerPresetExtra) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = bannerPresetExtra.updatedOn ?: "0" }
                        }

                        "bannerCollection" -> {
                            bannerCollection = docSnapshot.toObject(BannerCollection::class.java)!!
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("bannerCollection")] = Gson().toJson(bannerCollection) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = bannerCollection.updatedOn ?: "0" }
                        }

                        "update" -> {
                            update = docSnapshot.toObject(Update::class.java)!!
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("update")] = Gson().toJson(update) }
                            PreferenceStore.dataStore.edit { it[preferencesKey<String>("updatedOn")] = update.updatedOn ?: "0" }
                        }
                    }
                } catch (e: Exception) {
                    // a document that fails to map or store is skipped
                }
            }
            // The fields are re-read from the store so that they hold exactly what was persisted,
            // including values from earlier runs for documents not returned this time.
            setConfigDataFromDataStore()

        } else {
            // With no documents returned, the fields keep the values loaded earlier from the
            // cache.
            Log.d(TAG, "setConfigData: snapshot empty")
        }
    }

    // Loads the config values cached in the data store, falling back to defaults
    suspend fun setConfigDataFromDataStore() {
        // One Gson instance is reused for all eight parses.
        val gson = Gson()
        // Each key is read as a string, and "null" marks a key that was never written.
        val interSplashString = PreferenceStore["interSplash"]
        val interPresetString = PreferenceStore["interPreset"]
        val interPresetExitString = PreferenceStore["interPresetExit"]
        val interCollectionString = PreferenceStore["interCollection"]
        val interExitString = PreferenceStore["interExit"]
        val bannerPresetExtraString = PreferenceStore["bannerPresetExtra"]
        val bannerCollectionString = PreferenceStore["bannerCollection"]
        val updateString = PreferenceStore["update"]

        // Cached JSON is turned back into an object, while a missing key gives a fresh default
        // instance; each of the eight fields is handled the same way.
        interSplash = if (interSplashString != "null") gson.fromJson(interSplashString, InterSplash::class.java) else InterSplash()
        interPreset = if (interPresetString != "null") gson.fromJson(interPresetString, InterPreset::class.java) else InterPreset()
        interPresetExit = if (interPresetExitString != "null") gson.fromJson(interPresetExitString, InterPresetExit::class.java) else InterPresetExit()
        interCollection = if (interCollectionString != "null") gson.fromJson(interCollectionString, InterCollection::class.java) else InterCollection()
        interExit = if (interExitString != "null") gson.fromJson(interExitString, InterExit::class.java) else InterExit()
        bannerPresetExtra = if (bannerPresetExtraString != "null") gson.fromJson(bannerPresetExtraString, BannerPresetExtra::class.java) else BannerPresetExtra()
        bannerCollection = if (bannerCollectionString != "null") gson.fromJson(bannerCollectionString, BannerCollection::class.java) else BannerCollection()
        update = if (updateString != "null") gson.fromJson(updateString, Update::class.java) else Update()

        // The raw stored strings are logged first and the parsed objects after them, so the two
        // can be compared when a value does not load as expected.
        Log.d(TAG, "interSplash: $interSplashString")
        Log.d(TAG, "interPreset: $interPresetString")
        Log.d(TAG, "interPresetExit: $interPresetExitString")
        Log.d(TAG, "interCollection: $interCollectionString")
        Log.d(TAG, "interExit: $interExitString")
        Log.d(TAG, "bannerPresetExtra: $bannerPresetExtraString")
        Log.d(TAG, "bannerCollection: $bannerCollectionString")
        Log.d(TAG, "update: $updateString")

        Log.d(TAG, "interSplash: ${interSplash.toString()}")
        Log.d(TAG, "interPreset: ${interPreset.toString()}")
        Log.d(TAG, "interPresetExit: ${interPresetExit.toString()}")
        Log.d(TAG, "interCollection: ${interCollection.toString()}")
        Log.d(TAG, "interExit: ${interExit.toString()}")
        Log.d(TAG, "bannerPresetExtra: ${bannerPresetExtra.toString()}")
        Log.d(TAG, "bannerCollection: ${bannerCollection.toString()}")
        Log.d(TAG, "update: ${update.toString()}")

    }
}
