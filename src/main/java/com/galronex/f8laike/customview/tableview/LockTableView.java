/*
 * Shows a table whose header row and first column stay fixed. A left RecyclerView draws image,
 * name and code per entry, and a right RecyclerView builds one text cell per header for the same
 * entries. Both adapters share one data list, so a data change refreshes both. Scroll listeners
 * keep the two RecyclerViews at the same vertical offset and keep the header and body
 * HorizontalScrollViews at the same horizontal offset, with flag pairs that swallow the echoed
 * callback. Callers supply the first-column header, the other headers and the data, and may
 * register header and image click listeners.
 */
package com.galronex.f8laike.customview.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.GoodsHotBean;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * LockTableView.java
 * <p>
 * 冻结表格头部和第一列的表格
 */
public class LockTableView extends LinearLayout {

	// 视图组件
	private LinearLayout headerFirstCol;
	private LinearLayout headerOtherCols;
	/**
	 * Package-visible, like the two scroll flags, so scroll listeners in this package can read and
	 * move them.
	 */
	HorizontalScrollView hsvOtherCols;
	HorizontalScrollView hsvOtherContent;
	private RecyclerView rvFirstCol;
	private RecyclerView rvOtherCols;

	// 数据与适配器
	private List<GoodsHotBean.ListBean> data = new ArrayList<>();
	/**
	 * Header texts of the scrollable columns in order; header i is reported as column index i + 1
	 * in click callbacks.
	 */
	private List<String> otherHeaders = new ArrayList<>();
	private FirstColAdapter firstColAdapter;
	private OtherColsAdapter otherColsAdapter;

	// 控制参数
	private final int firstColWidthDp = 130;
	/**
	 * Not final because setHeaders recomputes it when exactly three headers are given, and that
	 * value stays for later calls.
	 */
	private int columnWidthDp = 90;
	private final int rowHeightDp = 80;

	// 点击监听器
	private OnHeaderClickListener headerClickListener;
	private OnFirstImageClickListener onFirstImageClickListener;
/* ---------------- Header 点击回调 ---------------- */

	public interface OnHeaderClickListener {
		/**
		 * 头部被点击
		 *
		 * @param colIndex 列索引：0 为静态列；其它列从 1 起
		 * @param expand   当前是否为“展开”状态
		 */
		void onHeaderClick(int colIndex, boolean expand);
	}
// 监听

	public interface OnFirstImageClickListener {
		void onImageClick(GoodsHotBean.ListBean item, int position);
	}

	/**
	 * Stores the listener and passes it to the first-column adapter, which reads it only at click
	 * time, so rows already bound use it as well.
	 */
	public void setOnFirstImageClickListener(OnFirstImageClickListener listener) {
		this.onFirstImageClickListener = listener;
		if (firstColAdapter != null) {
			firstColAdapter.setOnImageClickListener(listener);
		}
	}

	/**
	 * Echo guards: one is set just before a horizontal view is scrolled from code, so the callback
	 * that scroll triggers clears it and returns instead of scrolling the other view back.
	 */
	boolean headerScrolling = false;
	boolean contentScrolling = false;

	public LockTableView(Context context) {
		super(context);
		init(context);
	}

	public LockTableView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 初始化视图组件与适配器
	 */
	private void init(Context context) {
		this.setOrientation(VERTICAL);
		// Attaches the inflated layout to this view, so the findViewById calls below find its
		// children.
		LayoutInflater.from(context).inflate(R.layout.view_lock_table, this, true);

		// 绑定视图
		headerFirstCol = findViewById(R.id.header_first_col);
		headerOtherCols = findViewById(R.id.header_other_cols);
		hsvOtherCols = findViewById(R.id.hsv_other_cols);
		hsvOtherContent = findViewById(R.id.hsv_other_content);
		rvFirstCol = findViewById(R.id.rv_first_col);
		rvOtherCols = findViewById(R.id.rv_other_cols);

		// 设置布局管理器
		rvFirstCol.setLayoutManager(new LinearLayoutManager(context));
		rvOtherCols.setLayoutManager(new LinearLayoutManager(context));

		// 初始化适配器
		firstColAdapter = new FirstColAdapter(context, data, dpToPx(rowHeightDp), dpToPx(firstColWidthDp));
		// Both adapters get this same data list, not a copy, so setData refreshes them by changing
		// it in place.
		otherColsAdapter = new OtherColsAdapter(context, data, otherHeaders,
				dpToPx(columnWidthDp), dpToPx(rowHeightDp));

		// 设置适配器
		rvFirstCol.setAdapter(firstColAdapter);
		rvOtherCols.setAdapter(otherColsAdapter);

		// 同步滚动
		attachRecyclerViewSync(rvFirstCol, rvOtherCols);

		// Vertical sync mirrors each scroll delta between the two lists; horizontal sync mirrors
		// absolute scrollX between header and body.
		attachContentViewSync();
	}

	/**
	 * 同步 hsvHeader 和 hsvContent 的水平滚动
	 */
	private void attachContentViewSync() {
		// 2. 监听 头部 滚动 -> 同步内容
		hsvOtherCols.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY) {
				// A true flag means this scroll came from the content listener's scrollTo;
				// clearing it and returning breaks the loop between the two views.
				if (headerScrolling) {
					headerScrolling = false; // 重置防环标志
					return;
				}
				contentScrolling = true;
				hsvOtherContent.scrollTo(scrollX, 0);
			}
		});

		// 3. 监听 内容 滚动 -> 同步头部
		hsvOtherContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY) {
				if (contentScrolling) {
					contentScrolling = false; // 重置防环标志
					return;
				}
				headerScrolling = true;
				hsvOtherCols.scrollTo(scrollX, 0);
			}
		});

	}

	/**
	 * 设置第一列表头（带箭头）
	 */
	public void setFirstColHeader(String title, int arrowResId) {
		// Clearing first makes a repeated call replace the header cell instead of adding a second
		// one.
		headerFirstCol.removeAllViews();
		View cell = LayoutInflater.from(getContext())
				.inflate(R.layout.item_table_header, headerFirstCol, false);
		TextView tv = cell.findViewById(R.id.tv_header_text);
		ImageView iv = cell.findViewById(R.id.iv_header_icon);
		tv.setText(title);
		// Zero or negative IDs hide the arrow; any other value is used as a drawable resource.
		if (arrowResId <= 0) {
			iv.setVisibility(GONE);
		} else {
			iv.setImageResource(arrowResId);
		}

		cell.setOnClickListener(v -> {
			// The Boolean tag holds the state: with no tag the first click gives expand = true,
			// rotation 0 and colIndex 0, and the next click gives false and rotation 180, the
			// reverse of the other columns' arrows.
			boolean expand = !(cell.getTag() instanceof Boolean && (Boolean) cell.getTag());
			cell.setTag(expand);
			iv.setRotation(expand ? 0 : 180);
			if (headerClickListener != null) headerClickListener.onHeaderClick(0, expand);
		});

		// Inflating with a parent normally supplies LayoutParams; the fallback creates them, and
		// either way the width becomes the first-column width.
		LayoutParams lp = (LayoutParams) cell.getLayoutParams();
		if (lp == null) lp = new LayoutParams(dpToPx(firstColWidthDp), LayoutParams.MATCH_PARENT);
		else lp.width = dpToPx(firstColWidthDp);
		cell.setLayoutParams(lp);
		headerFirstCol.addView(cell);
	}

	/**
	 * 设置其他列表头列表
	 */
	public void setHeaders(List<String> headers, List<Integer> arrowResIds) {
		// Headers are copied into otherHeaders, so later changes to the caller's list have no
		// effect; null gives zero columns.
		otherHeaders.clear();
		if (headers != null) {
			otherHeaders.addAll(headers);
		}
		// With exactly three columns they fill the screen: on a 390dp-wide screen, (390 - 130) / 3
		// = 86dp each after integer division. A new adapter is needed because its column width is
		// fixed at construction.
		if (otherHeaders.size() == 3) {
			columnWidthDp = (ConvertUtils.px2dp(ScreenUtils.getScreenWidth(getContext())) - firstColWidthDp) / 3;
			otherColsAdapter = new OtherColsAdapter(getContext(), data, otherHeaders,
					dpToPx(columnWidthDp), dpToPx(rowHeightDp));
			rvOtherCols.setAdapter(otherColsAdapter);
		}
		// Header cells are rebuilt on every call, so columns from a previous call disappear.
		headerOtherCols.removeAllViews();

		for (int i = 0; i < otherHeaders.size(); i++) {
			final int index = i + 1;   // 列索引（静态列是 0，其它从 1 起）
			View cell = LayoutInflater.from(getContext())
					.inflate(R.layout.item_table_header, headerOtherCols, false);
			TextView tv = cell.findViewById(R.id.tv_header_text);
			ImageView iv = cell.findViewById(R.id.iv_header_icon);
			tv.setText(otherHeaders.get(i));

			// 没传图标 -> 隐藏；否则显示
			if (arrowResIds == null || arrowResIds.size() <= i ||
					arrowResIds.get(i) == null || arrowResIds.get(i) == 0) {
				iv.setVisibility(GONE);
			} else {
				iv.setImageResource(arrowResIds.get(i));
				iv.setVisibility(VISIBLE);
			}

			cell.setOnClickListener(v -> {
				// Same tag toggle as the first column, but the arrow turns to 180 when expanded
				// and only when it is visible; the callback fires either way.
				boolean expand = !(cell.getTag() instanceof Boolean && (Boolean) cell.getTag());
				cell.setTag(expand);
				if (iv.getVisibility() == VISIBLE) iv.setRotation(expand ? 180 : 0);
				if (headerClickListener != null) headerClickListener.onHeaderClick(index, expand);
			});

			// Applied after the three-column recompute above, so header cells use the same width
			// the row adapter was built with.
			LayoutParams lp = (LayoutParams) cell.getLayoutParams();
			if (lp == null) lp = new LayoutParams(dpToPx(columnWidthDp), LayoutParams.MATCH_PARENT);
			else lp.width = dpToPx(columnWidthDp);
			cell.setLayoutParams(lp);
			headerOtherCols.addView(cell);
		}

		// Gives the adapter its own copy of the headers and rebinds every row, so row cells match
		// the new columns.
		otherColsAdapter.setHeaders(otherHeaders);
	}

	/**
	 * 设置数据列表
	 *
	 * @param list 数据列表
	 */
	public void setData(List<GoodsHotBean.ListBean> list) {
		// Cleared and refilled in place because both adapters hold a reference to this list; null
		// leaves the table empty.
		this.data.clear();
		if (list != null) {
			data.addAll(list);
		}
		firstColAdapter.notifyDataSetChanged();
		otherColsAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置头部点击监听器
	 *
	 * @param listener 监听器实例
	 */
	public void setOnHeaderClickListener(OnHeaderClickListener listener) {
		this.headerClickListener = listener;
	}

	/**
	 * dp 转 px
	 */
	private int dpToPx(int dp) {
		// The float result is truncated: 130dp at density 2.75 is 357.5px and becomes 357.
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * 同步垂直滚动
	 */
	private void attachRecyclerViewSync(RecyclerView first, RecyclerView second) {
		// One-element arrays let both anonymous listeners read and change these flags, because
		// captured locals must be effectively final.
		final boolean[] firstScrolling = {false};
		final boolean[] secondScrolling = {false};
		second.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				if (secondScrolling[0]) {
					secondScrolling[0] = false;
					return;
				}
				firstScrolling[0] = true;
				// Mirrors only the vertical delta; the flag makes the first list's resulting
				// onScrolled return without scrolling this list again.
				first.scrollBy(0, dy);
			}
		});
		first.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				if (firstScrolling[0]) {
					firstScrolling[0] = false;
					return;
				}
				secondScrolling[0] = true;
				second.scrollBy(0, dy);
			}
		});
	}

	// ====================== 第一列适配器 ======================
	private static class FirstColAdapter extends RecyclerView.Adapter<FirstColAdapter.VH> {
		private final Context ctx;
		private final List<GoodsHotBean.ListBean> list;
		private final int rowHeightPx;
		private final int colWidthPx;
		private OnFirstImageClickListener listener;

		public void setOnImageClickListener(OnFirstImageClickListener l) {
			listener = l;
		}

		FirstColAdapter(Context ctx, List<GoodsHotBean.ListBean> list, int rowHeightPx, int colWidthPx) {
			this.ctx = ctx;
			this.list = list;
			this.rowHeightPx = rowHeightPx;
			this.colWidthPx = colWidthPx;
		}

		@Override
		public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(ctx)
					.inflate(R.layout.item_first_col, parent, false);
			// The LayoutParams from inflating with the parent are overwritten, so every row gets
			// the fixed width and height passed in.
			view.getLayoutParams().width = colWidthPx;   // 按 130dp 设置
			view.getLayoutParams().height = rowHeightPx; // 按 80dp 设置
			return new VH(view);
		}

		@Override
		public void onBindViewHolder(@NonNull VH h, int pos) {
			GoodsHotBean.ListBean item = list.get(pos);

			// 文本兜底
			h.tvName.setText(item.getSpmc() == null ? "" : item.getSpmc());
			h.tvCode.setText(item.getSpdm() == null ? "" : item.getSpdm());

			// 图片加载 + 本地占位兜底
			String small = item.getSmall_img();
			// Null or blank URLs load the placeholder resource itself, so Glide still replaces any
			// image left in a recycled view.
			if (small == null || small.trim().isEmpty()) {
				Glide.with(ctx).load(R.mipmap.ic_placeholder).into(h.ivImg); // 本地资源
			} else {
				Glide.with(ctx).load(small).placeholder(R.mipmap.ic_placeholder).into(h.ivImg);
			}

			// 点击
			h.ivImg.setOnClickListener(v -> {
				// The listener field is read when the image is clicked, so one set after binding
				// still applies; pos is the position at bind time.
				if (listener != null) listener.onImageClick(item, pos);
			});
		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		static class VH extends RecyclerView.ViewHolder {
			ImageView ivImg;
			TextView tvName, tvCode;

			VH(@NonNull View v) {
				super(v);
				ivImg = v.findViewById(R.id.iv_goods);
				tvName = v.findViewById(R.id.tv_goods_name);
				tvCode = v.findViewById(R.id.tv_goods_code);
			}
		}
	}

	// ====================== 其他列适配器 ======================
	private static class OtherColsAdapter extends RecyclerView.Adapter<OtherColsAdapter.VH> {
		private final Context ctx;
		private final List<GoodsHotBean.ListBean> list;
		private final int colWidthPx, rowHeightPx;
		private List<String> headers;

		OtherColsAdapter(Context ctx, List<GoodsHotBean.ListBean> list,
						 List<String> headers, int colWidthPx, int rowHeightPx) {
			this.ctx = ctx;
			this.list = list;
			// Copies the headers, so changes to the caller's list only show after setHeaders.
			this.headers = new ArrayList<>(headers);
			this.colWidthPx = colWidthPx;
			this.rowHeightPx = rowHeightPx;
		}

		/**
		 * Replaces the column list with a copy and rebinds every visible row.
		 */
		void setHeaders(List<String> hs) {
			this.headers = new ArrayList<>(hs);
			notifyDataSetChanged();
		}

		@Override
		public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(ctx)
					.inflate(R.layout.item_other_cols_row, parent, false);
			view.getLayoutParams().height = rowHeightPx;
			return new VH(view);
		}

		@Override
		public void onBindViewHolder(@NonNull VH h, int pos) {
			// A recycled holder still holds the previous row's cells, so they are removed before
			// new ones are added.
			h.container.removeAllViews();
			GoodsHotBean.ListBean item = list.get(pos);

			for (int i = 0; i < headers.size(); i++) {
				TextView cellTv = new TextView(ctx);
				cellTv.setTextSize(14);
				cellTv.setTextColor(0xFF333333);
				cellTv.setGravity(Gravity.CENTER);
				LinearLayout.LayoutParams cellLp =
						new LinearLayout.LayoutParams(colWidthPx, LayoutParams.MATCH_PARENT);
				cellTv.setLayoutParams(cellLp);

				String header = headers.get(i);
				// A null header is treated as an empty string and falls to the default, as unknown
				// texts do, giving a blank cell.
				switch (header == null ? "" : header) {
					case "销售数量":
						cellTv.setText(NumberUtils.formatDouble(item.getXssl()));
						break;
					case "销售金额":
						cellTv.setText(NumberUtils.fromatDouble2(item.getJe()));
						break;
					case "销售日期":
						cellTv.setText(item.getXsrq_e());
						break;
					case "上市日期":
						cellTv.setText(item.getSsrq());
						break;
					case "滞销天数":
						cellTv.setText(item.getDays1());
						break;
					case "当前库存":
						cellTv.setText(NumberUtils.formatDouble(item.getKcsl()));
						break;
					case "可用库存":
						cellTv.setText(NumberUtils.formatDouble(item.getKysl()));
						break;
					default:
						cellTv.setText("");
				}

				// Every column except the last sits in a wrapper of the same width with a 1dp
				// divider after its text; the last column is added bare.
				if (i != headers.size() - 1) {
					LinearLayout cellWrapper = new LinearLayout(ctx);
					cellWrapper.setOrientation(LinearLayout.HORIZONTAL);
					cellWrapper.setLayoutParams(new LinearLayout.LayoutParams(colWidthPx, LayoutParams.MATCH_PARENT));

					// 1dp 分割线
					View divider = new View(ctx);
					divider.setLayoutParams(new LinearLayout.LayoutParams(dpToPxStatic(ctx,1), LayoutParams.MATCH_PARENT));
					divider.setBackgroundColor(0xFFE0E0E0);

					cellWrapper.addView(cellTv);
					cellWrapper.addView(divider);
					h.container.addView(cellWrapper);
				} else {
					h.container.addView(cellTv);
				}
			}
		}

		@Override
		public int getItemCount() {
			return list.size();
		}



		static class VH extends RecyclerView.ViewHolder {
			LinearLayout container;
			VH(@NonNull View v) {
				super(v);
				container = v.findViewById(R.id.ll_container);
			}
		}
		/**
		 * Static because this nested class has no outer instance whose resources it could use.
		 */
		private static int dpToPxStatic(Context ctx, int dp) {
			return (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP,
					dp,
					ctx.getResources().getDisplayMetrics()
			);
		}

	}
}
