/*
 * String-keyed AES helpers plus hex conversion. encryptToHex and decryptFromHex pad the password
 * into a key, run encrypt or decrypt in CBC mode with PKCS7 padding, and move bytes to and from
 * upper-case hex through toHex, appendHex and hexToBytes. createCipher and openDecryptingStream
 * instead build a plain "AES" cipher, whose mode and padding are the provider's defaults for that
 * name, and use it to stream a file. Every method is static and keeps no state between calls.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public AesCrypto() {
    }

    /**
     * The key bytes come from the padded password in the platform default charset, while the text
     * is always encoded as UTF-8; decryptFromHex needs the same password to reverse this.
     */
    public static String encryptToHex(String password, String cleartext) throws Exception {
        byte[] rawKey = padKey(password, 16, "0").getBytes();
        byte[] result = encrypt(rawKey, cleartext.getBytes("utf-8"));
        return toHex(result);
    }

    /**
     * direction is a Cipher mode constant such as Cipher.DECRYPT_MODE. A padded key whose byte
     * length AES rejects, such as 20 characters, surfaces as IllegalArgumentException, while a
     * missing algorithm or padding becomes IllegalStateException.
     */
    public static Cipher createCipher(String key, int direction) {
        Cipher cipher = null;

        try {
            byte[] bytes = padKey(key, 16, "0").getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "AES");

            cipher = Cipher.getInstance("AES");
            cipher.init(direction, keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (NoSuchPaddingException e) {
            throw new IllegalStateException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }

        return cipher;
    }

    public static String decryptFromHex(String password, String emcrypted) throws Exception {
        byte[] rawKey = padKey(password, 16, "0").getBytes();
        byte[] enc = hexToBytes(emcrypted);
        byte[] result = decrypt(rawKey, enc);
        return new String(result, "utf-8");
    }

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        } else {
            // The capacity of two characters per byte is the exact output length.
            StringBuffer result = new StringBuffer(2 * buf.length);

            for(int i = 0; i < buf.length; ++i) {
                appendHex(result, buf[i]);
            }

            return result.toString();
        }
    }

    public static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // The IV is a fresh array one block long (16 bytes for AES) that is never filled, so it is
        // the same on each call; decrypt builds the same IV, which lets the two methods
        // round-trip.
        byte[] ivByte = new byte[cipher.getBlockSize()];
        IvParameterSpec ivParamsSpec = new IvParameterSpec(ivByte);
        // Mode 1 is Cipher.ENCRYPT_MODE. doFinal pads to the next 16-byte boundary, so 5 bytes of
        // input give 16 bytes out and 16 bytes give 32.
        cipher.init(1, skeySpec, ivParamsSpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] buffer = new byte[len];

        for(int i = 0; i < len; ++i) {
            // Each byte is read from two characters, so a trailing odd character is ignored. "FF"
            // parses to 255 and byteValue wraps it to -1, and a pair that is not hex throws
            // NumberFormatException.
            buffer[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return buffer;
    }

    // Appends pad to the key until it is at least length characters long.
    public static String padKey(String key, int length, String pad) {
        // Example: "abc" with length 16 and pad "0" gains 13 zeros and becomes "abc0000000000000".
        // A key that is already 16 or more characters comes back unchanged, so a 20-character
        // password gives a 20-byte key.
        while (key.length() < length) {
            key = new StringBuffer().append(key).append(pad).toString();
        }

        return key;
    }

    public static void appendHex(StringBuffer sb, byte b) {
        // The shift keeps the sign bit of a negative byte, so the mask with 15 is what holds each
        // index to 0..15. For b = -1, (-1 >> 4) & 15 = 15 and -1 & 15 = 15, which appends "FF";
        // 0x3A appends "3A".
        sb.append("0123456789ABCDEF".charAt(b >> 4 & 15)).append("0123456789ABCDEF".charAt(b & 15));
    }

    public static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        byte[] ivByte = new byte[cipher.getBlockSize()];
        IvParameterSpec ivParamsSpec = new IvParameterSpec(ivByte);
        // Mode 2 is Cipher.DECRYPT_MODE. doFinal strips the padding and throws if the data is not
        // a whole number of blocks or the padding does not check out.
        cipher.init(2, skeySpec, ivParamsSpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    public static InputStream openDecryptingStream(File file, String key) {
        // The cipher is built before the file is opened, so a bad key fails without opening
        // anything. Closing the returned CipherInputStream also closes the FileInputStream, and
        // the caller owns that close.
        Cipher cipher = createCipher(key, 2);
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            return new CipherInputStream(fis, cipher);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
