package a1617wan.cynorix.combo;

import static a1617wan.cynorix.combo.GiftTest.login;
import static a1617wan.cynorix.combo.GiftTest.settle;
import static a1617wan.cynorix.combo.TradeTest.*;

import android.content.Intent;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import a1617wan.cynorix.combo.deal.*;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;

@Config(qualifiers = "w400dp-h2000dp")
public class TradeScratchTest extends AppTestBase {
    @Test
    public void tour() {
        login("10001");
        MainActivity m = main();
        RecyclerView list = dealTab(m, 6);
        System.out.println("DEALTAB " + texts(list));
        DealXqActivity xq = AccountTest.start(DealXqActivity.class, new Intent().putExtra("gid", "303"));
        RecyclerView l2 = xq.findViewById(R.id.act_dealxq_list);
        settle(() -> l2.getAdapter() != null);
        System.out.println("DETAIL " + texts(xq.getWindow().getDecorView()));
        SettleActivity pay = payPage("303");
        System.out.println("SETTLE " + texts(pay.getWindow().getDecorView()));
        MyDealActivity a = AccountTest.start(MyDealActivity.class, new Intent().putExtra("position", 1));
        ListView s = orders(a, 1);
        System.out.println("SELLING " + texts(s.getAdapter().getView(0, null, s)));
        ChooseXHActivity c = Robolectric.setupActivity(ChooseXHActivity.class);
        ListView cl = c.findViewById(R.id.listview);
        settle(() -> cl.getAdapter() != null);
        System.out.println("CHOOSE " + texts(c.getWindow().getDecorView()));
        DealAddActivity add = AccountTest.start(DealAddActivity.class, new Intent().putExtra("id", "302"));
        settle(() -> ((android.widget.TextView) add.findViewById(R.id.act_dealadd_server)).getText().length() > 0);
        System.out.println("EDIT " + texts(add.getWindow().getDecorView()));
    }
}
