/*
 * Binds a list of Game beans into rows of a RecyclerView and tints each row by its position.
 * onCreateViewHolder inflates the row layout, and the holder finds its views once.
 * onBindViewHolder then paints one of four color schemes and picks the button's label and target
 * from the game's system_type. It also loads the icon with Glide and fills in the texts. Each
 * button click checks UserSession at the moment it happens and sends the user to LoginActivity
 * when the check fails.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import a1617wan.cynorix.combo.activity.LoginActivity
import a1617wan.cynorix.combo.activity.X5_Activity
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.util.UserSession
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gushenge.atools.ui.ArcButton
import org.jetbrains.anko.startActivity

class GameChosenAdapter(val context: Context, val beans: List<Game>)
    : RecyclerView.Adapter<GameChosenAdapter.GameChosenHolder>() {

    override fun onBindViewHolder(holder: GameChosenHolder, position: Int) {
        // Colors cycle every four rows: position 6 gives 6 % 4 = 2, so it gets the third scheme,
        // the same as position 2. The casts assume the row and icon backgrounds in the layout are
        // GradientDrawables; any other background type throws ClassCastException here.
        when(position%4){
            0-> {
                (holder.getRoot().background as GradientDrawable).setColor(Color.rgb(253, 178, 50))
                (holder.getIconRoot().background as GradientDrawable).setColor(Color.rgb(254, 128, 2))
                // The button reuses the darker color of the icon background, so within a row they
                // always match.
                holder.getStart().setBackgroundColor(Color.rgb(254, 128, 2))
            }
            1-> {
                (holder.getRoot().background as GradientDrawable).setColor(Color.rgb(254, 83, 37))
                (holder.getIconRoot().background as GradientDrawable).setColor(Color.rgb(231, 61, 12))
                holder.getStart().setBackgroundColor(Color.rgb(231, 61, 12))
            }
            2-> {
                (holder.getRoot().background as GradientDrawable).setColor(Color.rgb(38, 154, 255))
                (holder.getIconRoot().background as GradientDrawable).setColor(Color.rgb(26, 114, 251))
                holder.getStart().setBackgroundColor(Color.rgb(26, 114, 251))
            }
            3-> {
                (holder.getRoot().background as GradientDrawable).setColor(Color.rgb(45, 179, 57))
                (holder.getIconRoot().background as GradientDrawable).setColor(Color.rgb(22, 157, 34))
                holder.getStart().setBackgroundColor(Color.rgb(22, 157, 34))
            }
        }
        // A null system_type becomes an empty string and takes the else branch. contains matches
        // the digit 1 anywhere in the value, so both "1" and "21" take this branch.
        if(beans[position].system_type.orEmpty().contains("1")){
            holder.getStart().text="查看"
            // The session is read when the user clicks, not when the row binds, so a login made
            // after binding takes effect without a rebind.
            holder.getStart().setOnClickListener(View.OnClickListener {
                if(UserSession().isSubAllowed())
                    context.startActivity<GamesXQActivity>("id" to beans[position].id)
                else
                    context.startActivity<LoginActivity>()
            })
        }else{
            holder.getStart().text="打开"
            // This branch needs isLoggedIn rather than isSubAllowed. It hands the game id to
            // X5_Activity under the key "gid" together with a fixed "type" of "2".
            holder.getStart().setOnClickListener {
                if(UserSession().isLoggedIn())
                    context.startActivity<X5_Activity>("gid" to beans[position].id, "type" to "2")
                else
                    context.startActivity<LoginActivity>()
            }
        }
        Glide.with(context).load(beans[position].icon).into(holder.getIcon())
        holder.getName().text = beans[position].name
        holder.getType().text = beans[position].type
        holder.getStart().setTextColor(Color.WHITE)
        // The row click opens the detail screen with no session check, while the button in the
        // first branch needs isSubAllowed.
        holder.getRoot().setOnClickListener { context.startActivity<GamesXQActivity>("id" to beans[position].id) }
    }

    override fun getItemCount() = beans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameChosenHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.frag_home_chosen_item, parent, false)
        return GameChosenHolder(view)
    }

    /**
     * Looks up the six views once when the holder is built, and the getters hand them back on
     * every bind. The private fields sit below the getters but are set during construction, before
     * any getter can run.
     */
    inner class GameChosenHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun getIcon() = icon

        fun getIconRoot() = iconRoot

        fun getName() = name

        fun getRoot() = root

        fun getStart() = start

        fun getType() = type

        private val root = view.findViewById<LinearLayout>(R.id.root)
        private val iconRoot = view.findViewById<RelativeLayout>(R.id.icon_bg)
        private val name = view.findViewById<TextView>(R.id.name)
        private val type = view.findViewById<TextView>(R.id.type)
        private val icon = view.findViewById<ImageView>(R.id.icon)
        private val start = view.findViewById<ArcButton>(R.id.start)
    }
}
