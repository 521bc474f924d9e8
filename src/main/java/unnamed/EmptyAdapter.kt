/*
 * Open subclass of AdapterBase that adds no members and can be extended.
 */
package unnamed

open class EmptyAdapter : AdapterBase()
