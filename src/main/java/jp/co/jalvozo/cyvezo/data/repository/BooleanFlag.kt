/*
 * Keeps a FeatureFlag's on/off state in memory only; it starts disabled and isEnabled reads and
 * writes it directly.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.billing2.FeatureFlag

class BooleanFlag : FeatureFlag {

    private var enabled: Boolean = false

    override var isEnabled: Boolean
        get() = enabled
        set(enable) {
        enabled = enable
    }
}
