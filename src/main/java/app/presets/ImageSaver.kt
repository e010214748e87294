/*
 * Writes a bitmap as a full-quality JPEG into Pictures/Preset, named from the current time, and
 * reports the file name or an error through saveResult. On Android Q and later it inserts a
 * MediaStore row and writes through the returned URI. On older versions it creates the folder if
 * needed and writes a File there directly. After writing, it asks the media scanner to index the
 * file's path and posts the result after a fixed pause.
 */
package app.presets

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.dorteno.gardenex.model.Resource
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ImageSaver {
    @JvmField val saveResult: MutableLiveData<Resource<*>> = MutableLiveData()

    suspend fun saveBitmap(context: Context, bmp: Bitmap) {
        val now = Calendar.getInstance().time
        val formatter = SimpleDateFormat(
            "yyMMddHHmmss", Locale.ENGLISH
        )
        // The yyMMddHHmmss pattern gives twelve digits, two each for year, month, day, hour,
        // minute and second. Two saves within the same second produce the same name.
        val nameText: String = formatter.format(now) + ".jpg"

        val name: String = nameText
        try {
            val fos: OutputStream
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/Preset/"
                    )
                }
                // insert and openOutputStream may each return null. Either null makes the !!
                // throw, and the catch below turns that into an error result.
                val uri: Uri? = resolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = resolver.openOutputStream(uri!!)!!
            } else {
                val path =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Preset/").toString()
                val file = File(path)
                // mkdir creates only the last directory level. If it cannot, opening the
                // FileOutputStream below throws and the catch reports it.
                if (!file.exists()) {
                    file.mkdir()
                }
                val image = File(path, name)
                fos = FileOutputStream(image)
            }

            // The stream is closed before scanning so the scanner sees the complete file, and
            // also when writing fails.
            fos.use {
                // Quality 100 is the highest JPEG setting. The bitmap is written into whichever
                // stream the version branch opened.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }

            // The path is built from the external storage root plus Pictures/Preset. No callback
            // is passed, so nothing is told when the scan finishes.
            MediaScannerConnection.scanFile(
                    context, arrayOf(Environment.getExternalStorageDirectory().absolutePath
                    + "/Pictures/Preset/" + name), arrayOf("image/*"), null
            )

            delay(2000)
            // postValue hands the result to the main thread, since this runs on a background
            // dispatcher.
            saveResult.postValue(Resource.success(name))

        } catch (e: kotlin.Exception) {
            // Exceptions from either branch end here, including those from the !! checks. The
            // error carries the exception's message, or a fixed fallback text if it has none.
            saveResult.postValue(Resource.error<Any>(e.message?: "Something went wrong"))
        }
    }


}
