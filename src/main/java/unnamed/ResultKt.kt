package unnamed

@PublishedApi
internal fun rethrowIfFailure(o: Any) {
    // Failures are boxed in Result.Failure; any other value passes through without an exception.
    if (o is Result.Failure) throw o.exception
}

/**
 * Creates the failure marker [Result.Failure] holding the specified [exception].
 */
@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)
