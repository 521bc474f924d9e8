package unnamed;

/**
 * The model ResourceStreamLoader loads: the path of an encrypted local resource. Two models with
 * the same url are equal, so they share one cache entry.
 */
public class ResourceModel {
    public final String url;

    public ResourceModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceModel && (url == null ? ((ResourceModel) o).url == null : url.equals(((ResourceModel) o).url));
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
