/*
 * A bottom sheet that shows the entries of a caller-owned cart map. Each row has edit buttons for
 * five price fields and a discount, plus a delete button. Edits change the FormBean objects in
 * place and deletes remove map entries, so the caller's map shows every change. onCreate builds
 * the list and registers on the default EventBus, and onDestroy unregisters. A delete posts
 * "update_goods_car", and receiving "delete_from_goods_car" rebuilds the list from the map. Ensure
 * forwards to CusEnsureClick, while continue only dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.view.adapter.AddPriceFormAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomFormGoodsCarManagerPopupWindow extends BottomPopupView implements OnItemChildClickListener {
    /**
     * Kept as the caller's own map, not a copy. Deletes remove entries by the item's spdm, so keys
     * are expected to be spdm values.
     */
    private final HashMap<String, FormInfoEntity.FormInfo.FormBean> goodCarMap;
    /**
     * May be null, in which case ensure does nothing. Ensure never dismisses the popup itself.
     */
    CusEnsureClick cusEnsureClick;
    RecyclerView recyclerViewNum;
    AddPriceFormAdapter adapter;

    public BottomFormGoodsCarManagerPopupWindow(Context context, HashMap<String, FormInfoEntity.FormInfo.FormBean> goodCarMap) {
        super(context);
        this.goodCarMap = goodCarMap;
    }

    public void setCusEnsureClick(CusEnsureClick cusEnsureClick) {
        this.cusEnsureClick = cusEnsureClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerViewNum = findViewById(R.id.rcv_num);
        TextView tv_continu = findViewById(R.id.tv_continu);
        TextView tv_ensure = findViewById(R.id.tv_ensure);
        tv_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cusEnsureClick != null) {
                    cusEnsureClick.onClick();
                }
            }
        });
        tv_continu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initOtherRecyclerView();
        // Paired with unregister in onDestroy; without that, the default bus would keep holding
        // this popup.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 商品从购物车删除后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String msg) {
        // Only this exact string triggers a rebuild; any other String event on the bus is ignored.
        if ("delete_from_goods_car".equals(msg)) {
            initOtherRecyclerView();
        }
    }

    /**
     * Rebuilds the whole list each time: it empties the old adapter's data, then makes a new
     * layout manager and adapter. Rows follow HashMap iteration order, not the order goods were
     * added.
     */
    private void initOtherRecyclerView() {
        if (adapter != null)
            adapter.getData().clear();
        ArrayList<FormInfoEntity.FormInfo.FormBean> formBeans = new ArrayList<>();
        for (Map.Entry<String, FormInfoEntity.FormInfo.FormBean> entry : goodCarMap.entrySet()) {
            FormInfoEntity.FormInfo.FormBean formBean = entry.getValue();
            formBeans.add(formBean);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerViewNum.setLayoutManager(llm);
        adapter = new AddPriceFormAdapter(formBeans);
        recyclerViewNum.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the current adapter's data, which was rebuilt from the map.
        FormInfoEntity.FormInfo.FormBean formBean = (FormInfoEntity.FormInfo.FormBean) adapter.getData().get(position);
        int id = view.getId();//编辑1-6   删除
        if (id == R.id.img_edit1) {
            // Types 0 to 4 map to je4 to je8 with no practical upper limit (Integer.MAX_VALUE).
            // Type 5 is the discount zk with a limit of 1. Concatenating with "" turns the current
            // value into the prefill text.
            editPrice(position, "" + formBean.getgBean().getJe4(), 0, Integer.MAX_VALUE);
        } else if (id == R.id.img_edit2) {
            editPrice(position, "" + formBean.getgBean().getJe5(), 1, Integer.MAX_VALUE);
        } else if (id == R.id.img_edit3) {
            editPrice(position, "" + formBean.getgBean().getJe6(), 2, Integer.MAX_VALUE);
        } else if (id == R.id.img_edit4) {
            editPrice(position, "" + formBean.getgBean().getJe7(), 3, Integer.MAX_VALUE);
        } else if (id == R.id.img_edit5) {
            editPrice(position, "" + formBean.getgBean().getJe8(), 4, Integer.MAX_VALUE);
        } else if (id == R.id.img_edit6) {
            editPrice(position, "" + formBean.getgBean().getZk(), 5, 1);
        } else if (id == R.id.img_delete) {
            // Removing from the shared map before rebuilding makes the row vanish. Posting the
            // event lets other subscribers refresh from the same map.
            goodCarMap.remove(formBean.getgBean().getSpdm());
            initOtherRecyclerView();
            EventBus.getDefault().post("update_goods_car");
        }
    }

    private void editPrice(int position, String oldPriceNum, int type, int mostBig) {
        // Positions from onItemChildClick are never -1, so for calls from this class only type
        // decides: 5 gives the discount prompt and every other type gives the price prompt.
        String title = position != -1 && type != 5 ? "修改价格（保留两位小数）" : "请输入折扣（0-1的小数）";
        // mostBig goes to the editor's constructor as its upper bound; asCustom returns the popup,
        // so the cast gives back this same editor.
        EditFormPricePopupWindow editFormPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(getContext())
                .asCustom(new EditFormPricePopupWindow(getContext(), mostBig));
        editFormPricePopupWindow.setTitle(title);
        editFormPricePopupWindow.setOldPrice(oldPriceNum);
        editFormPricePopupWindow.setYesOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row through the adapter field when the button is pressed, so it uses
                // whichever adapter is current at that moment.
                FormInfoEntity.FormInfo.FormBean formBean = adapter.getData().get(position);
                // Text that is not a number makes Double.parseDouble throw NumberFormatException.
                double a = Double.parseDouble(editFormPricePopupWindow.price);
                switch (type) {
                    case 0:
                        formBean.getgBean().setJe4(a);
                        break;
                    case 1:
                        formBean.getgBean().setJe5(a);
                        break;
                    case 2:
                        formBean.getgBean().setJe6(a);
                        break;
                    case 3:
                        formBean.getgBean().setJe7(a);
                        break;
                    case 4:
                        formBean.getgBean().setJe8(a);
                        break;
                    case 5:
                        formBean.getgBean().setZk(a);
                        break;
                }
                // The FormBean was changed in place, so the map entry already holds the new value;
                // this only redraws the rows.
                adapter.notifyDataSetChanged();//type 5 为折扣   其余的为价格
            }
        });
        editFormPricePopupWindow.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_finish_goods_card;
    }

    public interface CusEnsureClick {
        void onClick();
    }

}
