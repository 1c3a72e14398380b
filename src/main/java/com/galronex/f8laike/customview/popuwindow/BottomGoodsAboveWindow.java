/*
 * A bottom sheet that shows one goods entry's descriptive fields and a five-column grid of its
 * images, with buttons to take a picture, pick a picture and confirm. It does not add or remove
 * images itself. Take, pick, delete and confirm are only passed to the OnEnsureClick callback, and
 * setImages swaps in a new image list for the grid. Tapping an image opens a preview of that
 * single image. The DTO must be supplied at construction, because onCreate reads it for the labels
 * and the starting image list.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.adapter.GoodsImageAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomGoodsAboveWindow extends BottomPopupView implements View.OnClickListener {
    /**
     * If it is null, the buttons and delete icons do nothing.
     */
    private OnEnsureClick onEnsureClick;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public interface OnEnsureClick {
        void onSure();

        void onClickSelectPicture();

        void onClickTackPicture();

        void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO imageDto);
    }

    RecyclerView rcvImg;
    /**
     * Starts as an empty list. initView replaces it with the DTO's own list when that list has
     * entries, and the adapter is created on whichever list is here.
     */
    List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> images = new ArrayList<>();
    TextView tvSure;
    ImageView ivTackPicture, ivSelectPicture;
    GoodsImageAdapter adapter;
    private GoodsInfoEntity.EntitiesDTO dto;

    public BottomGoodsAboveWindow(Context context, GoodsInfoEntity.EntitiesDTO dto) {
        super(context);
        this.dto = dto;
    }

    /**
     * Empties the images list in place. This is the list the adapter was created with, and it may
     * be the DTO's own image list.
     */
    public void clearFilterList() {
        images.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run after onCreate, since adapter is used without a null check when images is non-null.
     * With null, it only clears.
     */
    public void setImages(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> images) {
        clearFilterList();

        LogUtils.json("上传后的图片======="+images);
        if (images != null) {
            // The grid switches to the passed list; the images field keeps pointing at the old
            // one.
            adapter.setNewData(images);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        TextView tv_pp = findViewById(R.id.tv_pp);
        TextView tv_lb = findViewById(R.id.tv_lb);
        TextView tv_zjf = findViewById(R.id.tv_zjf);
        TextView tv_nfjj = findViewById(R.id.tv_nfjj);
        TextView tv_ssrq = findViewById(R.id.tv_ssrq);
        TextView tv_ssts = findViewById(R.id.tv_ssts);
        TextView tv_cfwz = findViewById(R.id.tv_cfwz);

        tv_pp.setText("品牌：" + CommonUtils.getString(dto.getPpmc()));
        tv_lb.setText("类别：" + CommonUtils.getString(dto.getDlmc()));
        tv_zjf.setText("助记符：" + CommonUtils.getString(dto.getZjf()));
        tv_nfjj.setText("年份/季节：" + CommonUtils.getString(dto.getByzd8()) + "/" + CommonUtils.getString(dto.getJjmc()));
        tv_ssrq.setText("上市日期：" + (CommonUtils.getString(dto.getSsrq())));
        tv_ssts.setText("上市天数：" + NumberUtils.fromat2(dto.getSsdays()));
        // The storage location is not taken from the DTO; it always shows "-".
        tv_cfwz.setText("存放位置：-");


        TextView tv_name = findViewById(R.id.tv_name);
        // spdm is concatenated without CommonUtils.getString, so a null value appears as the text
        // "null".
        tv_name.setText(CommonUtils.getString(dto.getSpmc()) + "(" + dto.getSpdm() + ")");
        rcvImg = findViewById(R.id.rcv_imgs);
        tvSure = findViewById(R.id.tv_sure);
        ivTackPicture = findViewById(R.id.tv_tack_picture);
        ivSelectPicture = findViewById(R.id.tv_select_picture);
        // Only a non-empty DTO list replaces the default, so the adapter is never given null.
        if (dto.getImages() != null && dto.getImages().size() > 0) {
            images = dto.getImages();
        }
        tvSure.setOnClickListener(this);
        ivTackPicture.setOnClickListener(this);
        ivSelectPicture.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Five columns with 1dp gaps, converted to pixels, and no spacing on the outer edges.
        int spanCount = 5; // 5 列
        float spacing = 1.0F; // 1dp
        boolean includeEdge = false;//不包含边缘间距
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, CommonUtils.dip2px(getContext(), spacing), includeEdge);
        // Added once per initRecyclerView call, which runs once from onCreate.
        rcvImg.addItemDecoration(gridSpacingItemDecoration);
        rcvImg.setLayoutManager(layoutManager);
        adapter = new GoodsImageAdapter(images);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // Skips clicks whose position is past the end of the current data.
                if (data.size() > position) {
                    GoodsInfoEntity.EntitiesDTO.ImagesDTO imagesDto = (GoodsInfoEntity.EntitiesDTO.ImagesDTO) data.get(position);
                    if (view.getId() == R.id.img) {
                        // The preview gets a one-item list, so index 0 is the tapped image and the
                        // others cannot be paged to.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(imagesDto.getImgSrc());
                        CommonUtils.startPreviewImage(getContext(), list, 0);
                    } else if (view.getId() == R.id.delete) {
                        // Only reports the deletion; the grid changes when the callback's side
                        // calls setImages.
                        deleteImg(imagesDto);
                    }

                }
            }
        });
        rcvImg.setAdapter(adapter);
    }

    private void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO imagesDto) {
        if (onEnsureClick != null) {
            onEnsureClick.deleteImg(imagesDto);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_goods_above;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dismisses first, then calls onSure.
        if (id == R.id.tv_sure) {
            dismiss();
            if (onEnsureClick != null) {
                onEnsureClick.onSure();
            }

        } else if (id == R.id.tv_select_picture) {
            if (onEnsureClick != null) {
                onEnsureClick.onClickSelectPicture();
            }
        } else if (id == R.id.tv_tack_picture) {
            if (onEnsureClick != null) {
                onEnsureClick.onClickTackPicture();
            }
        }
    }

}
