package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.HomeCallback

/**
 * Two overloads: one page of a bottom tab of a top tab type, or a top tab type for a device id.
 */
interface HomeCallbacks {
    fun home(type: Int, tab: Int, page: Int, callback: HomeCallback)
    fun home(type: Int, deviceId: String, callback: HomeCallback)
}
