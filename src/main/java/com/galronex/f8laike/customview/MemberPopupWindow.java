/*
 * Shows a shadowed drop-down list of attribute options, reusing the goods-attribute layout with
 * its search row hidden. Each tap passes the adapter and row position to the caller's callback and
 * then closes the popup. The arrow ImageView is shared with the caller: the popup sets its
 * rotation to 0 on create and to 180 on dismiss.
 */
package com.galronex.f8laike.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.view.adapter.PopupMemberAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * Drop-down list of sort or filter options shown under a bar (item_popup_goods_attr without its
 * search row). A tap hands the adapter and position to the callback and closes the list. The
 * caller turns the arrow up before showing; on closing the arrow is turned back down.
 */
public class MemberPopupWindow extends PartShadowPopupView {
    /**
     * The caller's list, held by reference and handed straight to the adapter.
     */
    private final List<SyGoodsAttrEntity.DataDTOX.DataDTO> list;
    private final CustomItemChildClick click;
    private final ImageView arrow;

    public MemberPopupWindow(Context context, List<SyGoodsAttrEntity.DataDTOX.DataDTO> list,
                             CustomItemChildClick click, ImageView arrow) {
        super(context);
        this.list = list;
        this.click = click;
        this.arrow = arrow;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_popup_goods_attr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Hides the search row only if the layout has one.
        View search = findViewById(R.id.ll_search);
        if (search != null) {
            search.setVisibility(View.GONE);
        }
        RecyclerView rcv = findViewById(R.id.rcv_popup);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        PopupMemberAdapter adapter = new PopupMemberAdapter(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (click != null) {
                // The callback runs before dismiss(), so it can read the tapped row from the
                // adapter while the popup is still open.
                click.customClick(adapter, position);
            }
            dismiss();
        });
        rcv.setAdapter(adapter);
        if (arrow != null) {
            // Rotation 0 shows the arrow image as drawn while the list is open.
            arrow.setRotation(0f);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The arrow holds the "up" image the caller set, so half a turn shows it pointing down.
        if (arrow != null) {
            arrow.setRotation(180f);
        }
    }

    /**
     * Receives the adapter so the caller can look up the tapped row's data by position.
     */
    public interface CustomItemChildClick {
        void customClick(PopupMemberAdapter adapter, int position);
    }
}
