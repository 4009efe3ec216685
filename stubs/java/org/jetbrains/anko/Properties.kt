// Stand-in for Anko 0.10.8 (org.jetbrains.anko) view properties; r0 and c0 are the obfuscated property files the callers name.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

/** Sdk2xPropertiesKt under its obfuscated name: a = set View.backgroundColor. */
object r0 {
    @JvmStatic
    fun a(view: View, color: Int) = view.setBackgroundColor(color)
}

/** CustomViewPropertiesKt under its obfuscated name: a = set View.backgroundDrawable. */
object c0 {
    @JvmStatic
    fun a(view: View, drawable: Drawable?) = view.setBackground(drawable)
}
