// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpUrlSource (com.danikula:videocache is on no registry).
package unnamed;

/** The remote source of one URL, with the stores it reads source info and headers from. */
public final class ServerConfig {

    public final String url;
    public final Object sourceInfoStorage;
    public final Object headerInjector;

    public ServerConfig(String url, Object sourceInfoStorage, Object headerInjector) {
        this.url = url;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
