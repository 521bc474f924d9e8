package unnamed;

/**
 * A remote user's identity (package name, PID and UID), as SessionUserInfo holds it: StringIntKey below
 * API 28, RemoteUser from 28 on. Two keys match through equals and hashCode.
 */
public interface CacheKey {
}
