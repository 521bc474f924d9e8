package unnamed

/**
 * A sequence that can fold a further drop into itself instead of wrapping one more sequence.
 */
internal interface DropTakeSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
