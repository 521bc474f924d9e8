/*
 * Lazily skips the first count elements of a wrapped sequence. Each iterator discards them on its
 * first hasNext or next call. drop() folds further drops into a single count.
 */
package unnamed

/**
 * A sequence that skips the first [count] values of the underlying [sequence] and yields the rest.
 */
internal class DropSequence<T> : Sequence<T>, DropTakeSequence<T> {
    private val sequence: Sequence<T>
    private val count: Int

    constructor(sequence: Sequence<T>, count: Int) {
        require(count >= 0) { "count must be non-negative, but was $count." }
        this.sequence = sequence
        this.count = count
    }

    private class DropIterator<T>(dropSequence: DropSequence<T>) : Iterator<T> {
        private var left = 0
        private val iterator: Iterator<T>
        override fun hasNext(): Boolean {
            drop() // first drop
            return iterator.hasNext()
        }

        override fun next(): T {
            drop() // first drop
            return iterator.next()
        }

        /**
         * Stops when left reaches 0 or the source runs out, so a source shorter than count yields
         * nothing.
         */
        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        init {
            iterator = dropSequence.sequence.iterator()
            left = dropSequence.count
        }
    }

    override fun iterator(): Iterator<T> {
        return DropIterator(this)
    }

    override fun drop(n: Int): Sequence<T> {
        val newCount: Int = count + n
        // A negative sum means count + n overflowed, so this sequence is wrapped instead of
        // merged; for example, count 3 and n 2 give DropSequence(sequence, 5).
        return if (newCount < 0) DropSequence<T>(this, n) else DropSequence<T>(sequence, newCount)
    }

}
