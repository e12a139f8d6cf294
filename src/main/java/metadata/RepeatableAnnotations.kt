/*
 * Keeps a set of b_2 values mapped from six b0_2 fields, plus one value mapped from b0_2.j, and
 * tests a class by passing a callback object to its c method.
 */
package metadata

import hr.s
import or.b_2
import pq.z0_2
import yq.a0_2
import yq.b0_2

/**
 * リピート可能アノテーションに関するクラスIDを保持する
 */
object RepeatableAnnotations {

    /** 特別扱いするアノテーションのクラスID */
    val annotationClassIds: Set<b_2> =
        listOf(b0_2.a, b0_2.k, b0_2.l, b0_2.d, b0_2.f_3, b0_2.i)
            .mapTo(mutableSetOf(), b_2::m)

    /** リピート可能アノテーションのクラスID */
    val repeatableAnnotationId: b_2 = b_2.m(b0_2.j)

    /**
     * [klass] に付与されたアノテーションのいずれかが特定のクラスIDと一致するかを判定する
     */
    fun hasRepeatableAnnotation(klass: s): Boolean {
        var found = false

        klass.c(object : s.c_2 {
            override fun a() = Unit

            override fun c(classId: b_2, source: z0_2): s.a_2? {
                // Sets the flag only when classId equals a0_2.a.a(). Since found is read right
                // after klass.c returns, only callbacks made during that call count.
                if (classId == a0_2.a.a()) {
                    found = true
                }
                return null
            }
        }, null)

        return found
    }
}
