/*
 * The two orientations, portrait and landscape, that the viewer distinguishes.
 */
package app.viewer5

enum class Orientation2 {
    Portrait,
    Landscape,
}
