package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA public-key encryption of short values such as a phone number before it is sent.
 */
public class RsaUtils {

    /**
     * Reads a Base64 X.509 (SubjectPublicKeyInfo) RSA public key; line breaks in it are skipped.
     */
    public static PublicKey getPublicKey(String base64) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] encoded = Base64Utils.decode(base64);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
