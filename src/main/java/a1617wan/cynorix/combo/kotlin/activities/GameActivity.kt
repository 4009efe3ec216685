/*
 * Shows the game layout with a close button that finishes the screen, its top margin set to the
 * status bar height.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import app.cynorix.combo.util.LoadingUtil
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_game.*

class GameActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        LoadingUtil.setViewMargins(close,0,LoadingUtil.getStatusBarHeight(this),0,0)
        close.setOnClickListener { finish() }
    }
}
