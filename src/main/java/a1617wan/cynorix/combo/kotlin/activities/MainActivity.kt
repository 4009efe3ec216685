/*
 * Hosts five bottom-navigation tabs as fragments in R.id.content that are created on first use,
 * then hidden and shown instead of replaced, so each tab keeps its state. onCreate asks for
 * storage and phone-state permissions. Once phone state is granted, a what = 1 message goes
 * through MainHandler, which passes the device identifier to HomeImpl().home. initView must follow
 * setContentView, and its showFragment(0) call sets fragmentManager, which detachFragment needs.
 * Back presses return to the home tab first and exit only on a second press within 1500 ms.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import a1617wan.cynorix.combo.deal.fragment.DealFragment
import a1617wan.cynorix.combo.fragment.GiftFragment
import a1617wan.cynorix.combo.fragment.MeFragment
import a1617wan.cynorix.combo.kotlin.beans.Home
import a1617wan.cynorix.combo.kotlin.callback.HomeCallback
import a1617wan.cynorix.combo.kotlin.fragments.HomeFragment
import a1617wan.cynorix.combo.kotlin.fragments.SortFragment
import a1617wan.cynorix.combo.kotlin.impls.HomeImpl
import a1617wan.cynorix.combo.kotlin.util.UpdateChecker
import a1617wan.cynorix.combo.kotlin.util.UserSession
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.yanzhenjie.permission.AndPermission
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity() {

    /**
     * Each tab fragment stays null until its tab is first shown; showFragment, hideFragments,
     * detachFragment and onBackPressed all treat null as not created yet.
     */
    private var homeFragment: HomeFragment? = null
    private var meFragment: MeFragment? = null
    private var dealFragment: DealFragment? = null
    private var sortFragment: SortFragment? = null
    private var giftFragment: GiftFragment? = null
    /**
     * Assigned on every showFragment call, so detachFragment can use it only after the first
     * showFragment, which initView makes in onCreate.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Empty until setType or changeSystemType stores a value.
     */
    private var type = ""
    /**
     * Starts at construction time, so a back press on the visible home tab within 1500 ms of
     * creation finishes the activity at once.
     */
    private var lastBackPressTime:Long = System.currentTimeMillis()

    /**
     * Returns an empty string on Q and later. On O through P it prefers the IMEI in slot 0, then
     * slot 1, then the MEID. Below O it uses deviceId. None of them known gives an empty string.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getDeviceIdentifier(): String {
        // In this activity it is reached only from MainHandler, after READ_PHONE_STATE has been
        // granted, which is what the MissingPermission suppression relies on.
        val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                ""
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                var imei = telephonyManager.meid
                val firstImei = telephonyManager.getImei(0)
                if (firstImei != null) {
                    imei = firstImei
                } else {
                    val secondImei = telephonyManager.getImei(1)
                    if (secondImei != null) {
                        imei = secondImei
                    }
                }
                imei
            }
            else -> telephonyManager.deviceId
        } ?: ""
    }

    private class HomeResultListener: HomeCallback {
        override fun onHome(bean: Home) {

        }

        override fun error(msg: String) {
        }
    }

    /**
     * Only the READ_PHONE_STATE outcome acts: a grant starts the home request through handler, and
     * a denial can lead to the re-request below.
     */
    private fun requestPhonePermissions() {

        AndPermission.with(this)
            .runtime()
            .permission(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
            .onGranted { permissions ->
                if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                    // MainHandler's case 1 handles this message, and it is the only caller of
                    // getDeviceIdentifier shown here.
                    val msg = Message()
                    msg.what = 1
                    handler.sendMessage(msg)

                }
            }
            .onDenied { permissions ->
                // ask again while the phone state permission is denied, unless the user chose not
                // to be asked again
                if (permissions.contains(Manifest.permission.READ_PHONE_STATE)
                    && !AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    requestPhonePermissions()
                }
            }
            .start()

    }

    private fun initView() {
        showFragment(0)
        // With type "gameactivity" the game detail screen opens on top with the intent's id extra
        // while home is already prepared underneath; any other or missing type only shows home.
        if (intent != null) {
            when (intent.getStringExtra("type")) {
                "gameactivity" -> startActivity<GamesXQActivity>("id" to intent.getStringExtra("id"))
                else -> {
                }
            }
        }
        navigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.home -> showFragment(0)
                R.id.sort -> showFragment(1)
                R.id.function -> showFragment(2)
                R.id.deal -> showFragment(3)
                R.id.me -> showFragment(4)
                else -> {
                }
            }

            true
        }
        if (UserSession().isSubDefault()) {
            UpdateChecker().checkUpdate(this)
        }
    }

    /**
     * The Handler binds to the looper of the thread that constructs it, here the main thread,
     * since handler is built with the activity; codes other than 1 are ignored.
     */
    inner class MainHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    HomeImpl().home(0, getDeviceIdentifier(),
                        HomeResultListener()
                    )

                }
                else -> {
                }
            }
        }
    }

    private val handler: MainHandler = MainHandler()

    /**
     * Example with home visible: a press at 10000 ms shows the toast and stores 10000; one at
     * 11200 ms (1200 < 1500) finishes, while one at 12000 ms (2000) shows the toast again and
     * stores 12000.
     */
    override fun onBackPressed() {
        if (homeFragment == null) {
            showFragment(0)
            val item = navigation.menu.getItem(0)
            navigation.selectedItemId = item.itemId
        } else if (homeFragment != null) {
            // isHidden is true while another tab is showing, because showFragment hides every
            // other created tab, so back goes to home instead of exiting.
            if (homeFragment?.isHidden == true) {
                showFragment(0)
                val item = navigation.menu.getItem(0)
                navigation.selectedItemId = item.itemId
            } else {
                val time = System.currentTimeMillis()
                if ((time - lastBackPressTime) < 1500) {
                    super.finish()
                } else {
                    lastBackPressTime = time
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        requestPhonePermissions()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * index must be a menu index from 0 to 4, since getItem is called with it. Every existing
     * fragment is hidden in this same transaction first, so at most one tab is visible once it is
     * committed.
     */
    private fun showFragment(index: Int) {
        navigation.menu.getItem(index).isChecked = true

        fragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // The tab about to be shown is hidden here as well and then shown or added later in the
        // same transaction, so it ends up visible after commit.
        hideFragments(ft)

        when (index) {
            0 -> {
                // The first visit adds a new fragment; later visits only show the existing
                // instance, keeping its views and state.
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    homeFragment?.let { ft.add(R.id.content, it) }
                } else {
                    homeFragment?.let { ft.show(it) }
                }
            }
            1 -> {

                if (sortFragment == null) {
                    sortFragment = SortFragment()
                    sortFragment?.let { ft.add(R.id.content, it) }
                } else {
                    sortFragment?.let { ft.show(it) }
                }
            }
            2 -> {
                if (giftFragment == null) {
                    giftFragment = GiftFragment()
                    giftFragment?.let { ft.add(R.id.content, it) }
                } else {
                    giftFragment?.let { ft.show(it) }
                }
            }
            3 -> {
                if (dealFragment == null) {
                    dealFragment = DealFragment()
                    dealFragment?.let { ft.add(R.id.content, it) }
                } else {
                    dealFragment?.let { ft.show(it) }
                }
            }

            4 -> {
                if (meFragment == null) {
                    meFragment = MeFragment()
                    meFragment?.let { ft.add(R.id.content, it) }
                } else {
                    meFragment?.let { ft.show(it) }
                }
            }
        }
        ft.commit()
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Switches to tab i (0..4) and marks it in the bottom bar.
     */
    fun select(i: Int) {
        showFragment(i)
        // Keeps the bar's selection in step with switches made from code; for example, select(3)
        // shows the deal tab and highlights menu item 3.
        navigation.selectedItemId = navigation.menu.getItem(i).itemId
    }

    /**
     * Records the game system type ("1" mobile, "2" H5) chosen in GameFragment.
     */
    fun changeSystemType(systemType: String) {
        setType(systemType)
    }

    fun getType(): String = type

    /**
     * Does nothing for an index outside 0..4 or for a tab that has not been created yet.
     */
    fun detachFragment(index: Int) {
        // Detaching and reattaching the same fragment in one transaction tears down and rebuilds
        // its view; commitAllowingStateLoss lets this run even after the activity state has been
        // saved.
        when (index) {
            0 -> if (homeFragment != null) {
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                ft.detach(homeFragment!!)
                ft.attach(homeFragment!!)
                ft.commitAllowingStateLoss()
            }
            1 -> if (sortFragment != null) {
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                ft.detach(sortFragment!!)
                ft.attach(sortFragment!!)
                ft.commitAllowingStateLoss()
            }
            2 -> if (giftFragment != null) {
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                ft.detach(giftFragment!!)
                ft.attach(giftFragment!!)
                ft.commitAllowingStateLoss()
            }
            3 -> if (dealFragment != null) {
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                ft.detach(dealFragment!!)
                ft.attach(dealFragment!!)
                ft.commitAllowingStateLoss()
            }
            4 -> if (meFragment != null) {
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                ft.detach(meFragment!!)
                ft.attach(meFragment!!)
                ft.commitAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    /**
     * Only created tabs are hidden, so on the very first call, with nothing created yet, no hide
     * operations are added.
     */
    private fun hideFragments(ft: FragmentTransaction) {
        if (homeFragment != null) ft.hide(homeFragment!!)
        if (sortFragment != null) ft.hide(sortFragment!!)
        if (giftFragment != null) ft.hide(giftFragment!!)
        if (dealFragment != null) ft.hide(dealFragment!!)
        if (meFragment != null) ft.hide(meFragment!!)
    }
}
