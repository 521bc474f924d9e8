/*
 * Encodes a byte array as padded Base64 text, using the standard alphabet by default or the
 * URL-safe one when that map is passed.
 */
package unnamed

import okio.ByteString.Companion.encodeUtf8

val STANDARD_ENCODE_MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()
val URL_ENCODE_MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()

fun encode(
  input: ByteArray,
  map: ByteArray = STANDARD_ENCODE_MAP,
): String {
  // Four output characters per started 3-byte group; for example, 5 input bytes give (5+2)/3*4 =
  // 8.
  val output = ByteArray((input.size + 2) / 3 * 4)
  var j = 0
  var i = 0
  while (i < input.size - input.size % 3) {
    // Masking with 0xFF undoes sign extension, so the indices stay within 0..63.
    val b0 = input[i].toInt() and 0xFF
    val b1 = input[i + 1].toInt() and 0xFF
    val b2 = input[i + 2].toInt() and 0xFF
    output[j++] = map[b0 shr 2]
    // Infix operators evaluate left to right, so this is ((b0 and 3) shl 4). For example, "Man"
    // (77, 97, 110) gives indices 19, 22, 5, 46, which encode as "TWFu".
    output[j++] = map[(b0 and 3 shl 4) or (b1 shr 4)]
    output[j++] = map[(b1 and 15 shl 2) or (b2 shr 6)]
    output[j++] = map[b2 and 63]
    i += 3
  }

  val remaining = input.size % 3
  // One leftover byte yields two characters plus "=="; two leftover bytes yield three characters
  // plus "=".
  if (remaining == 1) {
    val b0 = input[i].toInt() and 0xFF
    output[j++] = map[b0 shr 2]
    output[j++] = map[b0 and 3 shl 4]
    output[j++] = '='.code.toByte()
    output[j++] = '='.code.toByte()
  } else if (remaining == 2) {
    val b0 = input[i].toInt() and 0xFF
    val b1 = input[i + 1].toInt() and 0xFF
    output[j++] = map[b0 shr 2]
    output[j++] = map[(b0 and 3 shl 4) or (b1 shr 4)]
    output[j++] = map[(b1 and 15 shl 2)]
    output[j++] = '='.code.toByte()
  }
  return String(output, Charsets.UTF_8)
}
