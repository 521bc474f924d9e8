package utils.qiniu;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import utils.qiniu.util.UrlSafeBase64;

/**
 * Qiniu storage for UpLoadUtils: the upload manager, an upload token per bucket (signed here with
 * the app's key pair) and the bucket names and download domain of the app's files. When the system
 * property "upload.host" (host:port) is set, uploads go to that host and file URLs point at it.
 */
public class QinNiusYunUtils {

    public static final String ICON = "icon";
    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";

    /**
     * Download domain prepended to an uploaded file's key. Follows "upload.host" each time the
     * upload manager is built.
     */
    public static String ALBUM_DNAME = albumDomain(System.getProperty("upload.host"));

    private static final String ACCESS_KEY = "YOUR_QINIU_ACCESS_KEY";
    private static final String SECRET_KEY = "YOUR_QINIU_SECRET_KEY";
    /** Seconds an upload token stays valid. */
    private static final long TOKEN_LIFETIME = 3600;
    /** The SDK's zone query host as it stood before any custom upload host was applied. */
    private static final String DEFAULT_PRE_QUERY_HOST = com.qiniu.android.collect.Config.preQueryHost;

    private static QinNiusYunUtils instance;

    private UploadManager uploadManager;
    private String uploadHost;

    public static synchronized QinNiusYunUtils getInstance() {
        if (instance == null) {
            instance = new QinNiusYunUtils();
        }
        return instance;
    }

    private static String albumDomain(String host) {
        return host == null ? "http://images.app.example/" : "http://" + host + "/";
    }

    public synchronized UploadManager uploadManager() {
        String host = System.getProperty("upload.host");
        if (uploadManager == null || (host == null ? uploadHost != null : !host.equals(uploadHost))) {
            Configuration.Builder builder = new Configuration.Builder();
            if (host != null) {
                builder.zone(new FixedZone(new String[]{host})).useHttps(false);
                // The SDK's zone query goes to the same host instead of Qiniu's.
                com.qiniu.android.collect.Config.preQueryHost = host;
            } else {
                com.qiniu.android.collect.Config.preQueryHost = DEFAULT_PRE_QUERY_HOST;
            }
            uploadManager = new UploadManager(builder.build());
            uploadHost = host;
            ALBUM_DNAME = albumDomain(host);
        }
        return uploadManager;
    }

    /**
     * accessKey:sign:policy, where policy is the URL-safe Base64 of {"scope":bucket,"deadline":...}
     * and sign the URL-safe Base64 of its HMAC-SHA1 under the secret key.
     */
    public String getToken(String bucket) {
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME;
        String policy = UrlSafeBase64.encodeToString("{\"scope\":\"" + bucket + "\",\"deadline\":" + deadline + "}");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = UrlSafeBase64.encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
            return ACCESS_KEY + ":" + sign + ":" + policy;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
