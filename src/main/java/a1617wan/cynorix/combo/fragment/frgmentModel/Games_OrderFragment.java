/*
 * Shows game orders for the uid supplied by the host OrderActivivty, loaded through OrderRequest.
 * A type of "1" fills the ListView with an OrderGameAdapter, and "0" hides the list and shows the
 * empty view. Any other type leaves both views as they were.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.OrderActivivty;
import a1617wan.cynorix.combo.adapter.OrderGameAdapter;
import a1617wan.cynorix.combo.api.OrderRequest;
import a1617wan.cynorix.combo.bean.OrderGameData;
import a1617wan.cynorix.combo.listener.OrderGameListener;
import app.cynorix.combo.util.ToastUtil2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class Games_OrderFragment extends LazyFragment {
    @BindView(R.id.order_list)
    ListView listview;
    @BindView(R.id.order_linear)
    RelativeLayout emptyView;
    /**
     * Set only after the views are bound, so a lazyLoad call arriving before onCreateView returns
     * without touching null views.
     */
    private boolean isPrepared;
    private String url = "https://www.gameportal.example/?ct=azpay&ac=order&uid=";
    String uid;

    @Override
    protected void lazyLoad() {
        // The load needs both bound views and isVisible, which comes from LazyFragment. The call
        // from onCreateView does nothing unless the fragment is already visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        new OrderRequest().loadGameOrders(getActivity(), uid, new OrderGameListener() {
            @Override
            public void error(String msg) {
                ToastUtil2.show(msg);
            }

            @Override
            public void success(String type, List<OrderGameData> list) {
                if (type.equals("1")) {
                    emptyView.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // A new adapter is built from each successful response, so a repeated load
                    // replaces the list shown rather than appending to it.
                    OrderGameAdapter orderGameAdapter = new OrderGameAdapter(getContext(), R.layout.frag_order_item, list);
                    listview.setAdapter(orderGameAdapter);
                } else if (type.equals("0")) {
                    listview.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_order, container, false);
        ButterKnife.bind(this, view);
        isPrepared = true;

        // The host must be OrderActivivty, or this cast throws ClassCastException. uid must be
        // read before lazyLoad, which passes it to the request.
        uid = ((OrderActivivty) getActivity()).getCurrentUid();
        lazyLoad();
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
