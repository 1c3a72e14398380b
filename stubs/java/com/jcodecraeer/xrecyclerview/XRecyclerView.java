// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served), as LockTableView's
// getTableScrollView() returns it: here a plain vertical ScrollView holding every table row. It has
// no pull-to-refresh header or load-more footer, so the two switches only record the setting.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.widget.ScrollView;

public class XRecyclerView extends ScrollView {
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;

    public XRecyclerView(Context context) {
        super(context);
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }
}
