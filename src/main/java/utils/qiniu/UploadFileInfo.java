package utils.qiniu;

/**
 * One finished upload: the file's public URL, its bucket and key, and what was uploaded (a path or
 * the bytes).
 */
public class UploadFileInfo<T> {

    public String url;
    public String bucket;
    public String key;
    public T data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(T data) {
        this.data = data;
    }
}
