package unnamed

import java.io.Serializable

/**
 * Holder of the failure box that ResultKt stores in place of a value.
 */
class Result {
    /**
     * A failed result: it keeps the exception that rethrowIfFailure throws again.
     */
    class Failure(@JvmField val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
