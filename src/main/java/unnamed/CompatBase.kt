/*
 * Open subclass of RangeChecks that adds no members of its own.
 */
package unnamed

public open class CompatBase : RangeChecks()
