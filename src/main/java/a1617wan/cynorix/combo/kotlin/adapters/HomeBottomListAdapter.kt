/*
 * Binds each Game to one of four row layouts chosen by the holder's view type, which the
 * multi-item base adapter takes from the item itself. Type 0 shows name, summary, icon, up to
 * three tags and a start button. That button's label, detail text and click target depend on
 * system_type and on the UserSession checks. Type 1 shows a status badge, type 2 an image banner
 * that opens a detail page by gid, and type 3 wires three fixed shortcut buttons. Holders are
 * recycled, so every bind sets visibility, text and listeners afresh.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import a1617wan.cynorix.combo.activity.LoginActivity
import a1617wan.cynorix.combo.activity.RankActivity
import a1617wan.cynorix.combo.activity.X5_Activity
import a1617wan.cynorix.combo.kotlin.activities.GameActivity
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.util.UserSession

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gushenge.atools.ui.ArcButton

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.startActivity

class HomeBottomListAdapter( data: List<Game>) : BaseMultiItemQuickAdapter<Game, BaseViewHolder>(data) {

    /**
     * Registers a layout for each view type number 0 to 3; convert switches on the same numbers.
     */
    init {
        addItemType(0, R.layout.frag_home_game_item)
        addItemType(1, R.layout.frag_home_notice_item)
        addItemType(2, R.layout.frag_home_game_ad)
        addItemType(3, R.layout.frag_home_game_function)
    }

    /**
     * Runs for every bind of a possibly recycled holder, so each view state a branch can change is
     * set again here.
     */
    override fun convert(helper: BaseViewHolder, item: Game?) {
        when (helper.itemViewType) {
            0 -> {
                val root = helper.getView<RelativeLayout>(R.id.root)
                val bq1 = helper.getView<TextView>(R.id.bq1)
                val bq2 = helper.getView<TextView>(R.id.bq2)
                val bq3 = helper.getView<TextView>(R.id.bq3)
                val bq = helper.getView<LinearLayout>(R.id.bq)
                val desc = helper.getView<TextView>(R.id.desc)
                val start = helper.getView<Button>(R.id.start)
                helper.setText(R.id.name, item?.name)
                        .setText(R.id.desc, item?.summary)
                        .setBackgroundRes(
                                R.id.start,
                                R.drawable.button_bg
                        )
                Glide.with(mContext).load(item?.icon ?: "").into(helper.getView<ImageView>(R.id.image))
                // Tapping anywhere on the row opens the detail page with the item's id under "id"
                // whether or not a user is logged in; only the start button is gated by the
                // session.
                root.setOnClickListener { v: View? -> mContext.startActivity<GamesXQActivity>("id" to item?.id) }
                // When tags exist, the tag row replaces the description; otherwise the reverse.
                // Both visibilities are set in each branch so a recycled row never shows both.
                if (item?.biaoqian != null && !item.biaoqian.isNullOrEmpty()) {
                    bq.visibility = View.VISIBLE
                    desc.visibility = View.GONE
                    item.biaoqian?.let { biaoqian ->
                        bq1.visibility = View.GONE
                        bq2.visibility = View.GONE
                        bq3.visibility = View.GONE
                        // A list of more than three tags matches no case, so the tag row is
                        // visible but all three tag views stay hidden.
                        when (biaoqian.size) {
                            1 -> {
                                bq1.visibility = View.VISIBLE
                                bq1.text = biaoqian[0]
                            }
                            2 -> {
                                bq1.visibility = View.VISIBLE
                                bq2.visibility = View.VISIBLE
                                bq1.text = biaoqian[0]
                                bq2.text = biaoqian[1]
                            }
                            3 -> {
                                bq1.visibility = View.VISIBLE
                                bq3.visibility = View.VISIBLE
                                bq2.visibility = View.VISIBLE
                                bq1.text = biaoqian[0]
                                bq2.text = biaoqian[1]
                                bq3.text = biaoqian[2]
                            }
                        }
                    }
                } else {
                    bq.visibility = View.GONE
                    desc.visibility = View.VISIBLE
                }
                item?.let {
                    // Only system_type "1" and "2" set the detail text, the start label and a
                    // start listener; any other value leaves them as they were.
                    when (it.system_type) {
                        "1" -> {
                            // With size 120, type "RPG" and number 5000, the detail text reads
                            // "120M | RPG  5000次下载".
                            helper.setText(R.id.type, item.size.toString() + "M | " + item.type + "  " + item.number + "次下载")
                                    .setText(R.id.start, "查看")
                            // A new UserSession is built at click time, so the check reflects the
                            // session state when the button is pressed. Allowed users go to the
                            // detail page; others go to login.
                            start.setOnClickListener { if (UserSession().isSubAllowed()) {
                                mContext.startActivity<GamesXQActivity>("id" to item.id)
                            } else {
                                mContext.startActivity<LoginActivity>()
                            } }
                        }
                        "2" -> {
                            helper.setText(R.id.type, item.number.toString() + "人玩过 | " + item.type)
                                    .setText(R.id.start, "打开")
                            start.setOnClickListener {
                                // A logged-in user opens X5_Activity with "type" (default "2" when
                                // the item's type is null) and "gid" set to the item id; others go
                                // to login.
                                if (UserSession().isLoggedIn()){
                                    val intent = Intent(mContext,X5_Activity::class.java)
                                    if (item.type == null) intent.putExtra("type","2")
                                    else intent.putExtra("type",item.type.toString())
                                    intent.putExtra("gid",item.id)
                                    mContext.startActivity(intent)
                                }else{
                                    mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                                }
                            }
                        }
                    }
                }

            }
            // For type2, a null system_type makes equals return false, so it gets the same label
            // as any value other than "1".
            1 -> {
                val state = helper.getView<ArcButton>(R.id.state)
                helper.setText(R.id.state, item?.shangjia)
                        .setText(R.id.name, item?.name)
                        .setText(R.id.type, item?.type)
                        .setText(R.id.time, item?.shoufa)
                        .setText(R.id.type2, if (item?.system_type.equals("1")) { "网络游戏" }else{"H5游戏"})
                Glide.with(mContext).load(item?.icon).into(helper.getView<ImageView>(R.id.image))
                // Only the exact status "已上线" gets the solid bg_ae color; any other status,
                // including null, gets the button_bg drawable. Text is white in both cases.
                if (item?.shangjia.equals("已上线")) {
                    state.backgroundColor = mContext.resources.getColor(R.color.bg_ae)
                } else {
                    state.backgroundDrawable = mContext.resources.getDrawable(R.drawable.button_bg)
                }
                state.setTextColor(Color.WHITE)
            }
            // Banner rows load image rather than icon and open the detail page with gid rather
            // than id.
            2 -> {
                Glide.with(mContext).load(item?.image).into(helper.getView<ImageView>(R.id.image))
                helper.setText(R.id.type,item?.type)
                        .setText(R.id.text,item?.name)
                        .getView<LinearLayout>(R.id.root).setOnClickListener {
                            mContext.startActivity<GamesXQActivity>("id" to item?.gid)
                        }
            }
            // Shortcut rows ignore the item's data. fun1 and fun3 open screens, and fun2 only
            // shows a toast.
            3->{
                helper.getView<ImageView>(R.id.fun1).setOnClickListener {
                    mContext.startActivity<GameActivity>()
                }
                helper.getView<ImageView>(R.id.fun2).setOnClickListener {
                    Toast.makeText(mContext,"暂未开放",Toast.LENGTH_SHORT).show()
                }
                helper.getView<ImageView>(R.id.fun3).setOnClickListener {
                    mContext.startActivity<RankActivity>()
                }
            }
        }
    }
}
