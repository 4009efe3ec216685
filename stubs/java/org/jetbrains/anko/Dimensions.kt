// Stand-in for Anko 0.10.8 (org.jetbrains.anko) dimensions; g0 is the obfuscated DimensionsKt the callers name.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** DimensionsKt under its obfuscated name: b = dip, e = sp. */
object g0 {
    @JvmStatic
    fun b(ctx: Context, value: Int): Int = ctx.dip(value)

    @JvmStatic
    fun e(ctx: Context, value: Int): Int = (value * ctx.resources.displayMetrics.scaledDensity).toInt()
}
