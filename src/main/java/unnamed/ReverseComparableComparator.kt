/*
 * Orders comparables in descending order by swapping arguments, and its reverse is
 * NaturalComparator.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
public object ReverseComparableComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalComparator

}
