/*
 * Triple DES encryption and decryption in CBC mode with PKCS5 padding, plus Base64 wrappers for
 * strings. Key bytes come from the key string in the platform default charset, and the key must
 * have a length the DESede provider accepts. Encryption failures are rethrown as
 * IllegalStateException. Decryption failures return null instead.
 */
package unnamed;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 三重DES加密解密工具类
 */
public final class TripleDesUtils {
  /**
   * Public and mutable, so changing it affects every later call in all four methods.
   */
  public static String transformation = "DESede/CBC/PKCS5Padding";

  /**
   * 加密bytes
   */
  public static byte[] encryptBytes(String key, byte[] value) {
    byte[] encryptedMessage = null;
    try {
      Key secretKey = new SecretKeySpec(key.getBytes(), "DESede");
      IvParameterSpec iv = new IvParameterSpec(new byte[8]);
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
      encryptedMessage = cipher.doFinal(value);
    } catch (Exception exception) {
      throw new IllegalStateException(exception);
    }
    return encryptedMessage;
  }


  /**
   * 加密string-->base64
   */
  public static String encryptString(String key, String value) {
    String result = null;
    try {
      // Uses the default charset, and decryptString also uses it, so both sides must share it for
      // text to round-trip.
      byte[] encryptedMessage = encryptBytes(key, value.getBytes());
      result = Base64Utils.encode(encryptedMessage);
    } catch (Exception exception) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  /**
   * 解密string-->base64
   */
  public static String decryptString(String key, String encryptedString) {
    String result = null;
    try {
      // A bad Base64 string or a failed decryption leaves result null. If decryptBytes returns
      // null, constructing the String throws, which is also caught here.
      byte[] encryptedMessage = Base64Utils.decode(encryptedString);
      byte[] originalMessage = decryptBytes(key, encryptedMessage);
      result = new String(originalMessage);
    } catch (Exception exception) {

    }
    return result;
  }

  /**
   * 解密bytes
   */
  public static byte[] decryptBytes(String key, byte[] encryptedMessage) {
    // Any failure, including a wrong key or bad padding, returns null rather than throwing.
    byte[] originalMessage = null;
    try {
      Key secretKey = new SecretKeySpec(key.getBytes(), "DESede");
      IvParameterSpec iv = new IvParameterSpec(new byte[8]);
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
      originalMessage = cipher.doFinal(encryptedMessage);
    } catch (Exception exception) {

    }
    return originalMessage;
  }


}
