/*
 * Request keys for fragment results; each constant's name serves as the key string.
 */
package app.navigation4

enum class FragmentRequestKey {
    MyListBonusFragmentRequestKey,
}
