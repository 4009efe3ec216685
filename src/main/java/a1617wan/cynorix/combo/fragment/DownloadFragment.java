/*
 * Lists download tasks from the shared OkDownload manager in a vertical RecyclerView and shows a
 * toast when every task has ended. onCreateView builds the DownloadAdapter with TYPE_ALL tasks and
 * registers this fragment as the all-tasks-end listener. onDestroy removes that listener and calls
 * adapter.updateAllTasks. setUserVisibleHint refreshes the list when the page becomes visible
 * after onCreate.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import app.cynorix.combo.download.DownloadAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

public class DownloadFragment extends Fragment implements XExecutor.OnAllTaskEndListener {
    private OkDownload okDownload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DownloadAdapter adapter;

    /**
     * Set in onCreate; setUserVisibleHint can arrive before creation, and in that case the flag
     * skips the refresh.
     */
    private boolean isCreated = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        ButterKnife.bind(this,view);
        //获得下载管理
        okDownload = OkDownload.getInstance();
        adapter = new DownloadAdapter(getActivity());
        adapter.loadTasks(DownloadAdapter.TYPE_ALL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // OkDownload is a singleton, so this registration outlives the view until onDestroy
        // removes it.
        okDownload.addOnAllTaskEndListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        okDownload.removeOnAllTaskEndListener(this);
        adapter.updateAllTasks();
    }

    @Override
    public void onAllTaskEnd() {
        // The message says that all download tasks have ended.
        Toast.makeText(getActivity(), "所有下载任务已结束", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isCreated) {
            adapter.notifyDataSetChanged();
        }
    }
}
