package com.galronex.f8laike.view.activity.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter>
        implements IWholesaleEntryContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {


    private String qdCode;
    private int clickType;
    private int noticeType;


    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;


    @BindView(R.id.edt_search)
    EditText editText;

    @BindView(R.id.sr_condition)
    RefreshLayout refreshTipLayout;

    TextView discountTv;
    TextView noteTv;
    TextView salesmanTv;
    TextView timeTv;
    TextView tvJgxd;
    TextView tvKh;
    TextView tvKhck;
    TextView tvQd;
    TextView warehouseTv;

    private String lxdj;

    private String byzd3;



    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();

    private int viewType = 0;


    private WholesaleMainAdapter adapter;
    int filterIndex;
    int type;

    private String ydjh;
    String xdjg;
    private String jzr;

    private String rq;

    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list;


    /**
     * This returns true once a date, channel or warehouse is shown, or at least one detail line
     * exists.
     */
    private boolean isHaveData() {
        if (timeTv.getText().toString() != null && timeTv.getText().toString().length() > 0) {
            return true;
        }
        if (tvQd.getText().toString() != null && tvQd.getText().toString().length() > 0) {
            return true;
        }
        if (warehouseTv.getText().toString() != null && warehouseTv.getText().toString().length() > 0) {
            return true;
        }
        if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;

    }

    public void search() {
        // The keyboard is hidden and the first tab selected before searching. The keyword is
        // merged into the current conditions, which must already hold a JSON object string.
        InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        service.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        radioGroup.check(R.id.radio_one);
        String key = editText.getText().toString();
        JSONObject object = JSONObject.parseObject(currentConditions);
        object.put("KeyWords", key);
        currentConditions = object.toJSONString();
        onRefresh(refreshTipLayout);
    }

    private void showDialog() {
        FormPriceAgreePopupWindow priceAgreePopupWindow =
                (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).
                        asCustom(new FormPriceAgreePopupWindow(this));
        // "Save and quit" does not finish here. The screen closes in showSaveSuccess, and only
        // when no first-save, reprice or execute flag is pending.
        priceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(true);
            }
        });
        // Quit leaves without saving anything.
        priceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        priceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        priceAgreePopupWindow.show();
    }

    /*
     * Builds the order header JSON; when submit is true the order and its details are also sent to the server.
     * Returns an empty string when a required field is missing.
     */
    private String save(boolean submit) {
        JSONObject object = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            // When noticeType is nonzero, the existing number goes into byzd3 and ydjh goes into
            // lxdj instead of djbh. Non-empty lxdj or byzd3 fields below overwrite these keys.
            if (noticeType != 0) {
                object.put("lxdj", ydjh);
                object.put("byzd3", djbh);
            } else {
                object.put("djbh", djbh);
            }
        }
        if (!TextUtils.isEmpty(lxdj)) {
            object.put("lxdj", lxdj);
        }
        if (!TextUtils.isEmpty(byzd3)) {
            object.put("byzd3", byzd3);
        }
        object.put("qddm", currentSelectListQd != null && currentSelectListQd.size() > 0
                ? currentSelectListQd.get(0).getCode() : "");
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            // This updates the khdm field as well, not just the JSON, so the later price request
            // uses the same customer.
            khdm = currentSelectListKh.get(0).getCode();
        }
        object.put("dm1", khdm);
        object.put("dm4", currentSelectListType != null && currentSelectListType.size() > 0
                ? currentSelectListType.get(0).getCode() : "");
        // The checks run after some keys are already filled. An empty return means nothing was
        // sent, and callers must treat it as a failed save.
        if (TextUtils.isEmpty(tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        if (TextUtils.isEmpty(tvKh.getText().toString())) {
            baseShowToast("请选择客户");
            return "";
        }
        if (timeTv.getText() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        object.put("rq", timeTv.getText().toString());
        object.put("yxrq", DateUtils.getToday());
        if (currentSelectList2 == null || currentSelectList2.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        ckdm = currentSelectList2.get(0).getCode();
        object.put("dm2", ckdm);
        if (currentSelectList3 == null || currentSelectList3.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        object.put("ygdm", currentSelectList3.get(0).getCode());
        object.put("byzd12", discountTv.getText().toString());
        object.put("bz", noteTv.getText().toString() == null ? "" : noteTv.getText().toString());
        object.put("sddm", UserManager.getSYUserShopCode());
        object.put("user_code", UserManager.getSYUserCode());
        String key = valueEntity.getKey();
        String priceType = "";
        // Each price column key maps to a price type code: BZSJ→3, SJ1→4, SJ2→5, SJ3→6, SJ4→7. An
        // unknown or unset key sends an empty string. This mapping must match getXdjg and
        // showRefreshInfo.
        if ("BZSJ".equals(key)) {
            priceType = "3";
        }
        if ("SJ1".equals(key)) {
            priceType = "4";
        }
        if ("SJ2".equals(key)) {
            priceType = "5";
        }
        if ("SJ3".equals(key)) {
            priceType = "6";
        }
        if ("SJ4".equals(key)) {
            priceType = "7";
        }
        object.put("byzd1", priceType);
        object.put("ll", isJs);
        object.put("dm3", khckdm);
        object.put("zdr", jzr);
        String json = object.toJSONString();
        if (submit) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            // Details are sent together with the rows removed in this session, so the server can
            // drop them.
            mPresenter.saveWholesaleOut(json, detail, isRefresh);
        }
        return json;
    }

    /*
     * 是否为刷新 true为刷新
     * */
    private boolean isRefresh;


    @Override
    public void showSaveSuccess(WholesaleSaveBean saveBean) {
        if (isStartShowList) {
            isStartShowList = false;
            djbh = saveBean.getData().getDjbh();
            if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                deliveryTv.setText(djbh);

                adapter.notifyDataSetChanged();
            }
            if (clickType == 1) {
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }
        } else {
            // isRefresh is reset before repricing, so the next save success is handled as a normal
            // save.
            if (isRefresh) {
                LogUtils.i("保存成功后刷新价格");
                djbh = saveBean.getData().getDjbh();
                isRefresh = false;
                baseShowLoading("客户变更后刷新明细价格中，请稍后");
                mPresenter.refreshGoodsPrice("PFTHD", djbh);
            } else {
                if (isCheck) {
                    isCheck = false;
                    mPresenter.executeSpthd(djbh, UserManager.getUserName(), rq);
                } else {
                    Intent result = new Intent();
                    result.putExtra("message", "保存成功");
                    setResult(200, result);
                    finish();
                    // The screen is opened with a MONTH date filter.
                    if (noticeType!=0){
                        Intent intentSy = new Intent(this, WholesaleEntryHistoryActivity.class);
                        AppConditionEntity condition = new AppConditionEntity();
                        condition.setDateType("MONTH");
                        intentSy.putExtra("condition", condition);
                        startActivity(intentSy);
                    }
                }
            }
        }
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsDetailBean,
                                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {
        showBottomGoodsDetail(goodsDetailBean, data, false);
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterDefault) {
        if (filterDefault != null) {
            List<CommonFilterEntity.EntitiesDTO> data = filterDefault.getEntities();
            if (data != null && data.size() > 0) {
                CommonFilterEntity.EntitiesDTO filterDTO = data.get(0);
                // The defaults load as a chain. The channel default (type 41) loads that channel's
                // info and then requests the salesperson default (type 8). Only the first entity
                // of each response is used.
                if (type == 41) {
                    currentSelectListQd.add(filterDTO);
                    if (tvQd != null) {
                        tvQd.setText(filterDTO.getName());
                        qdCode = filterDTO.getCode();
                    }
                    mPresenter.getQudaoInfo(filterDTO.getCode());
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectList3.add(filterDTO);
                    if (salesmanTv != null) {
                        salesmanTv.setText(filterDTO.getName());
                    }
                }
            }
        }
    }

    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    String currentConditions;

    KeyValueEntity valueEntity = new KeyValueEntity();
    List<KeyValueEntity> keyValues = new ArrayList<>();

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        // The list loads here unless viewType is 1. The rest collects only the five price columns,
        // keeping their arrival order.
        if (viewType != 1) getList();
        if (displayNames != null && displayNames.size() > 0) {
            for (int i = 0; i < displayNames.size(); i++) {
                String sj = displayNames.get(i).getParamDisplay();
                String code = displayNames.get(i).getParamName();
                switch (code.toUpperCase()) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity bz = new KeyValueEntity();
                        bz.setKey(code);
                        bz.setValue(sj);
                        keyValues.add(bz);
                        break;
                    default:
                        break;
                }
            }
        }
        // The first collected column the user has permission to see becomes the default price
        // column. Without permission for any of them, valueEntity keeps no key and save sends an
        // empty byzd1.
        if (keyValues.size() > 0) {
            for (KeyValueEntity keyValueEntity : keyValues) {
                String bzsj = keyValueEntity.getKey();
                if (PermissionUtil.checkPricePermission(bzsj)) {
                    getXdjg(bzsj);
                    tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                    break;
                }
            }
        }
    }

    /**
     * This uses the same code mapping as save: BZSJ→3 up to SJ4→7. Any other key leaves xdjg
     * unchanged.
     */
    private void getXdjg(String bzsj) {
        if ("BZSJ".equals(bzsj)) {
            xdjg = "3";
        }
        if ("SJ1".equals(bzsj)) {
            xdjg = "4";
        }
        if ("SJ2".equals(bzsj)) {
            xdjg = "5";
        }
        if ("SJ3".equals(bzsj)) {
            xdjg = "6";
        }
        if ("SJ4".equals(bzsj)) {
            xdjg = "7";
        }
    }

    private String khdm;
    private String ckdm;
    private String ckmc;
    private String khckdm;


    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        WholesaleInfoBean.DataBean data = wholesaleInfoBean.getData();
        if (discountTv != null) {
            discountTv.setText("" + data.getZk());
        }
        if (tvKh != null) {
            // The debt suffix appears only when qkje is nonzero. In that case currentSelectListKh
            // must already hold the chosen customer, or get(0) throws.
            double qkje = data.getQkje();
            if (qkje != 0) {
                CommonFilterEntity.EntitiesDTO filterDTO = currentSelectListKh.get(0);
                tvKh.setText(filterDTO.getName() + "  欠" + qkje);
            }
        }
        // The customer's byzd1 is kept in isJs and sent as "ll" on save.
        isJs = data.getByzd1();
        khckdm = data.getCkdm();
        if (khckdm != null && tvKhck != null) {
            tvKhck.setVisibility(View.VISIBLE);
            tvKhck.setText(khckdm);
        }
        if (tvJgxd != null) {
            String bzsj = data.getJgsd();
            if (PermissionUtil.checkPricePermission(bzsj)) {
                // The position lookup assumes keyValues holds BZSJ, SJ1, SJ2, SJ3, SJ4 in that
                // order, as appended by showDisplayNames. The size checks only keep the index in
                // range; they do not confirm the key at that position.
                KeyValueEntity valueEntity = null;
                if ("BZSJ".equals(bzsj) && keyValues.size() > 0) {
                    valueEntity = keyValues.get(0);
                } else if ("SJ1".equals(bzsj) && keyValues.size() > 1) {
                    valueEntity = keyValues.get(1);
                } else if ("SJ2".equals(bzsj) && keyValues.size() > 2) {
                    valueEntity = keyValues.get(2);
                } else if ("SJ3".equals(bzsj) && keyValues.size() > 3) {
                    valueEntity = keyValues.get(3);
                } else if ("SJ4".equals(bzsj) && keyValues.size() > 4) {
                    valueEntity = keyValues.get(4);
                }
                if (valueEntity != null) {
                    valueEntity.setSelected(true);
                    tvJgxd.setText(valueEntity.getValue());
                    this.valueEntity.setKey(valueEntity.getKey());
                    this.valueEntity.setValue(valueEntity.getValue());
                }
            }
        }
        String ckmc = data.getThckmc();
        String ckdm = data.getThckdm();
        // The customer's return warehouse replaces any chosen warehouse. If the customer has none,
        // the choice is cleared, and save stops with "请选择仓库" until one is picked.
        if (!TextUtils.isEmpty(ckdm) && !TextUtils.isEmpty(ckmc)) {
            CommonFilterEntity.EntitiesDTO filterDTO = new CommonFilterEntity.EntitiesDTO();
            filterDTO.setName(ckmc);
            filterDTO.setCode(ckdm);
            filterDTO.setCheck(true);
            currentSelectList2.clear();
            currentSelectList2.add(filterDTO);
            this.ckdm = ckdm;
            this.ckmc = ckmc;
            if (warehouseTv != null) {
                warehouseTv.setText(ckmc);
            }
        } else {
            currentSelectList2.clear();
            this.ckdm = "";
            this.ckmc = "";

            if (warehouseTv != null) {
                warehouseTv.setText("");
            }
        }

        // The salesperson follows the same pattern. A customer without one clears the choice, and
        // save then asks for a salesperson.
        String ygmc = data.getYgmc();
        if (!TextUtils.isEmpty(ygmc)) {
            if (salesmanTv != null) {
                salesmanTv.setText(ygmc);
            }
            CommonFilterEntity.EntitiesDTO filterDTO = new CommonFilterEntity.EntitiesDTO();
            filterDTO.setName(ygmc);
            filterDTO.setCode(data.getYgdm());
            filterDTO.setCheck(true);
            currentSelectList3.clear();
            currentSelectList3.add(filterDTO);
        } else {
            currentSelectList3.clear();

            if (salesmanTv != null) {
                salesmanTv.setText("");
            }
        }
        // When detail lines already exist, the order is saved first with isRefresh set.
        // showSaveSuccess then asks the server to reprice the lines, and showRefreshInfo reloads
        // them with the new customer's price column.
        if (adapter.getData().size() > 0) {
            LogUtils.i("刷价前保存=======");
            isRefresh = true;
            save(true);
        }
    }

    @Override
    public void showRefreshInfo() {
        LogUtils.i("刷新价格成功=====获取详情");
        // khdm and xdjg are recomputed from the current selection, since the customer or price
        // column may have changed since the last save.
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
        }
        String key = valueEntity.getKey();
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }
        // One entry is built per SKU, not per goods line. For example, spdm "A01" with sizes "RED"
        // and "M" gives sptm "A01,RED,M".
        JSONArray arr = new JSONArray();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean goods : dataBean.getSku()) {
                JSONObject ob = new JSONObject();
                String sptm = dataBean.getSpdm() + "," + goods.getGg1dm() + "," + goods.getGg2dm();
                ob.put("sptm", sptm);
                ob.put("sl", dataBean.getSl());
                ob.put("big_img", dataBean.getBig_img());
                ob.put("small_img", dataBean.getSmall_img());
                ob.put("syfs", "xz");
                ob.put("spdm", dataBean.getSpdm());
                ob.put("gg1dm", goods.getGg1dm());
                ob.put("gg2dm", goods.getGg2dm());
                arr.add(ob);
            }
        }
        // The list and totals are cleared before the price request, so the response rebuilds the
        // details from scratch and nothing is counted twice.
        adapter.getData().clear();
        totalJe = 0;
        totalNum = 0;
        baseShowLoading("客户变更后刷新明细价格中，请稍后");
        mPresenter.getGoodPriceList(arr.toJSONString(), khdm, "", "0",
                false, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());
    }


    private double totalNum = 0, totalJe = 0;

    private String djbh;
    private String qkje;

    private boolean isStartShowList;

    String isJs;

    private TextView deliveryTv;

    private boolean isCheck;

}
