/*
 * Shows picked media as a grid with a trailing add tile that appears only while fewer than
 * selectMax items are held. getItemCount reserves the extra slot and getItemViewType marks it.
 * onBindViewHolder then binds that slot to the add listener and every other slot to an image with
 * a delete button. Items arrive through setList, which takes the caller's list itself, or through
 * addList, which appends to it. Neither method notifies the RecyclerView, so the caller must
 * refresh after using them.
 */
package com.galronex.f8laike.view.activity.member.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.GlideUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 上传图片适配器
 */
public class ReportGridImageAdapter extends RecyclerView.Adapter<ReportGridImageAdapter.ViewHolder> {
    /**
     * View type of the add tile at index list.size(); TYPE_PICTURE marks a bound image, and both
     * types use the same item layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    protected OnItemClickListener mItemClickListener;
    /**
     * Delete clicks remove entries from this list in place, so a caller that passed it through
     * setList or read it through getData sees the removal.
     */
    private List<LocalMedia> list = new ArrayList<>();//用户显示的图片数据
    /**
     * Once the list holds this many items, the add tile is dropped: with 9, three images give 4
     * cells and nine images give 9.
     */
    private int selectMax = 9;  //最大上传图片张数
    private Context context;

    /**
     * Appends without notifying the adapter, so the caller must refresh the view afterwards.
     */
    public void addList(ArrayList<LocalMedia> list) {
        this.list.addAll(list);
    }

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    public ReportGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list object rather than a copy, and does not notify the adapter.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile, for example 3 images under a max of 9 give 4 cells.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dynamic_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The add tile sits one past the last image, so with an empty list it is position 0.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        ViewGroup.LayoutParams lp = viewHolder.mImg.getLayoutParams();
        viewHolder.mImg.setLayoutParams(lp);
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.img_hf_icon_add);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete button on the add tile while keeping its layout space, so
            // the tile keeps the same size as image cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            LocalMedia media = list.get(position);
            // Media flagged as checked get no delete button, so they cannot be removed from the
            // grid.
            if (media.isChecked()) {
                viewHolder.ll_del.setVisibility(View.GONE);
            } else {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }

            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time, because earlier removals shift
                    // items after this cell was bound; the checks skip detached holders and stale
                    // indexes.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && list.size() > position) {
                        list.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds the cells after the removed one so their later clicks and images
                        // match their new positions.
                        notifyItemRangeChanged(position, list.size());
                    }
                }
            });

            if (media != null) {
                if (!TextUtils.isEmpty(media.getPath())) {
                    media.getChooseModel();
                    String path = "";
                    // A cut-only image uses the cut path, and any compressed image, cut or not,
                    // uses the compressed file; otherwise the original path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    Object imageUrl = path;
                    // Only an untouched original given as a content string is turned into a Uri;
                    // cut or compressed results are loaded as plain paths.
                    if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                        // 特殊情况下。一般都不会为true
                        imageUrl = Uri.parse(path);
                    } else {
                        imageUrl = path;
                    }
                    GlideUtils.loadImageUpload(viewHolder.itemView.getContext(), viewHolder.mImg, imageUrl, 16);
                    // The item click listener is only attached if it was set before this cell was
                    // bound.
                    if (mItemClickListener != null) {
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int adapterPosition = viewHolder.getAdapterPosition();
                                mItemClickListener.onItemClick(adapterPosition, v);
                            }
                        });

                    }
                }
            }
        }
    }

    public void setOnItemClickListener(ReportGridImageAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

}
