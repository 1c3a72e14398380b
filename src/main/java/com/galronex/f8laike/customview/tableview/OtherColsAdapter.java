/*
 * Builds one row per goods entry by inflating a cell for each header and filling it with the entry
 * value whose header text it matches. The headers list is kept by reference, so changing it and
 * notifying the adapter changes the columns of every row. Header order sets cell order.
 */
package com.galronex.f8laike.customview.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.GoodsHotBean;

import java.util.List;

public class OtherColsAdapter extends RecyclerView.Adapter<OtherColsAdapter.VH> {
	private final Context ctx;
	private final List<GoodsHotBean.ListBean> list;
	private final List<String> headers;

	public OtherColsAdapter(Context ctx, List<GoodsHotBean.ListBean> list, List<String> headers) {
		this.ctx     = ctx;
		this.list    = list;
		this.headers = headers;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(ctx)
				.inflate(R.layout.item_other_cols, parent, false);
		return new VH(v);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		GoodsHotBean.ListBean item = list.get(position);
		if (item != null) {
			// Recycled rows still hold their old cells, so the container is emptied before it is
			// rebuilt.
			holder.llContainer.removeAllViews();
			for (String h : headers) {
				// 加载单个单元格布局
				View cell = LayoutInflater.from(ctx)
						.inflate(R.layout.item_table_cell,
								holder.llContainer,
								false);
				TextView tv = cell.findViewById(R.id.tv_cell_text);
				// 根据表头内容填值
				switch (h) {
					case "点前库存": tv.setText(String.valueOf(item.getKcsl())); break;
					case "销售数量": tv.setText(String.valueOf(item.getXssl())); break;
					case "销售金额": tv.setText(String.valueOf(item.getJe())); break;
					default:      tv.setText("");
				}
				// 添加到容器
				holder.llContainer.addView(cell);
			}
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	static class VH extends RecyclerView.ViewHolder {
		LinearLayout llContainer;
		VH(View v) {
			super(v);
			llContainer = v.findViewById(R.id.ll_container);
		}
	}
}
