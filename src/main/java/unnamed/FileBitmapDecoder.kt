/*
 * Singleton BitmapDecoder that decodes a file path through BitmapFactory.decodeFile; a null result
 * means decoding failed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes bitmaps from file paths.
 */
object FileBitmapDecoder: BitmapDecoder<String>() {
    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data,ops)
    }
}
