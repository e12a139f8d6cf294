/*
 * Describes view padding as four values whose unit Type gives as pixels, dp or dimension resource
 * ids, and applies it to a View. applyToView first resolves the values to pixels, then sets them
 * as relative padding. Resolving returns a new Px padding that keeps the unresolved one in
 * original, and original also takes part in equals and hashCode.
 */
package app.view

import android.content.res.Resources
import android.view.View

class Padding(
    private val start: Int,
    private val top: Int,
    private val end: Int,
    private val bottom: Int,
    private val type: Type,
    private val original: Padding? = null,
) {
    fun applyToView(view: View) {
        val resources = view.resources
        val resolved = resolve(resources)
        // Relative padding follows layout direction, so in right-to-left layouts start is the
        // right edge.
        view.setPaddingRelative(
            resolved.start,
            resolved.top,
            resolved.end,
            resolved.bottom,
        )
    }

    /** Converts this padding to pixel values, keeping the unconverted padding as [original]. */
    fun resolve(resources: Resources): Padding {
        return when (type) {
            // Px padding comes back unchanged, so resolving it again returns the same object.
            Type.Px -> this
            // Example: Dp padding (8, 4, 8, 4) at density 1.5 becomes Px (12, 6, 12, 6).
            Type.Dp ->
                Padding(
                    DimensionUtils.dpToPx(resources, start),
                    DimensionUtils.dpToPx(resources, top),
                    DimensionUtils.dpToPx(resources, end),
                    DimensionUtils.dpToPx(resources, bottom),
                    type = Type.Px,
                    original = this,
                )
            // Each field holds a resource id here; id 0 resolves to 0 px, so a side can be left
            // without padding.
            Type.Resource ->
                Padding(
                    DimensionUtils.resToPx(resources, start),
                    DimensionUtils.resToPx(resources, top),
                    DimensionUtils.resToPx(resources, end),
                    DimensionUtils.resToPx(resources, bottom),
                    type = Type.Px,
                    original = this,
                )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Padding) return false
        if (start != other.start) return false
        if (top != other.top) return false
        if (end != other.end) return false
        if (bottom != other.bottom) return false
        if (type != other.type) return false
        // Two Px paddings with equal pixel values still differ when only one came from resolve and
        // carries an original.
        if (original != other.original) return false
        return true
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + top
        result = 31 * result + end
        result = 31 * result + bottom
        result = 31 * result + type.hashCode()
        result = 31 * result + (original?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Padding(start=$start, top=$top, end=$end, bottom=$bottom, type=$type, original=$original)"
    }

    companion object {
        /**
         * Every field is a val, so this single zero instance is shared by all getZero callers.
         */
        private val ZERO = Padding(0, 0, 0, 0, Type.Px)

        fun getZero(): Padding = ZERO

        /**
         * Takes dimension resource ids rather than sizes; pass 0 for a side that needs no padding.
         */
        fun fromResources(
            startResId: Int,
            topResId: Int,
            endResId: Int,
            bottomResId: Int,
        ): Padding {
            return Padding(
                start = startResId,
                top = topResId,
                end = endResId,
                bottom = bottomResId,
                type = Type.Resource,
            )
        }
    }

    enum class Type {
        Px,
        Dp,
        Resource,
    }
}
