/*
 * Copies the header scroll view's horizontal offset onto the content scroll view. The table's
 * shared flags make the echoed callback be ignored once.
 */
package com.galronex.f8laike.customview.tableview;

import android.view.ViewTreeObserver;

class HeaderScrollSync implements ViewTreeObserver.OnScrollChangedListener {
	final LockTableView table;
	HeaderScrollSync(LockTableView v) { table = v; }
	@Override
	public void onScrollChanged() {
		int x = table.hsvOtherCols.getScrollX();
		if (table.headerScrolling) {
			table.headerScrolling = false; // 重置防环标志
			return;
		}
		table.contentScrolling = true;
		table.hsvOtherContent.scrollTo(x, 0);
	}
}
