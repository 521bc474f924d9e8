package unnamed

@PublishedApi
internal fun rethrowIfFailure(o: Any) {
    // Failures are boxed in r43.o0o0o; any other value passes through without an exception.
    if (o is r43.o0o0o) throw o.o0o0o
}

/**
 * Creates the failure marker [r43.o0o0o] holding the specified [exception].
 */
@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    r43.o0o0o(exception)
