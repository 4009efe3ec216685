package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.HomeCallback

/**
 * Two overloads: paged by homeId, or filtered by category and tag text.
 */
interface HomeCallbacks {
    fun home(homeId: Int, page: Int, size: Int, callback: HomeCallback)
    fun home(categoryId: Int, tagText: String, callback: HomeCallback)
}
