/*
 * Binds each Game in a search result list to a row showing its name, summary, icon, a tag row and
 * a button. Tapping either the row or the button opens GamesXQActivity with the game's id under
 * "id". When the game has tags, up to three tag views replace the summary. Without tags, the
 * summary is shown and the tag row is hidden.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import a1617wan.cynorix.combo.kotlin.beans.Game
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.startActivity

class SearchAdapter(res: Int, games: List<Game>) : BaseQuickAdapter<Game, BaseViewHolder>(res, games) {
    override fun convert(helper: BaseViewHolder, item: Game) {
        val root=helper.getView<RelativeLayout>(R.id.root)
        val bq1=helper.getView<TextView>(R.id.bq1)
        val bq2=helper.getView<TextView>(R.id.bq2)
        val bq3=helper.getView<TextView>(R.id.bq3)
        val bq=helper.getView<LinearLayout>(R.id.bq)
        val desc=helper.getView<TextView>(R.id.desc)
        val btn=helper.getView<Button>(R.id.start)
        helper.setText(R.id.name,item.name)
                .setText(R.id.desc,item.summary)

        // A null icon is swapped for an empty string before Glide loads it.
        Glide.with(mContext).load(item.icon?:"").into(helper.getView<ImageView>(R.id.image))
        btn.text="查看"
        // Both listeners are set on every bind, so a recycled row never opens the game it showed
        // before.
        root.setOnClickListener {
            mContext.startActivity<GamesXQActivity>("id" to item.id)
        }
        btn.setOnClickListener {
            mContext.startActivity<GamesXQActivity>("id" to item.id)
        }
        // Each branch sets both visibilities, so a recycled row never keeps the tag or summary
        // state from an earlier game.
        if(item.biaoqian==null||(item.biaoqian?.isEmpty()?:true)){
            bq.visibility = View.GONE
            desc.visibility = View.VISIBLE
        }else{
            bq.visibility = View.VISIBLE
            desc.visibility = View.GONE
            // Only the tag views for sizes 1 to 3 are made visible; other sizes show the tag row
            // without any tag view. All are hidden first, so a recycled row keeps no earlier tags.
            bq1.visibility=View.GONE
            bq2.visibility=View.GONE
            bq3.visibility=View.GONE
            // Example: the tags ["a", "b"] give size 2, so bq1 shows "a" and bq2 shows "b", while
            // bq3 stays hidden from the reset above.
            when(item.biaoqian?.size?:0){
                3->{
                    bq1.visibility=View.VISIBLE
                    bq3.visibility=View.VISIBLE
                    bq2.visibility=View.VISIBLE
                    bq1.text=item.biaoqian?.get(0)?:""
                    bq2.text=item.biaoqian?.get(1)?:""
                    bq3.text=item.biaoqian?.get(2)?:""
                }
                2->{
                    bq1.visibility=View.VISIBLE
                    bq2.visibility=View.VISIBLE
                    bq1.text=item.biaoqian?.get(0)?:""
                    bq2.text=item.biaoqian?.get(1)?:""
                }
                1->{
                    bq1.visibility=View.VISIBLE
                    bq1.text=item.biaoqian?.get(0)?:""
                }
                else ->{

                }
            }
        }

    }


}
