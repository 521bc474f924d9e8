/*
 * optimizeReadOnlySet replaces empty or single-element sets with compact copies; setOf returns
 * emptySet when given no arguments.
 */
package unnamed

public fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    1 -> setOf(iterator().next())
    else -> this
}

public fun <T> setOf(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()
