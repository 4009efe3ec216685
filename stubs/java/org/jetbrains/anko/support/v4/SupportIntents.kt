// Stand-in for Anko 0.10.8 support-v4 commons (org.jetbrains.anko.support.v4): startActivity for androidx Fragments.
package org.jetbrains.anko.support.v4

import android.app.Activity
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoInternals

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    requireActivity().startActivity(AnkoInternals.createIntent(requireActivity(), T::class.java, params))
