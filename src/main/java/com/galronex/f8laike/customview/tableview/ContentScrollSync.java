/*
 * Copies the content scroll view's horizontal offset onto the header scroll view. The table's
 * shared flags make the echoed callback be ignored once.
 */
package com.galronex.f8laike.customview.tableview;

import android.view.ViewTreeObserver;

class ContentScrollSync implements ViewTreeObserver.OnScrollChangedListener {
	final LockTableView table;
	ContentScrollSync(LockTableView v) { table = v; }
	@Override
	public void onScrollChanged() {
		int x = table.hsvOtherContent.getScrollX();
		if (table.contentScrolling) {
			table.contentScrolling = false; // 重置防环标志
			return;
		}
		table.headerScrolling = true;
		table.hsvOtherCols.scrollTo(x, 0);
	}
}
