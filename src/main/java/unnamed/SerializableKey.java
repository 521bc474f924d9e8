/*
 * Serializable base holding a key string; on deserialization the object is replaced by the logger
 * LoggerFactory returns for that key.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class SerializableKey implements Logger, Serializable {

    public static final long serialVersionUID = 7535258609338176893L;
    public String key;

    public String getKey() {
        return key;
    }

    public Object readResolve() throws ObjectStreamException {

        return LoggerFactory.getLogger(getKey());
    }
}
