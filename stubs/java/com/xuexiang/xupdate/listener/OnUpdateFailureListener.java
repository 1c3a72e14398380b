// Stand-in for the XUpdate library's failure listener (com.xuexiang.xupdate.listener, not served here).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
