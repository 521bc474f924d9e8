// Stand-in for the Xiaomi push SDK's connection options (not served): a payload is built with them; the stand-in holds none.
package unnamed;

public class ConnectionOptions {
}
