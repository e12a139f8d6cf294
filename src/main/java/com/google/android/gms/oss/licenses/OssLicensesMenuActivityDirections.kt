/*
 * Declares a class that cannot be instantiated outside itself, exposing only an empty companion
 * object.
 */
package com.google.android.gms.oss.licenses

class OssLicensesMenuActivityDirections private constructor() {
    companion object
}
