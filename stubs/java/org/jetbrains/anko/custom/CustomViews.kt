// Stand-in for Anko 0.10.8 (org.jetbrains.anko.custom): ankoView, adding a view made by a factory to this parent.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper

fun <T : View> ViewGroup.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = if (theme != 0) ContextThemeWrapper(context, theme) else context
    val view = factory(ctx)
    view.init()
    addView(view)
    return view
}
