/*
 * A bottom popup showing a four-column grid of menu items, each carrying a key from "1" to "9".
 * Visibility comes from button permission codes in BaseApplication.mInstance.syxsbuttonpermission,
 * from the user's credit setting and from the isQJC flag. onCreate runs initView, which calls
 * initData to build entityList before the adapter is created over that list. Tapping an item
 * passes its key to OnEnsureClick.onClick and dismisses the popup. setQuJcStatus only matters if
 * called before onCreate, while setJcStatus needs onCreate to have run.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.form.MenuEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomSyMorePopupWindow extends BottomPopupView implements View.OnClickListener {

    private TextView tvCancel;
    private RecyclerView rvSyMenu;
    private BaseQuickAdapter quickAdapter;
    private List<MenuEntity> entityList;
    /**
     * Flags default to false, so a permission code absent from the list hides its item.
     */
    private boolean isShowGz = false;
    private boolean isShowGj = false;
    private boolean isShowCx = false;
    private boolean isShowMl = false;
    private boolean isShowYhj = false;
    private boolean isShowJc = false;
    private boolean isShowQjc = false;
    private boolean isShowKw = false;
    private boolean isShowEx = false;
    private boolean isShowTick = false;
    private OnEnsureClick onEnsureClick;
    /**
     * Kept so setJcStatus can retitle the 寄存 item in place.
     */
    private MenuEntity entity5;
    private boolean jcTextStatus;
    private String spkw;
    private boolean isQJC = false;

    public BottomSyMorePopupWindow(Context context) {
        super(context);
    }

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sy_more;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        rvSyMenu = findViewById(R.id.rv_sy_menu);
        tvCancel.setOnClickListener(this);
        // Must run before the adapter is built, because the adapter is handed the entityList
        // reference.
        initData();
        rvSyMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 16 dp spacing between the four columns; the false argument is passed through to
        // GridSpacingItemDecoration.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, CommonUtils.dip2px(getContext(), 16f), false);
        rvSyMenu.addItemDecoration(gridSpacingItemDecoration);
        quickAdapter = new BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_sy_more_menu, entityList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuEntity item) {
                helper.setText(R.id.tv_sy_menu_text, item.getTitle());
                helper.setImageResource(R.id.iv_sy_menu, item.getRes());
            }
        };
        rvSyMenu.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bounds check guards against a stale position; the popup is dismissed even
                // when no listener is set.
                if (entityList != null && entityList.size() > position && BottomSyMorePopupWindow.this.onEnsureClick != null) {
                    onEnsureClick.onClick(entityList.get(position).getKey());
                }
                dismiss();
            }
        });
    }

    private void initData() {
        // Each matching entry overwrites its flag, so if a code appears twice, the later entry
        // wins.
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto =
                    BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if ("QX79".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowYhj = true;
                    LogUtils.i("有优惠卷权限");
                } else {
                    isShowYhj = false;
                    LogUtils.i("没有优惠卷权限");
                }
            } else if ("QX84".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowTick = true;
                    LogUtils.i("有赊销权限");
                } else {
                    isShowTick = false;
                    LogUtils.i("没有赊销权限");
                }
            } else if ("QX85".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowJc = true;
                    LogUtils.i("有寄存权限");
                } else {
                    isShowJc = false;
                    LogUtils.i("没有寄存权限");
                }
            } else if ("QX93".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowKw = true;
                    LogUtils.i("有改库权限");
                } else {
                    isShowKw = false;
                    LogUtils.i("没有改库权限");
                }
            } else if ("QX40".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowEx = true;
                    LogUtils.i("有积分兑换权限");
                } else {
                    isShowEx = false;
                    LogUtils.i("没有积分兑换权限");
                }
            } else if ("QX37".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowCx = true;
                    LogUtils.i("有积分兑换权限");
                } else {
                    isShowCx = false;
                    LogUtils.i("没有积分兑换权限");
                }
            } else if ("QX35".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowMl = true;
                    LogUtils.i("有抹零权限");
                } else {
                    isShowMl = false;
                    LogUtils.i("没有抹零权限");
                }
            } else if ("QX106".equals(dto.getButtonCode())) {
                if (dto.isHasPermission()) {
                    isShowQjc = true;
                    LogUtils.i("有取寄存权限");
                } else {
                    isShowQjc = false;
                    LogUtils.i("没有取寄存权限");
                }
            }
        }
        entityList = new ArrayList<>();
        // Items are added in key order, and that order is the grid order. For example, with only
        // QX35 granted, the list holds "2" 抹零 and "6" 异常小票.
        MenuEntity entity = new MenuEntity("1", "促销", R.mipmap.img_sy_cx);
        MenuEntity entity1 = new MenuEntity("2", "抹零", R.mipmap.img_sy_ml);
        if (isShowCx) {
            entityList.add(entity);
        }
        if (isShowMl) {
            entityList.add(entity1);
        }
        MenuEntity entity2 = new MenuEntity("3", "折扣劵", R.mipmap.img_sy_zkj);
        if (isShowYhj) {
            entityList.add(entity2);
        }
        MenuEntity entity3 = new MenuEntity("4", "赊销", R.mipmap.img_sy_sx);
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        // Credit key "4" needs user info with a zdkzb part, QX84 granted and getAllow_sell_credit
        // equal to "1"; missing user info hides it.
        if (syUserInfo != null && syUserInfo.getZdkzb() != null) {
            if (isShowTick) {

                if ("1".equals(syUserInfo.getZdkzb().getAllow_sell_credit())) {
                    entityList.add(entity3);
                }
            }
        }
        entity5 = new MenuEntity("5", "寄存", R.mipmap.img_sy_jc);
        if (isShowJc) {
            entityList.add(entity5);
        }
        MenuEntity entity4 = new MenuEntity("6", "异常小票", R.mipmap.img_sy_ycxp);
        // Key "6" is added with no permission check, so the grid is never empty.
        entityList.add(entity4);
        MenuEntity entity9 = new MenuEntity("7", "改库位", R.mipmap.img_sy_gkw);
        if (isShowKw) {
            entityList.add(entity9);
        }

        // Shares the icon of key "7".
        MenuEntity entity8 = new MenuEntity("8", "积分兑换", R.mipmap.img_sy_gkw);
        if (isShowEx) {
            entityList.add(entity8);
        }

        MenuEntity entity11 = new MenuEntity("9", "取寄存", R.mipmap.img_sy_qjc);
        if (isShowQjc) {
            // Key "9" needs both QX106 and isQJC; isQJC is read only here, so setQuJcStatus must
            // be called before the popup is created.
            if (isQJC) {
                entityList.add(entity11);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * entity5 and quickAdapter are null until onCreate, so this must be called afterwards. true
     * sets the title to 取消寄存 and false back to 寄存; the change is only visible when QX85 put
     * entity5 in the list.
     */
    public void setJcStatus(boolean selected) {
        jcTextStatus = selected;
        entity5.setTitle(jcTextStatus ? "取消寄存" : "寄存");
        quickAdapter.notifyDataSetChanged();
    }

    public void setKuWeiStatus(String spkw) {
        this.spkw = spkw;
    }

    /**
     * Has effect only if called before onCreate, because initData reads the flag once.
     */
    public void setQuJcStatus(boolean isQjc) {
        this.isQJC = isQjc;
    }


    /**
     * Receives the tapped item's key string, "1" to "9".
     */
    public interface OnEnsureClick {
        void onClick(String key);
    }
}
