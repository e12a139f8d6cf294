package app.graphql.adapter2

import app.cyvezo.schema.ImageBannerFileType
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object SortOrderAdapter: a_2<ImageBannerFileType> {
    override fun a(reader: f, customScalarAdapters: v_2): ImageBannerFileType {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return ImageBannerFileType.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: ImageBannerFileType) {
        writer.i0(value.rawValue)
    }
}
