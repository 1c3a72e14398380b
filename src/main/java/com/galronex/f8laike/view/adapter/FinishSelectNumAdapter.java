/*
 * Shows one card per selected product: image, name, code, a subtotal and a nested list of its
 * colour-size lines whose counts can be raised, lowered or cleared. convert flattens the product's
 * size lines and recomputes the subtotal through jisuan. It then builds a fresh
 * FinishSelectNumItemAdapter over the same SizeinfoBean objects, so nested edits change the
 * product entity itself. Each count change, including a confirmed dialog, goes through update,
 * which rebinds every card and posts "update_goods_car" on the default EventBus.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FinishSelectNumAdapter extends BaseQuickAdapter<SyGoodsDetailEntity, BaseViewHolder> {
    /**
     * Set once by the constructor. Only the value 1 turns on the stock check in jia.
     */
    int type = 0;

    public FinishSelectNumAdapter(List<SyGoodsDetailEntity> data, int type) {
        super(R.layout.item_finish_select_num, data);
        // Registers the per-product delete icon for child clicks. No listener for it is attached
        // in this class.
        addChildClickViewIds(R.id.img_delete_kuan);
        this.type = type;
    }

    /**
     * For each data entry, sums the selected counts of its size lines, stores that sum with
     * setLocalCount, and adds it to the total. Returns "N款  M件", where N is the number of entries.
     * Example: entries with counts [1, 2] and [3] give "2款  6件". An entry whose sizeinfo is null
     * or empty still counts, with 0 pieces.
     */
    public String jisuan(SyGoodsDetailEntity item) {
        int kuanNum = 0;
        int heji = 0;
        for (int i = 0; i < item.getData().size(); i++) {
            SyGoodsDetailEntity.DataBean dataBean = item.getData().get(i);
            int num = 0;

            if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {

                for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                    num += dataBean.getSizeinfo().get(j).getSelectCount();

                }

            }

            kuanNum++;

            dataBean.setLocalCount(num);

            heji += num;
        }

        return kuanNum + "款  " + heji + "件";
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SyGoodsDetailEntity entity) {

        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> datas = getEnableTempList(entity);
        ImageFilterView imgFilter = baseViewHolder.getView(R.id.img_filter);
        GlideUtils.with(getContext(), entity.getParentGoodsInfo().getBig_img(), imgFilter);
        baseViewHolder.setText(R.id.tv_goods_name, entity.getParentGoodsInfo().getGoodsName());
        baseViewHolder.setText(R.id.tv_goods_code, "[" + entity.getParentGoodsInfo().getGoodsCode() + "]");

        // Running jisuan on every bind keeps each entry's local count in step after update rebinds
        // the list.
        baseViewHolder.setText(R.id.tv_heji, "小计：" + jisuan(entity));

        RecyclerView rcvNum = baseViewHolder.getView(R.id.rcv_num);
        initOtherRecyclerView(rcvNum, entity, datas);

    }

    /**
     * Concatenates every entry's size lines, in order, into a new list. The list holds the same
     * bean objects, so counts changed through it show in the entity.
     */
    public List<SyGoodsDetailEntity.DataBean.SizeinfoBean> getEnableTempList(SyGoodsDetailEntity goodsDetailEntity) {
        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> tempList = new ArrayList<>();

        for (int i = 0; i < goodsDetailEntity.getData().size(); i++) {

            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> enableList = goodsDetailEntity.getData().get(i).getSizeinfo();
            for (int j = 0; j < enableList.size(); j++) {
                SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfosBean = enableList.get(j);

                tempList.add(sizeinfosBean);
            }
        }
        return tempList;
    }

    /**
     * 颜色尺寸选择
     *
     * @param rcvNum
     * @param item
     * @param data
     */
    private void initOtherRecyclerView(RecyclerView rcvNum, SyGoodsDetailEntity item, List<SyGoodsDetailEntity.DataBean.SizeinfoBean> data) {
        LogUtils.i("==" + data.size());
        // A new layout manager and inner adapter are created on each bind, so the nested list
        // always reflects the entity as it is now.
        rcvNum.setLayoutManager(new LinearLayoutManager(getContext()));
        FinishSelectNumItemAdapter mAdapterTow = new FinishSelectNumItemAdapter(data);
        rcvNum.setAdapter(mAdapterTow);
        mAdapterTow.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LogUtils.i(mAdapterTow.getData().size() + "==" + position);
                if (mAdapterTow.getData().size() > position) {

                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = mAdapterTow.getData().get(position);
                    String gg1dm = sizeinfoBean.getGg1dm();
                    String spdm = sizeinfoBean.getSpdm();
                    String gg2dm = sizeinfoBean.getGg2dm();


                    LogUtils.i("===" + item.getData().size());
                    // The clicked line is matched back by its three codes. The inner break stops
                    // at the first match within an entry, but the outer loop goes on, so a
                    // matching line in every entry gets the action.
                    for (int i = 0; i < item.getData().size(); i++) {


                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> datas = item.getData().get(i).getSizeinfo();
                        for (int j = 0; j < datas.size(); j++) {
                            SyGoodsDetailEntity.DataBean.SizeinfoBean cBean = datas.get(j);
                            if (!gg1dm.equals(cBean.getGg1dm())) continue;
                            if (!gg2dm.equals(cBean.getGg2dm())) continue;
                            if (!spdm.equals(cBean.getSpdm())) continue;

                            switch (view.getId()) {
                                case R.id.img_delete:
                                    datas.get(j).setSelectCount(0);
                                    update();

                                    break;
                                case R.id.tv_jia:
                                    jia(datas.get(j));

                                    break;
                                // Decrements directly. The stock check in jia applies only to
                                // increments.
                                case R.id.tv_jian:
                                    int count = datas.get(j).getSelectCount();
                                    datas.get(j).setSelectCount(count - 1);
                                    update();

                                    break;

                            }

                            mAdapterTow.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebinding every card rebuilds the nested lists and subtotals. The posted string is the key
     * that EventBus subscribers receive.
     */
    private void update() {
        notifyDataSetChanged();
        EventBus.getDefault().post("update_goods_car");
    }


    /**
     * Only the sure button applies count and calls update. Cancel leaves the bean as it was, so
     * the count chosen when the dialog opened is the one applied.
     */
    private void showAlert(SyGoodsDetailEntity.DataBean.SizeinfoBean cBean, String title, String content, int type, int count) {
        AlertPopuWindow popuWindow = (AlertPopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertPopuWindow(getContext(), title, content));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cBean.setSelectCount(count);
                update();
            }
        });
        popuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        popuWindow.show();
    }

    /**
     * Notice-only dialog with a single acknowledgement label. Both buttons do nothing, so the
     * count stays unchanged.
     */
    private void showAlert(String title, String content, int type) {
        AlertPopuWindow popuWindow = (AlertPopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertPopuWindow(getContext(), title, content, "我知道了"));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        popuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        popuWindow.show();
    }


    /**
     * With type 1, parses stock (zksl) and the user's stock-control mode (fkckz), each falling
     * back to 0 on any failure. If the new count would exceed stock, mode 1 asks before adding,
     * mode 2 refuses with a notice, and any other mode adds anyway. Example: zksl "3.0" with count
     * 3 gives 4 > 3, so mode 1 opens the dialog whose sure button sets 4. Other types always add
     * one.
     */
    private void jia(SyGoodsDetailEntity.DataBean.SizeinfoBean cBean) {
        int count = cBean.getSelectCount();

        // type 为 1 时按库存数量校验
        if (type == 1) {
            int sl = 0;
            try {
                sl = (int) Double.parseDouble(cBean.getZksl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int kucunmoshi = 0;
            try {
                kucunmoshi = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (count + 1 > 0 && count + 1 > sl) {
                if (kucunmoshi == 1) {

                    showAlert(cBean, "温馨提示", "该商品库存不足,是否添加?", 1, count + 1);

                    return;
                } else if (kucunmoshi == 2) {
                    showAlert("温馨提示", "该商品库存不足", 1);
                    return;
                }
            }
        }

        count++;
        cBean.setSelectCount(count);
        update();
    }
}
