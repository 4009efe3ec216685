package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.LaunchCallback
import a1617wan.cynorix.combo.kotlin.callback.UpdateAppCallback

/**
 * Application-level requests. Results come back through the callback passed in.
 */
interface AppCallbacks {

    fun launch(callback: LaunchCallback)

    /**
     * The installed versionCode is passed through as given. UpdateChecker sends the value from
     * ASystem.getAppVersionCode(context) converted to Int.
     */
    fun updateApp(versionCode: Int, callback: UpdateAppCallback)
}
