package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Launch

/**
 * onFailure reports that no launch info came; it carries no error message.
 */
interface LaunchCallback {
    fun onFailure()
    fun onLaunch(launch: Launch)
}
