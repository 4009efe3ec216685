package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Launch

/**
 * onStart precedes onLaunch; no error method exists for reporting a failure.
 */
interface LaunchCallback {
    fun onStart()
    fun onLaunch(launch: Launch)
}
