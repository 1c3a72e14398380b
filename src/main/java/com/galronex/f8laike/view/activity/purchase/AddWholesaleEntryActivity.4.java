package com.galronex.f8laike.view.activity.purchase;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.galronex.f8laike.view.activity.print.ReceiptPrintSettingActivity;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter>
        implements IWholesaleEntryContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    private WholesaleMainAdapter adapter;
    private View headerView;
    private RelativeLayout rlDocStatus;
    private TextView tvDocStatus;
    private ImageView ivSwitchMain;
    private LinearLayout llEdit, llStoreTotal, llStoreSwitch, llAddMode;
    //Header View

    TextView tvQd, warehouseTv;
    TextView tvKh;
    TextView discountTv;
    TextView salesmanTv;
    TextView tvJgxd;
    TextView orderTv;
    TextView timeTv, timeZdrqTv;
    TextView tvKhck;
    TextView noteTv;
    TextView editTv;
    TextView tvStoreSl, tvStoreKs, tvStoreJe;

    /**
     * The same list instance backs eventAdapter, so it is changed in place and never reassigned
     * here.
     */
    private List<String> eventList; //事件列表
    private BaseQuickAdapter eventAdapter;
    private EasyPopup mWeiboPop;
    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;
    private List<String> draftList, sendList, recordList;
    private String djbh, khdm, qdCode, ckdm;
    String xdjg;

    //蓝牙打印
    private XinyeBluetoothPrinter bluetoothPrinter;

    /**
     * Passed to the print settings screen as extra_table_name.
     */
    private String TableName = "PFTHD";
    private PurchaseWholesaleEntity.Rejected dataBean;

    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list;
    /**
     * Page number for detail requests. Copy-all resets it to 1.
     */
    int index;
    /**
     * -1 means no document status is selected.
     */
    private int docStatusPosition;
    private boolean isEdit;
    private int viewType = 0;
    private boolean isAutoSave;

    /**
     * Rebuilds the header from scratch. viewType 0 shows a read-only header whose menu actions
     * come from the document status, while any other value wires up the editable fields through
     * initHeaderClick.
     */
    public void addHeaderView() {
        // Clears the old header first so that calling this again replaces the header instead of
        // stacking a second one.
        adapter.removeAllHeaderView();
        headerView = LayoutInflater.from(this).inflate(R.layout.header_order_info_wholesale, null);
        rlDocStatus = headerView.findViewById(R.id.rl_doc_status);
        tvDocStatus = headerView.findViewById(R.id.tv_doc_status);
        llEdit = headerView.findViewById(R.id.ll_edit);
        tvQd = headerView.findViewById(R.id.tv_qd);
        warehouseTv = headerView.findViewById(R.id.tv_warehouse);
        tvKh = headerView.findViewById(R.id.tv_kh);
        discountTv = headerView.findViewById(R.id.tv_discount);
        salesmanTv = headerView.findViewById(R.id.tv_salesman);
        tvJgxd = headerView.findViewById(R.id.tv_jgxd);
        orderTv = headerView.findViewById(R.id.tv_order_type);
        timeTv = headerView.findViewById(R.id.tv_time);
        timeZdrqTv = headerView.findViewById(R.id.tv_time_zdrq);
        tvKhck = headerView.findViewById(R.id.tv_khck);
        noteTv = headerView.findViewById(R.id.tv_note);
        editTv = headerView.findViewById(R.id.tv_edt);
        //合计信息
        llStoreTotal = headerView.findViewById(R.id.ll_store_total);
        llStoreSwitch = headerView.findViewById(R.id.ll_goods_switch);
        tvStoreSl = headerView.findViewById(R.id.tv_store_sl);
        tvStoreKs = headerView.findViewById(R.id.tv_store_ks);
        tvStoreJe = headerView.findViewById(R.id.tv_store_je);
        ivSwitchMain = headerView.findViewById(R.id.iv_wholesale_switch_main);
        //添加商品模式 图片模式
        llAddMode = headerView.findViewById(R.id.ll_add_goods_mode);
        // This only ever shows the photo-mode row, so when the preference is false or missing the
        // layout's own visibility applies.
        if (SPUtils.getInstance().getBoolean("PHOTO_MODE", false)) {
            llAddMode.setVisibility(View.VISIBLE);
        }


        LinearLayout llKhck = headerView.findViewById(R.id.ll_khck);
        LinearLayout llNote = headerView.findViewById(R.id.ll_note);
        ImageView ivSwitch = headerView.findViewById(R.id.iv_switch_btn);
        TextView typeTv = headerView.findViewById(R.id.tv_type);
        typeTv.setText("退货类型");
        timeTv.setText(DateUtils.getToday());
        headerView.findViewById(R.id.rl_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-warehouse row and the note row always toggle together, and the
                // arrow icon follows their state.
                if (llKhck.getVisibility() == View.GONE) {
                    llKhck.setVisibility(View.VISIBLE);
                    llNote.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.img_sw_up);
                } else {
                    llKhck.setVisibility(View.GONE);
                    llNote.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.mipmap.img_sw_down);
                }
            }
        });
        // 商品切换
        ivSwitchMain.setOnClickListener(view -> switchAllGoods());

        // The second date row appears only for viewType 0 and 2.
        if (viewType == 0 || viewType == 2){
            headerView.findViewById(R.id.ll_time_zdrq).setVisibility(View.VISIBLE);
        }

        if (viewType == 0) {
            llEdit.setVisibility(View.GONE);
            setEventList();
            // A docStatusPosition of -1 means no document is selected, and the size check keeps
            // get() inside the list.
            if (docStatusList != null && docStatusPosition != -1) {
                if (docStatusList.size()>docStatusPosition) {
                    PurchaseWholesaleEntity.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                    // This is not part of the else-if chain below, but a status has only one
                    // value, so at most one permission list is appended. A draft gets no status
                    // banner.
                    if (status == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                        eventList.addAll(draftList);
                    }
                    if (status == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                        rlDocStatus.setVisibility(View.VISIBLE);
                        tvDocStatus.setText("已验收");
                        eventList.addAll(sendList);
                    } else if (status == PurchaseWholesaleEntity.RjStatus.RECORD) {
                        rlDocStatus.setVisibility(View.VISIBLE);
                        tvDocStatus.setText("已记账");
                        eventList.addAll(recordList);
                    }
                }

            }
        } else {
            initHeaderClick();
        }

        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Recreates the three lists on every call. When no permissions come back for "MSA67", all
     * three stay empty and the status menus offer nothing. Entries follow the order of the
     * permission list.
     */
    private void setEventList() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listData = PermissionUtil.getDocumentPermission("MSA67");

        draftList = new ArrayList<>();
        sendList = new ArrayList<>();
        recordList = new ArrayList<>();

        if (listData != null) {
            // 草稿
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO data : listData) {
                String buttonCode = data.getButtonCode();
                if ("QX57".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        draftList.add("验收");
                    }
                } else if ("QX48".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        draftList.add("修改");
                    }
                } else if ("QX11".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        draftList.add("删除");
                    }
                }


            }
            // 已验收
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO data : listData) {
                String buttonCode = data.getButtonCode();
                if ("QX58".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        sendList.add("记账");
                    }
                } else if ("QX72".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        sendList.add("反审");
                    }
                }


            }
            // 已记账
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO data : listData) {
                String buttonCode = data.getButtonCode();
                // QX72 grants 反审 both after acceptance and after recording, so it is collected
                // into sendList and recordList.
                if ("QX72".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        recordList.add("反审");
                    }
                }
            }
        }


    }

    /**
     * 初始化弹框
     */
    private void initMorePopup() {
        mWeiboPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event_wholesale)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制 PopupWindow 的背景灰暗度
                .setDimValue(0.4f)
                .apply();

        RecyclerView eventRv = mWeiboPop.findViewById(R.id.rv_doc_event);
        eventRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to eventList itself, so entries added to eventList later, such as
        // 打印设置 below, also show in the popup.
        eventRv.setAdapter(eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event_wholesale, eventList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last entry. The position is looked up by the item
                // string.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);

                // In viewType 0 the paste entry is drawn in a different color because selecting it
                // does nothing there.
                if ("明细粘贴(追加粘贴)".equals(item)) {
                    if (viewType == 0) {
                        helper.setTextColor(R.id.tv_event, getResources().getColor(R.color.chart_line_color));
                    } else {
                        helper.setTextColor(R.id.tv_event, getResources().getColor(R.color.color_3d));
                    }
                } else {
                    helper.setTextColor(R.id.tv_event, getResources().getColor(R.color.color_3d));
                }
            }
        });
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The popup closes before any action runs, including ones that open a dialog.
                mWeiboPop.dismiss();
                List<?> data = adapter.getData();
                // dataBean is refreshed only when both positions are in range. Otherwise it keeps
                // its previous value, which is what checkReturnSend receives.
                if (data.size() > position) {

                    if (docStatusList != null) {
                        if (docStatusList.size() > docStatusPosition && docStatusPosition != -1) {
                            dataBean = docStatusList.get(docStatusPosition);
                        }
                    }
                }


                String item = (String) data.get(position);
                if ("修改".equals(item)) {
                    eventEdit();
                } else if ("删除".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleEntryActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.deleteSpthd(djbh);
                        }
                    });
                } else if ("验收".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleEntryActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ERP type 1, or a server without the 2300 API, goes straight to
                            // acceptance. Otherwise the return is checked first.
                            if (UserManager.getErpType() == 1 || !CommonUtils.checkServerApi2300()) {
                                acceptance();
                            } else {
                                checkReturnSend(dataBean);
                            }
                        }
                    });
                } else if ("记账".equals(item)) {
                    record();
                } else if ("反审".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleEntryActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reverseApproval();
                        }
                    });
                } else if ("明细复制(复制全部)".equals(item)) {
                    // For viewType 0 and 2 the detail list is reloaded from the server starting at
                    // page 1 with 20 rows, and index is reset so paging restarts. Other view types
                    // copy the detail already on screen.
                    if (viewType == 0 || viewType == 2) {
                        index = 1;
                        mPresenter.getSpthdDetail("1", index + "", "20", djbh, UserManager.getSYUserShopCode(), "0", true);
                    } else {
                        // Emptiness is judged on mList, while the JSON stored under WHOLESALE_COPY
                        // is built from list.
                        if (mList.size() > 0) {
                            LogUtils.i("复制前数据" + mList.size());
                            String json = new Gson().toJson(list);
                            SPUtils.getInstance().put("WHOLESALE_COPY", json);
                            ToastUtils.showShort("复制成功");
                        } else {
                            ToastUtils.showShort("请先添加商品明细");
                        }
                    }


                } else if ("打印设置".equals(item)) {
                    // 蓝牙打印设置
                    startActivity(new Intent(AddWholesaleEntryActivity.this, ReceiptPrintSettingActivity.class)
                            .putExtra("extra_table_name", TableName));
                } else if ("明细粘贴(追加粘贴)".equals(item)) {
                    //复制商品 显示到页面
                    if (viewType == 0) {
                        return;
                    }
                    if (checkEdit()) {
                        return;
                    }
                    String wholesaleCopy = SPUtils.getInstance().getString("WHOLESALE_COPY");
                    if (!TextUtils.isEmpty(wholesaleCopy)) {
                        JSONArray jsonArray = new JSONArray();
                        // The TypeToken keeps the generic element type, so Gson builds DataBean
                        // objects and not plain maps.
                        Type type = new TypeToken<ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean>>() {
                        }.getType();
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> copyList = new Gson().fromJson(wholesaleCopy, type);
                        if (copyList.size() == 0) {
                            ToastUtils.showShort("没有复制商品明细");
                            return;
                        }
                        LogUtils.i("粘贴的数据====" + data.size());
                        // Each goods entry becomes one price-lookup row built from its first SKU
                        // only. Goods with an empty SKU list are skipped.
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goods : copyList) {
                            if (viewType != 0) {
                                goods.setEdit(isEdit);
                            }
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = goods.getSku();
                            if (sku.size() > 0) {
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = sku.get(0);
                                JSONObject put = new JSONObject();
                                // The barcode key joins code and both spec codes with commas. For
                                // example, spdm "A1", gg1dm "01" and gg2dm "M" give "A1,01,M".
                                put.put("sptm", goods.getSpdm() + "," + bean.getGg1dm() + "," + bean.getGg2dm());
                                put.put("sl", goods.getSl());
                                put.put("big_img", goods.getBig_img());
                                put.put("small_img", goods.getSmall_img());
                                put.put("syfs", "xz");
                                put.put("spdm", goods.getSpdm());
                                put.put("gg1dm", bean.getGg1dm());
                                put.put("gg2dm", bean.getGg2dm());
                                jsonArray.add(put);

                            }
                        }

                        // Runs before the request is built, which then reads khdm, qdCode, ckdm
                        // and xdjg.
                        getParameter();
                        // Set before the price lookup starts, so the flag is already true when its
                        // result comes back.
                        isAutoSave = true;
                        mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", false, djbh
                                , "PFXHD", qdCode, ckdm, xdjg, discountTv.getText().toString());

                    } else {
                        ToastUtils.showShort("没有复制商品明细");
                    }
                }
            }
        });

        // The print-settings entry is checked only when the popup is set up, and it is appended
        // after the status actions.
        if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
            eventList.add("打印设置");
        }

        // The more button is installed only when there is at least one action. The popup is
        // shifted 56dp to the left of the button.
        if (eventList.size() > 0) {
            setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> mWeiboPop.showAsDropDown(v, -ConvertUtils.dp2px(56f), 0));
        }
    }
}
