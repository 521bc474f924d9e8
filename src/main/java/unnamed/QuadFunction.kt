/*
 * Generic four-argument function interface whose invoke operator lets instances be called like
 * functions.
 */
package unnamed

interface QuadFunction<T, U, V, W, R> {
    operator fun invoke(t: T, u: U, v: V, w: W): R
}
