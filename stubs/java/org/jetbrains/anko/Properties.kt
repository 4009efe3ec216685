// Stand-in for Anko 0.10.8 (org.jetbrains.anko) view properties: only the members this app calls.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

/** Set only, as in Anko. */
var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setBackgroundColor(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) = setBackground(value)
