/*
 * Binds a list of goods image entries to thumbnail cells, each loading its small image through
 * GlideUtils with a placeholder. Taps on the image and on the delete button reach the host through
 * the adapter's child-click listener, so the host screen decides what opening or deleting an image
 * does.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.utils.GlideUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GoodsImageAdapter extends BaseQuickAdapter<GoodsInfoEntity.EntitiesDTO.ImagesDTO, BaseViewHolder> {

    public GoodsImageAdapter(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> imagesDTOList) {
        super(R.layout.item_good_ims, imagesDTOList);
        addChildClickViewIds(R.id.img, R.id.delete);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final GoodsInfoEntity.EntitiesDTO.ImagesDTO item) {
        // The delete button is shown only when the entry's delete flag is set; setGone(true)
        // removes it from the layout.
        if(item.isDeleteStatue()) {
            helper.setGone(R.id.delete, false);
        } else {
            helper.setGone(R.id.delete, true);
        }
        ImageView img = (ImageView) helper.getView(R.id.img);
        GlideUtils.with(getContext(), item.getImgSmallSrc(), R.mipmap.ic_placeholder, img);
    }
}
