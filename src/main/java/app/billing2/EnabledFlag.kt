/*
 * A contract for one read-write Boolean on/off switch.
 */
package app.billing2

interface EnabledFlag {
    var isEnabled: Boolean
}
