// Stand-in for Umeng share (com.umeng.socialize.ShareAction): no share service or network here; open() logs the share and answers onCancel, as if the user closed the board.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /** Logs what would be shared, then reports the share as cancelled on the main thread. */
    public void open() {
        Log.i("ShareAction", "share " + media + " to " + Arrays.toString(displayList) + " (no share service)");
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        activity.runOnUiThread(() -> callback.onCancel(platform));
    }
}
