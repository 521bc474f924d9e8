/*
 * Encrypts or decrypts a string with DES, using the raw password bytes as the key. Cipher text
 * goes in and out as Base64 text. Any failure gives null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密
 */
public final class DesCipher {

    public static String desCrypt(int mode, String str, String password) {
        String strResult = null;
        try {
            // Key bytes come from the password in the platform default charset. A key shorter than
            // DES needs makes init throw, so the method returns null.
            SecretKeySpec key = new SecretKeySpec(password.getBytes(), "DES");
            // The bare "DES" name leaves the mode and padding to the provider's defaults.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(mode, key);
            byte[] cbcBytes = cipher.doFinal(
                    mode == Cipher.DECRYPT_MODE ? Base64Utils.decode(str) :
                            str.getBytes("UTF-8"));
            strResult = mode == Cipher.DECRYPT_MODE ? new String(cbcBytes) :
                    Base64Utils.encode(cbcBytes);
        } catch (Exception e) {
            // Every exception ends here, including bad Base64 input or a wrong mode, and is
            // reported only as null.
            strResult = null;
        }
        return strResult;
    }

}
