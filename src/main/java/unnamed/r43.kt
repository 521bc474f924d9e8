package unnamed

import java.io.Serializable

/**
 * Holder of the failure box that ResultKt stores in place of a value.
 */
class r43 {
    /**
     * A failed result: it keeps the exception that rethrowIfFailure throws again.
     */
    class o0o0o(@JvmField val o0o0o: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is o0o0o && o0o0o == other.o0o0o
        override fun hashCode(): Int = o0o0o.hashCode()
        override fun toString(): String = "Failure($o0o0o)"
    }
}
