/*
 * Loads the current user's orders into a list or an empty state. onCreateView binds the views,
 * marks the fragment prepared, takes the user id from the host OrderActivivty, turns the loading
 * indicator on and calls lazyLoad. lazyLoad asks OrderRequest for the orders while the fragment is
 * prepared and visible. Both callbacks turn the indicator off before doing anything else.
 */
package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.OrderActivivty;
import a1617wan.cynorix.combo.adapter.OrderPtbAdapter;
import a1617wan.cynorix.combo.api.OrderRequest;
import a1617wan.cynorix.combo.bean.OrderPtbData;
import a1617wan.cynorix.combo.listener.OrderPtbListener;
import app.cynorix.combo.util.LoadingUtil;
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

/**
 * Order list for the user id supplied by the host OrderActivivty. It shows either the list or the
 * empty-state layout, depending on the returned code.
 */
public class Ptb_OrderFragment extends LazyFragment {


    @BindView(R.id.order_list)
    ListView listview;
    @BindView(R.id.order_linear)
    RelativeLayout emptyView;
    private boolean isPrepared;
    private View rootView;
    private String url = "https://www.gamesite.example/?ct=azpay&ac=order&uid=";
    /**
     * User id from the host activity, passed to OrderRequest.
     */
    String uid;

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            new OrderRequest().loadPtbOrders(getActivity(), uid, new OrderPtbListener() {
                @Override
                public void error(String errorMsg) {
                    // On the error path the indicator is cleared and the error text is shown as a
                    // toast.
                    LoadingUtil.setLoading(getActivity(),false);
                    ToastUtil2.show(errorMsg);
                }

                @Override
                public void success(String code, List<OrderPtbData> data) {
                    LoadingUtil.setLoading(getActivity(),false);
                    // Code 1 shows the list with a new adapter over the returned data; code 0
                    // shows only the empty view.
                    if (code.equals("1")) {
                        emptyView.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        OrderPtbAdapter adapter = new OrderPtbAdapter(getContext(), R.layout.frag_order_item, data);
                        listview.setAdapter(adapter);
                    } else if (code.equals("0")) {
                        listview.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_order, container, false);
        // Binding happens before lazyLoad here, so listview and emptyView exist when the callbacks use
        // them.
        ButterKnife.bind(this, rootView);
        isPrepared = true;
        // The cast requires an OrderActivivty host, and uid must be set here because lazyLoad
        // sends it.
        uid = ((OrderActivivty) getActivity()).getCurrentUid();
        // Turned on before the request; each callback turns it off.
        LoadingUtil.setLoading(getActivity(),true);
        lazyLoad();
        return rootView;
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
