/*
 * Sets up a builder and a coroutine scope. registerComponents chains fixed registrations, and
 * configureBuilder adds fetchers and mappers gathered from n0.a0_2 only when t_2.a accepts the
 * options. Each list is sorted by its comparator before use, and the scope's exception handler
 * discards every exception it receives.
 */
package app.milatro

import android.graphics.Bitmap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import okio.Path
import ss.m0_2
import ss.p0_2
import ss.q0_2
import ss.x2_2
import app.milatro.h0_2
import app.milatro.t_2
import app.milatro.w_2

/**
 * scope を生成
 */
fun createScope(logger: n0.t_2?): p0_2 = createLoggingScope(logger)

/**
 * 各種サービスの登録
 */
fun h.a_2.registerComponents(): h.a_2 {
  return i(c0.f(), String::class)
    .i(c0.d_2(), Path::class)
    .h(b0.b_2(), h0_2::class)
    .h(b0.d_2(), h0_2::class)
    .k(z.k.a_2(), h0_2::class)
    .k(z.c_2.a_2(), ByteArray::class)
    .k(z.g.b_2(), h0_2::class)
    .k(z.b_2.a_2(), Bitmap::class)
}

/**
 * オプションが有効なときにサービスの一覧を登録
 */
fun h.a_2.configureBuilder(
  options: w_2.a_2,
): h.a_2 {
  // When t_2.a returns false, the receiver is returned unchanged, so no services are added.
  return if (t_2.a(options)) {
    apply {
      o { fetcherServices() }
      n { mapperServices() }
    }
  }
  else {
    this
  }
}

private fun fetcherServices() = n0.a0_2
  .f()
  .sortedWith(FetcherPriorityComparator())
  .mapNotNull {
    // The cast lets b() and type() be read together; entries missing either are dropped by
    // mapNotNull, which keeps the sorted order.
    @Suppress("UNCHECKED_CAST")
    val target = it as n0.i<Any>
    val fetcher = target.b()
    if (fetcher == null) {
      null
    }
    else {
      val type = target.type()
      if (type == null) {
        null
      }
      else {
        Pair(fetcher, type)
      }
    }
  }

private fun mapperServices() = n0.a0_2
  .e()
  .sortedWith(MapperPriorityComparator())
  .mapNotNull { it.b() }

private fun createLoggingScope(logger: n0.t_2?): p0_2 = q0_2.a(x2_2.b() + createLoggingExceptionHandler(logger))

private fun createLoggingExceptionHandler(logger: n0.t_2?) = object : AbstractCoroutineContextElement(m0_2.g9),
  m0_2 {
  override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}

// 優先度の高い順に並べる
private class FetcherPriorityComparator : Comparator<n0.i<*>> {
  /**
   * Passing o2 before o1 reverses the order that d gives.
   */
  override fun compare(o1: n0.i<*>, o2: n0.i<*>): Int = pp.a_2.d(o2.a(), o1.a())
}

// 優先度の高い順に並べる
private class MapperPriorityComparator : Comparator<n0.f> {
  override fun compare(o1: n0.f, o2: n0.f): Int = pp.a_2.d(o2.a(), o1.a())
}
