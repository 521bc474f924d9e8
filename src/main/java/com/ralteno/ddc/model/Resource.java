/*
 * Wraps a request result as an immutable status, payload, numeric code and message. The factories
 * choose the status, and success and loading use ErrorCode.NONE_ERROR's code. The constructor
 * derives the message from the code through ErrorCode, so callers never supply a message
 * themselves.
 */
package com.ralteno.ddc.model;

public class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;
    public final int code;

    /**
     * Returns a successful [Resource] holding the given [data][data].
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, ErrorCode.NONE_ERROR.getCode());
    }

    /**
     * Returns an error [Resource] with the given [code][code] and an optional [data][data].
     */
    public static <T> Resource<T> error(int code, T data) {
        return new Resource<>(Status.ERROR, data, code);
    }

    /**
     * Returns a loading [Resource] holding the given [data][data].
     */
    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, ErrorCode.NONE_ERROR.getCode());
    }

    public Resource(Status status, T data, int code) {
        this.status = status;
        this.data = data;
        this.code = code;
        // Because the message comes only from ErrorCode.fromCode, it always matches the code
        // given.
        this.message = ErrorCode.fromCode(code).getMessage();
    }

    /**
     * Equality compares status, message and data but not code. So two error Resources whose
     * different codes map to the same message are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Resource.class != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // status must be non-null here. With a null message and null data, the result is
        // 31*31*status.hashCode(), which is 961 times the status hash.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
