package unnamed

abstract class IntIterator : Iterator<Int> {
    // Provide next() implementation returning nextInt()
    override fun next() = nextInt()

    // Leave nextInt() abstract
    abstract fun nextInt(): Int
}
