package unnamed

import java.util.Comparator

object NaturalComparator : Comparator<Comparable<Any>> {

    /**
     * Each call returns the shared ReverseComparableComparator object instead of building a new comparator.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any>> = ReverseComparableComparator as Comparator<Comparable<Any>>

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
