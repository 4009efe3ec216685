/*
 * Single callback: Success delivers Home_ZT_Info items together with the ints p and maxP.
 */
package a1617wan.cynorix.combo.listener;

import a1617wan.cynorix.combo.bean.Home_ZT_Info;

import java.util.List;

public interface Home_ZT_Listener {
    void Success(List<Home_ZT_Info> list, int p, int maxP);
}
