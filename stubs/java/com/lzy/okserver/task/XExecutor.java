// Stand-in for OkServer (com.lzy.okserver.task.XExecutor): only the listener this app implements.
package com.lzy.okserver.task;

public class XExecutor {
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
