/*
 * Holds the app's ad and update configuration objects in memory, loads them from a local string
 * store, and refreshes them from a remote Firestore collection. Each object lives in the store as
 * Gson JSON under a fixed key that matches its property name. setConfigDataFromDataStore parses
 * those keys, falling back to default instances for blank values. setConfigDataFromRemote writes
 * each fetched document back under the same key, then calls the local loader so memory and storage
 * agree. Both methods deliver their callback on the main dispatcher.
 */
package app.presets

import android.util.Log
import com.dorteno.gardenex.model.AdUnit
import com.dorteno.gardenex.model.BannerCollection
import com.dorteno.gardenex.model.BannerPresetExtra
import com.dorteno.gardenex.model.InterCollection
import com.dorteno.gardenex.model.InterExit
import com.dorteno.gardenex.model.InterPreset
import com.dorteno.gardenex.model.InterPresetExit
import com.dorteno.gardenex.model.InterSplash
import com.dorteno.gardenex.model.Update
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import storage.ConfigStore

/**
 * Callers read the nine config properties only. Writes happen through the two loaders, so the
 * values are defaults until one of them has run.
 */
class ConfigRepository(private val dataStore: ConfigStore) {
    private val tag = "conf_repo_tgg"
    var interSplash: InterSplash = InterSplash()
        private set
    var interPreset: InterPreset = InterPreset()
        private set
    var interPresetExit: InterPresetExit = InterPresetExit()
        private set
    var interCollection: InterCollection = InterCollection()
        private set
    var interExit: InterExit = InterExit()
        private set
    var bannerPresetExtra: BannerPresetExtra = BannerPresetExtra()
        private set
    var bannerCollection: BannerCollection = BannerCollection()
        private set
    var update: Update = Update()
        private set
    var adUnits: AdUnit = AdUnit()
        private set

    /**
     * Reads all nine keys first, then replaces every property, so after the call each property
     * reflects storage or a fresh default.
     */
    suspend fun setConfigDataFromDataStore(callback: () -> Unit) {
        Log.d(tag, "setConfigDataFromDataStore: ")
        val gson = Gson()
        val dInterSplash = dataStore.getString("interSplash")
        val dInterPreset = dataStore.getString("interPreset")
        val dInterPresetExit = dataStore.getString("interPresetExit")
        val dInterCollection = dataStore.getString("interCollection")
        val dInterExit = dataStore.getString("interExit")
        val dBannerPresetExtra = dataStore.getString("bannerPresetExtra")
        val dBannerCollection = dataStore.getString("bannerCollection")
        val dUpdate = dataStore.getString("update")
        val dAdUnits = dataStore.getString("adUnits")

        // A blank stored string, meaning never saved or cleared, yields a default instance rather
        // than a Gson parse. Non-blank text is parsed into the matching model class.
        interSplash = if (!dInterSplash.isBlank()) {
            gson.fromJson(dInterSplash, InterSplash::class.java)
        } else {
            InterSplash()
        }

        interPreset = if (!dInterPreset.isBlank()) {
            gson.fromJson(dInterPreset, InterPreset::class.java)
        } else {
            InterPreset()
        }

        interPresetExit = if (!dInterPresetExit.isBlank()) {
            gson.fromJson(dInterPresetExit, InterPresetExit::class.java)
        } else {
            InterPresetExit()
        }

        interCollection = if (!dInterCollection.isBlank()) {
            gson.fromJson(dInterCollection, InterCollection::class.java)
        } else {
            InterCollection()
        }

        interExit = if (!dInterExit.isBlank()) {
            gson.fromJson(dInterExit, InterExit::class.java)
        } else {
            InterExit()
        }

        bannerPresetExtra = if (!dBannerPresetExtra.isBlank()) {
            gson.fromJson(dBannerPresetExtra, BannerPresetExtra::class.java)
        } else {
            BannerPresetExtra()
        }

        bannerCollection = if (!dBannerCollection.isBlank()) {
            gson.fromJson(dBannerCollection, BannerCollection::class.java)
        } else {
            BannerCollection()
        }

        update = if (!dUpdate.isBlank()) {
            gson.fromJson(dUpdate, Update::class.java)
        } else {
            Update()
        }

        adUnits = if (!dAdUnits.isBlank()) {
            gson.fromJson(dAdUnits, AdUnit::class.java)
        } else {
            AdUnit()
        }

        // The raw stored JSON is logged first and the parsed objects after it, so the two can be
        // compared in the log.
        Log.d(tag, "interSplash: $dInterSplash")
        Log.d(tag, "interPreset: $dInterPreset")
        Log.d(tag, "interPresetExit: $dInterPresetExit")
        Log.d(tag, "interCollection: $dInterCollection")
        Log.d(tag, "interExit: $dInterExit")
        Log.d(tag, "bannerPresetExtra: $dBannerPresetExtra")
        Log.d(tag, "bannerCollection: $dBannerCollection")
        Log.d(tag, "update: $dUpdate")

        Log.d(tag, "interSplash: $interSplash")
        Log.d(tag, "interPreset: $interPreset")
        Log.d(tag, "interPresetExit: $interPresetExit")
        Log.d(tag, "interCollection: $interCollection")
        Log.d(tag, "interExit: $interExit")
        Log.d(tag, "bannerPresetExtra: $bannerPresetExtra")
        Log.d(tag, "bannerCollection: $bannerCollection")
        Log.d(tag, "update: $update")
        Log.d(tag, "adUnits: $adUnits")

        // The callback is moved to the main dispatcher, so the caller may start this work on a
        // background dispatcher and still touch the UI inside the callback.
        withContext(Dispatchers.Main) {
            callback()
        }
    }

    /**
     * Fetches every document in the "configs" collection and maps each document id to one property
     * and its storage key. Unknown ids are ignored.
     */
    suspend fun setConfigDataFromRemote(callback: () -> Unit) {
        Log.d(tag, "setConfigDataFromRemote: ")
        val updatedOn = dataStore.getString("updatedOn")
        // A stored value that is empty becomes "0". The value is only written to the log here; it
        // does not filter the fetch.
        val _updatedOn = updatedOn.ifEmpty { "0" }
        Log.d(tag, "setConfigDataFromRemote: updatedOn=${_updatedOn}")

        // await suspends until the Firestore query finishes. A failed query throws out of this
        // method, because the try below covers only per-document work.
        val snapshot = FirebaseFirestore.getInstance().collection("configs").get().await()
        // An empty collection returns early: storage is not reloaded and the callback is not
        // invoked.
        if (snapshot.isEmpty.not()) {
            snapshot.documents.forEach {
                Log.d(tag, "setConfigDataFromRemote: ${it.id}")
                // The try wraps each document separately. If one document fails, for example when
                // toObject returns null and !! throws, the failure is logged and the loop goes on
                // with the next document. Properties assigned before the failure keep their new
                // values.
                try {
                    when (it.id) {
                        "interPresetExit" -> {
                            // The target class comes from the current property's runtime class, so
                            // toObject builds the same model type the property already holds.
                            interPresetExit = it.toObject(interPresetExit.javaClass)!!
                            dataStore.putString("interPresetExit", Gson().toJson(interPresetExit))
                            // Every branch except adUnits overwrites the one shared "updatedOn"
                            // key, so the last document processed decides it. Worked example: the
                            // order interPreset (updatedOn "5"), adUnits, interExit (updatedOn
                            // null) leaves "0" stored.
                            dataStore.putString("updatedOn", interPresetExit.updatedOn ?: "0")
                        }
                        "interPreset" -> {
                            interPreset = it.toObject(interPreset.javaClass)!!
                            dataStore.putString("interPreset", Gson().toJson(interPreset))
                            dataStore.putString("updatedOn", interPreset.updatedOn ?: "0")
                        }
                        "bannerCollection" -> {
                            bannerCollection = it.toObject(bannerCollection.javaClass)!!
                            dataStore.putString("bannerCollection", Gson().toJson(bannerCollection))
                            dataStore.putString("updatedOn", bannerCollection.updatedOn ?: "0")
                        }
                        "interSplash" -> {
                            // This branch is the only one that names its class literally instead
                            // of reading the property's runtime class.
                            interSplash = it.toObject(InterSplash::class.java)!!
                            dataStore.putString("interSplash", Gson().toJson(interSplash))
                            dataStore.putString("updatedOn", interSplash.updatedOn ?: "0")
                        }
                        "interCollection" -> {
                            interCollection = it.toObject(interCollection.javaClass)!!
                            dataStore.putString("interCollection", Gson().toJson(interCollection))
                            dataStore.putString("updatedOn", interCollection.updatedOn ?: "0")
                        }
                        "interExit" -> {
                            interExit = it.toObject(interExit.javaClass)!!
                            dataStore.putString("interExit", Gson().toJson(interExit))
                            dataStore.putString("updatedOn", interExit.updatedOn ?: "0")
                        }
                        "update" -> {
                            update = it.toObject(update.javaClass)!!
                            dataStore.putString("update", Gson().toJson(update))
                            dataStore.putString("updatedOn", update.updatedOn ?: "0")
                        }
                        "adUnits" -> {
                            // The adUnits document is stored but leaves "updatedOn" untouched.
                            adUnits = it.toObject(adUnits.javaClass)!!
                            dataStore.putString("adUnits", Gson().toJson(adUnits))
                        }
                        "bannerPresetExtra" -> {
                            bannerPresetExtra = it.toObject(bannerPresetExtra.javaClass)!!
                            dataStore.putString("bannerPresetExtra", Gson().toJson(bannerPresetExtra))
                            dataStore.putString(
                                "updatedOn", bannerPresetExtra.updatedOn ?: "0"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Only logged; the stored value for this document keeps whatever it held
                    // before.
                    Log.d(tag, "setConfigDataFromRemote: Exception=${e}")
                }
            }
        } else {
            Log.d(tag, "setConfigDataFromRemote: snapshot empty")
            return
        }
        // Reload the stored values; the caller's callback runs once below.
        setConfigDataFromDataStore {}
        // Runs once, after the reload above has already replaced every property from storage.
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
