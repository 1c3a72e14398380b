/*
 * Binds each goods entry in a caller-supplied list to an inflated first-column row that shows the
 * entry's image, name and code. The list is kept by reference, so callers change it and then
 * notify the adapter. Glide loads the small image into the row and shows a local placeholder while
 * it loads.
 */
package com.galronex.f8laike.customview.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.GoodsHotBean;

import java.util.List;

/* ================= FirstCol Adapter ================= */
public class FirstColAdapter extends RecyclerView.Adapter<FirstColAdapter.VH> {
	private final Context ctx;
	private final List<GoodsHotBean.ListBean> list;

	public FirstColAdapter(Context ctx, List<GoodsHotBean.ListBean> list) {
		this.ctx = ctx;
		this.list = list;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(ctx)
				.inflate(R.layout.item_first_col, parent, false);
		return new VH(v);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		GoodsHotBean.ListBean item = list.get(position);
		// Null entries are skipped, so the row keeps whatever a recycled holder last showed.
		if (item != null) {
			holder.tvName.setText(item.getSpmc());
			holder.tvCode.setText(item.getSpdm());
			Glide.with(ctx)
					.load(item.getSmall_img())
					.placeholder(R.mipmap.ic_placeholder)
					.into(holder.ivImg);
		}
	}

	@Override
	public int getItemCount() {
		// One row per list slot, null slots included.
		return list.size();
	}

	/**
	 * Looks up the three child views once per inflated row so binding does not search again.
	 */
	static class VH extends RecyclerView.ViewHolder {
		ImageView ivImg;
		TextView tvName;
		TextView tvCode;
		VH(View v) {
			super(v);
			ivImg = v.findViewById(R.id.iv_goods);
			tvName = v.findViewById(R.id.tv_goods_name);
			tvCode = v.findViewById(R.id.tv_goods_code);
		}
	}
}
