/*
 * Stateless layout helpers for showing a tinted progress dialog, resizing a view's height or
 * margins, scaling a value by screen density and reading the status bar height. SortFragment
 * combines getStatusBarHeight with setViewHeight to size its title bar.
 */
package a1617wan.cynorix.combo.kotlin.util

import a1617wan.cynorix.combo.R

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.cy.dialog.progress.ProgressDialog

object LayoutHelper {
    fun showProgressDialog(context: Activity): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.color_iv(Color.WHITE).colors_progress(intArrayOf(context.resources.getColor(R.color.colorPrimary))).color_bg_progress(-1).show()
        return dialog
    }

    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        // The view must already have layout params; assigning them back makes the view request a
        // new layout.
        params.height = height
        view.layoutParams = params
    }

    fun scaleByDensity(context: Context, value: Int): Int {
        val densityDpi = context.resources.displayMetrics.densityDpi

        // Example: 480 dpi gives value × 3, 320 gives × 2, 640 gives × 4, and 360 falls to else
        // and gives × 3.
        return when (densityDpi) {
            in 400..500 -> value * 3
            in 300..350 -> value * 2
            in 600..660 -> value * 4
            else -> value * 3
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        // getIdentifier returns 0 when the resource is absent, so the height stays 0.
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun setViewMargins(v: View, l: Int, t: Int, r: Int, b: Int){
        // Views whose params carry no margins are left unchanged.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.layoutParams = p
        }
    }
}
