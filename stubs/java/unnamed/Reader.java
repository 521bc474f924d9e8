// Stands in for Xiaomi push's packet reader, which reads until its connection closes.
package unnamed;

public interface Reader {
    void read() throws Exception;
}
