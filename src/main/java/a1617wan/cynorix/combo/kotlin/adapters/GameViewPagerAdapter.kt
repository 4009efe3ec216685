/*
 * Binds a list of Game beans into cards of a RecyclerView. Each bind loads the icon with a
 * placeholder and builds a stats line from either the play count or the size. It then shows either
 * up to three tag chips or the summary text, never both. The start view and the whole card both
 * open GamesXQActivity with the game's id. The holder finds its views once, and the getters expose
 * them to onBindViewHolder.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import a1617wan.cynorix.combo.kotlin.beans.Game
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GameViewPagerAdapter(val context: Context, val beans: List<Game>)
    : RecyclerView.Adapter<GameViewPagerAdapter.GameViewPagerHolder>() {

    override fun onBindViewHolder(holder: GameViewPagerHolder, position: Int) {
        // A placeholder is shown until Glide finishes, so a recycled card does not keep showing
        // the previous game's icon while the new one loads.
        val options = RequestOptions.placeholderOf(R.drawable.placeholder)
        Glide.with(context).load(beans[position].icon).apply(options).into(holder.getIcon())
        // Any "0" in size switches the line to play count: "0", "10" and "205" all give number
        // followed by the played label and the type, while "35" gives "35M | " followed by the
        // type.
        if (beans[position].size.orEmpty().contains("0"))
            holder.getType().text = beans[position].number + "人玩过 | " + beans[position].type
        else
            holder.getType().text = beans[position].size + "M | " + beans[position].type
        holder.getName().text = beans[position].name
        holder.getDesc().text = beans[position].summary
        // Tags replace the description only when the list is present and non-empty. Otherwise the
        // tag row is hidden and the description is shown, so both views are reset on every bind.
        if (beans[position].biaoqian != null && beans[position].biaoqian?.isEmpty() == false) {
            holder.getBq().visibility = View.VISIBLE
            holder.getDesc().visibility = View.GONE
            beans[position].biaoqian?.let { biaoqian ->
                // Every slot is hidden first, so a recycled row keeps no tags of an earlier game.
                holder.getBq1().visibility = View.GONE
                holder.getBq2().visibility = View.GONE
                holder.getBq3().visibility = View.GONE
                // The list size sets how many slots are filled, in order. For example, two tags
                // fill bq1 and bq2 and leave bq3 hidden from the reset above.
                when (biaoqian.size) {
                    1 -> {
                        holder.getBq1().visibility = View.VISIBLE
                        holder.getBq1().text = biaoqian[0]
                    }
                    2 -> {
                        holder.getBq1().visibility = View.VISIBLE
                        holder.getBq2().visibility = View.VISIBLE
                        holder.getBq1().text = biaoqian[0]
                        holder.getBq2().text = biaoqian[1]
                    }
                    3 -> {
                        holder.getBq1().visibility = View.VISIBLE
                        holder.getBq3().visibility = View.VISIBLE
                        holder.getBq2().visibility = View.VISIBLE
                        holder.getBq1().text = biaoqian[0]
                        holder.getBq2().text = biaoqian[1]
                        holder.getBq3().text = biaoqian[2]
                    }
                }
            }
        } else {
            holder.getBq().visibility = View.GONE
            holder.getDesc().visibility = View.VISIBLE
        }

        // The start view and the whole card run the same code. Each passes the game id under the
        // extra key "id", the same key GameChosenAdapter uses for this activity.
        holder.getStart().setOnClickListener {
            val intent = Intent(context, GamesXQActivity::class.java)
            intent.putExtra("id", beans[position].id)
            context.startActivity(intent)
        }

        // This listener and the start listener build separate intents, so changing the extras for
        // one leaves the other unchanged.
        holder.getRoot().setOnClickListener {
            val intent = Intent(context, GamesXQActivity::class.java)
            intent.putExtra("id", beans[position].id)
            context.startActivity(intent)
        }

    }

    override fun getItemCount() = beans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewPagerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.game_view_pager_item, parent, false)
        return GameViewPagerHolder(view)
    }

    /**
     * Holds the ten views of one card. bq is the container for the three tag slots and is toggled
     * as a whole against desc, while bq1 to bq3 are shown or hidden one by one inside it.
     */
    inner class GameViewPagerHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun getBq() = bq

        fun getBq1() = bq1

        fun getBq2() = bq2

        fun getBq3() = bq3

        fun getDesc() = desc

        fun getIcon() = icon

        fun getName() = name

        fun getRoot() = root

        fun getStart() = start

        fun getType() = type

        private val icon = view.findViewById<ImageView>(R.id.image)
        private val name = view.findViewById<TextView>(R.id.name)
        private val desc = view.findViewById<TextView>(R.id.desc)
        private val type = view.findViewById<TextView>(R.id.type)
        private val bq1 = view.findViewById<TextView>(R.id.bq1)
        private val bq2 = view.findViewById<TextView>(R.id.bq2)
        private val bq3 = view.findViewById<TextView>(R.id.bq3)
        private val bq = view.findViewById<LinearLayout>(R.id.bq)
        private val start = view.findViewById<TextView>(R.id.start)
        private val root = view.findViewById<RelativeLayout>(R.id.root)
    }
}
