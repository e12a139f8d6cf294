/*
 * A mutable, in-memory EnabledFlag whose isEnabled reads and writes a private field that starts as
 * false.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.billing2.EnabledFlag

class FlagState: EnabledFlag {
    private var checked = false

    override var isEnabled: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}
