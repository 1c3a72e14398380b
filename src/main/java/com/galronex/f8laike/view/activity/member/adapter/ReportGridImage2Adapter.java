/*
 * Shows picked media in a grid, followed by an add tile while fewer than selectMax items are held
 * (9 by default). The items live in this adapter's own list. Tapping the add tile calls
 * onAddPicClick. Tapping delete calls onDeletePicClick with the index and then removes that item
 * here. Item taps go to the OnItemClickListener, but only if one was set before the row was bound.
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

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.glide.RoundedCornerCenterCrop;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReportGridImage2Adapter extends RecyclerView.Adapter<ReportGridImage2Adapter.ViewHolder> {
    /**
     * View types that getItemViewType returns; the add tile is TYPE_CAMERA and every real item is
     * TYPE_PICTURE.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;

    public ReportGridImage2Adapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void addList(ArrayList<LocalMedia> list) {
        // New picks go in front of earlier ones; no notify is sent here, so the grid changes only
        // when the adapter is refreshed.
        this.list.addAll(0,list);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the given reference, so deletions in the grid also remove items from the caller's
        // list.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        // One extra position for the add tile while below the limit; with selectMax 9, four items
        // give 5 positions and nine items give 9 with no add tile.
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
        // Both view types use the same layout; the bind step decides what each tile shows.
        View view = mInflater.inflate(R.layout.item_dynamic_layout2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    /**
     * 判断item是否为添加图片的图标
     */
    private boolean isShowAddItem(int position) {
        // The add tile is the position just past the last item, and it exists only when
        // getItemCount added that extra slot.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        ViewGroup.LayoutParams params = viewHolder.mImg.getLayoutParams();
        // Square tiles a third of the screen wide minus 18dp; a 1080px screen at density 3 gives
        // 360 − 54 = 306px.
        int width = ScreenUtils.getScreenWidth(viewHolder.itemView.getContext()) / 3 - ConvertUtils.dp2px(18);
        params.height = width;
        viewHolder.mImg.setLayoutParams(params);
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            RequestOptions options = RequestOptions.bitmapTransform(
                    new RoundedCornerCenterCrop( 8))
                    .fitCenter();
            Glide.with(viewHolder.itemView.getContext())
                    .load(R.mipmap.img_hf_icon_add)
                    .apply(options)
                    .into(viewHolder.mImg);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space, so the add tile lines up
            // with the other tiles.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);

        } else {
            final LocalMedia media = list.get(position);
            // Media flagged as checked get no delete control, so they cannot be removed from this
            // grid.
            if (media.isChecked()) {
                viewHolder.ll_del.setVisibility(View.GONE);
            } else {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }


            // The position is read when the tap happens because earlier deletions shift items. The
            // listener runs before removal, so the item is still in the list at that index, and
            // the range notify rebinds the items that follow with their new positions.
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && list.size() > index) {
                        if (mOnAddPicClickListener != null) {
                            mOnAddPicClickListener.onDeletePicClick(index);
                        }
                        list.remove(index);
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });


            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                media.getChooseModel();
                String path;
                // Choosing the shown file: cut only uses the cut path, any compressed media uses
                // the compressed path, and anything else uses the original path.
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
                // An untouched original with a content URI is passed as a Uri; cut or compressed
                // files and plain paths are passed as strings.
                GlideUtils.loadImageUpload(viewHolder.itemView.getContext(), viewHolder.mImg, PictureMimeType.isContent(path) &&
                                !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path
                        , 16);

                // Rows bound before setOnItemClickListener was called keep no item click handler
                // until they are bound again.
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

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeletePicClick(int position);
    }
}
