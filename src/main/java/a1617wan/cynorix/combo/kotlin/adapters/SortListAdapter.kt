/*
 * Binds each Game in a category list to a row with name, summary, score, icon, tags and an action
 * button, following the same tag rules as SearchAdapter. Tapping the row opens GamesXQActivity
 * with the game's id. What the button does depends on system_type: "1" shows the size in megabytes
 * and opens the detail screen when UserSession allows it, while "2" shows a play count and opens
 * X5_Activity for logged-in users. In either case, other users are sent to LoginActivity. Any
 * other system_type leaves the button's label and listener as they were.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import a1617wan.cynorix.combo.activity.LoginActivity
import a1617wan.cynorix.combo.activity.X5_Activity
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.util.UserSession
import android.content.Intent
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

//内容适配器
class SortListAdapter(
    res: Int,
    beans: MutableList<Game>
) : BaseQuickAdapter<Game, BaseViewHolder>(res, beans) {


    override fun convert(helper: BaseViewHolder, item: Game?) {

        val root = helper.getView<RelativeLayout>(R.id.root)
        val bq1 = helper.getView<TextView>(R.id.bq1)
        val bq2 = helper.getView<TextView>(R.id.bq2)
        val bq3 = helper.getView<TextView>(R.id.bq3)
        val bq = helper.getView<LinearLayout>(R.id.bq)
        val desc = helper.getView<TextView>(R.id.desc)
        val btn = helper.getView<Button>(R.id.start)
        // Every access uses ?. because item may be null; in that case null texts are set and the
        // listeners pass a null id.
        helper.setText(R.id.name, item?.name)
            .setText(R.id.desc, item?.summary)
            .setText(R.id.score, item?.point)
        Glide.with(mContext).load(item?.icon ?: "").into(helper.getView<ImageView>(R.id.image))
        root.setOnClickListener {
            mContext.startActivity<GamesXQActivity>("id" to item?.id)
        }

        // A null or empty tag list shows the summary instead of tags; as in SearchAdapter, every
        // tag view is hidden before the used ones are shown.
        if (item?.biaoqian == null || (item?.biaoqian?.isEmpty() ?: true)) {
            bq.visibility = View.GONE
            desc.visibility = View.VISIBLE
        } else {
            bq.visibility = View.VISIBLE
            desc.visibility = View.GONE
            bq1.visibility = View.GONE
            bq2.visibility = View.GONE
            bq3.visibility = View.GONE
            when (item?.biaoqian?.size ?: 0) {
                3 -> {
                    bq1.visibility = View.VISIBLE
                    bq3.visibility = View.VISIBLE
                    bq2.visibility = View.VISIBLE
                    bq1.text = item?.biaoqian?.get(0) ?: ""
                    bq2.text = item?.biaoqian?.get(1) ?: ""
                    bq3.text = item?.biaoqian?.get(2) ?: ""
                }
                2 -> {
                    bq1.visibility = View.VISIBLE
                    bq2.visibility = View.VISIBLE
                    bq1.text = item?.biaoqian?.get(0) ?: ""
                    bq2.text = item?.biaoqian?.get(1) ?: ""
                }
                1 -> {
                    bq1.visibility = View.VISIBLE
                    bq1.text = item?.biaoqian?.get(0) ?: ""
                }
                else -> {

                }
            }
        }

        // The size text, button label and button listener are set only in the two branches, so for
        // other types they keep what the recycled row last had.
        when (item?.system_type) {
            "1" -> {
                // Example: a size of 35 is shown as "35M".
                helper.setText(R.id.size, "${item?.size}M")
                btn.text = "查看"
                btn.setOnClickListener {
                    // UserSession is created inside the listener, so the check runs on each tap
                    // rather than when the row is bound.
                    if (UserSession().isSubAllowed()) {
                        mContext.startActivity<GamesXQActivity>("id" to item?.id)
                    } else {
                        mContext.startActivity<LoginActivity>()
                    }
                }
            }
            "2" -> {
                // Example: a number of 120 is shown as "120人玩过".
                helper.setText(R.id.size, "${item?.number}人玩过")
                btn.text = "打开"
                btn.setOnClickListener {

                    if (UserSession().isLoggedIn()) {
                        val intent = Intent(mContext, X5_Activity::class.java)
                        // A missing type falls back to "2"; otherwise its string form is sent, so
                        // type 5 becomes "5".
                        if (item?.type == null) {
                            intent.putExtra("type", "2");
                        } else {
                            intent.putExtra("type", item?.type.toString());
                        }
                        // X5_Activity receives the game id under "gid", not the "id" key that
                        // GamesXQActivity gets.
                        intent.putExtra("gid", item?.id);
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(Intent(mContext, LoginActivity::class.java));
                    }

                }
            }
            else -> {

            }
        }

    }
}
