package a1617wan.cynorix.combo.kotlin.manager

import a1617wan.cynorix.combo.kotlin.callback.Reloadable

/**
 * Holds at most one Reloadable. A later setListener replaces the earlier one.
 */
object ReloadManager {
    private var listener: Reloadable? = null
    fun setListener(listener: Reloadable) {
        this.listener = listener
    }
    /**
     * Clears the stored listener when it is the one given.
     */
    fun unregisterListener(listener: Reloadable) {
        if (this.listener === listener) this.listener = null
    }
    /**
     * Does nothing when no listener has been set.
     */
    fun reload() {
        listener?.reload()
    }
}
