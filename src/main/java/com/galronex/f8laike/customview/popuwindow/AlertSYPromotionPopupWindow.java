/*
 * Shows a centered popup where the user picks promotions for the goods passed in, and hands back a
 * JSON request that describes the choice. On creation it builds a request from the flagged goods
 * and the current VIP and sends it through NetworkUtils.getGoodsPromotion. The rules that come
 * back are split into a kb list and a zd list, while a second call fetches hgp rules for the first
 * flagged good. Each GoodsCxBean's check flag is the shared selection state: the click handlers
 * allow one pick per list and keep hgp apart from kb and zd. On save or quit, setInfo rebuilds
 * objectReq from the goods, the selection is written into its mx rows, and the result goes to
 * OnEditPromotionListener before the popup dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupFormSyPromotionBinding;
import com.galronex.f8laike.entity.bean.GoodsChangeBean;
import com.galronex.f8laike.entity.bean.GoodsCxBean;
import com.galronex.f8laike.entity.bean.GoodsPromotionBean;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, lists and the loading dialog are all created in onCreate, so no other member is usable
 * before the library shows the popup.
 */
public class AlertSYPromotionPopupWindow extends CenterPopupView implements View.OnClickListener {
    /**
     * Inflated in getImplLayoutView; onCreate reads the RecyclerViews and the close icon from it,
     * so it must already be set by then.
     */
    private PopupFormSyPromotionBinding binding;
    /**
     * Looked up by id in onCreate, and all three are routed to onClick, which tells them apart by
     * view id.
     */
    private TextView tvSaveAndQuit,tvQuit,tvCancel;
    /**
     * Backing lists for the three adapters: completeList holds zd rules, bindList holds kb rules
     * and changeList holds hgp rules. Each adapter keeps a reference to its list, so items are
     * always added to these same instances, and getSelect reads the check flags from them on save.
     */
    private List<GoodsCxBean> completeList,bindList,changeList;
    /**
     * 促销适用
     */
    private BaseQuickAdapter zdcxAdapter,bindAdapter,changeAdapter;
    /**
     * Shown in onCreate and dismissed only by the getGoodsPromotion callback, on success or
     * failure; the hgp request never touches it.
     */
    private XDLoadingDialog.Imp dialog;
    /**
     * May stay null; save and cancel then just dismiss, and quit skips building the cancel
     * request.
     */
    private OnEditPromotionListener onEditPromotionListener;

    /**
     * Read only at click time, so it can be set any time before a button is pressed.
     */
    public void setOnEditPromotionListener(OnEditPromotionListener onEditPromotionListener) {
        this.onEditPromotionListener = onEditPromotionListener;
    }

    /**
     * confirm receives objectReq after save-and-quit; allPromotionCancel receives it after quit
     * with spinput_act set to 4. Both get the popup's own objectReq instance, not a copy.
     */
    public interface OnEditPromotionListener  {
        void confirm(JSONObject object);

        void allPromotionCancel(JSONObject objectReq);
    }

    /**
     * Goods passed in by the caller. It is iterated without a null check by both request builders,
     * getHuangouInfo, the two lookups and the quit branch, so it must be non-null. Both builders
     * also write goods_sort_index back into its items.
     */
    private List<SyShowPriceListEntity.DataBean> list;
    //导购员名字和ID
    private String daoGouName,daoGouCode;
    //当前会员
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    /**
     * Only stores the arguments. A null currentVip makes both builders fall back to an empty VIP
     * code and a rate of 1, and a null daoGouCode or daoGouName becomes an empty string in every
     * row.
     */
    public AlertSYPromotionPopupWindow(@NonNull Context context, List<SyShowPriceListEntity.DataBean> list,
                                       SyVipListEntity.DataDTOX.DataDTO currentVip, String daoGouCode, String daoGouName) {
        super(context);
        this.list = list;
        this.currentVip = currentVip;
        this.daoGouCode = daoGouCode;
        this.daoGouName = daoGouName;
    }

    /**
     * Request sent to getGoodsPromotion; it holds only goods that are flagged for promotion and
     * whose goods_status is not 7. Only getInfo uses it.
     */
    private JSONObject object;
    /**
     * Null until the first save or quit press; setInfo replaces it on each press, and the confirm
     * methods then edit its mx rows in place.
     */
    private JSONObject objectReq;

    @Override
    protected int getImplLayoutId() {
        // No layout resource id; the content view is supplied by getImplLayoutView below.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflating against centerPopupContainer with attachToRoot false gives the root the
        // container's layout params without adding it, leaving the library to attach the view.
        binding = PopupFormSyPromotionBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }


    @Override
    protected void onCreate() {
        // Each step below relies on the previous ones: the lists must exist before the adapters
        // are built around them, and the adapters must exist before either network callback can
        // notify them.
        super.onCreate();
        tvSaveAndQuit = findViewById(R.id.tv_save_and_quit);
        tvQuit = findViewById(R.id.tv_quit);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSaveAndQuit.setOnClickListener(this);
        tvQuit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        binding.ivPromotionCancel.setOnClickListener(this);

        bindList = new ArrayList<>();
        completeList = new ArrayList<>();
        changeList = new ArrayList<>();

        // Each init method binds one RecyclerView; the click handlers refer to the other adapters,
        // which are all assigned here before any click can arrive.
        initKbcxListView();
        initZdcxListView();
        initHgpcxListView();
        // The context is cast to Activity, so the popup must be built with an Activity context or
        // this throws ClassCastException.
        dialog = XDLoadingDialog.build((Activity) getContext(), "");
        dialog.show();
        // A JSONException while building the request is rethrown unchecked and stops popup
        // creation.
        try {
            getInfo();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Runs in parallel with getInfo's request; the two callbacks fill different lists, so they
        // do not depend on each other's order.
        getHuangouInfo();
    }

    private void getHuangouInfo() {

        String vip="";

        // Left empty when there is no VIP or the VIP code is empty.
        if(currentVip!=null && currentVip.getVip_code().length()>0){
            vip = currentVip.getVip_code();
        }

        String goodID="";
        // Takes the spdm of the first good flagged for promotion and ignores the rest; if no good
        // is flagged, an empty goodID is still sent.
        for (SyShowPriceListEntity.DataBean dataBean : list) {
            if(dataBean.isUseGcx()){
                goodID = dataBean.getSpdm();
                break;
            }
        }

        NetworkUtils.getGoodsPromotionHuangou(goodID, vip, new NetworkUtils.ApiCallback<GoodsChangeBean>() {
            @Override
            public void onSuccess(GoodsChangeBean bean) {
                if(bean!=null){
                    List<GoodsChangeBean.DataBean> data = bean.getData();

                    // Each returned rule becomes an unchecked hgp item. Its id is turned into a
                    // string here and parsed back with Integer.parseInt on save. cxType later
                    // decides whether setConfirmDataChange writes zdcx_id or kb_id.
                    if(data!=null&&data.size()>0){
                        for (GoodsChangeBean.DataBean datum : data) {
                            GoodsCxBean goodsCxBean = new GoodsCxBean();
                            goodsCxBean.setRule_id(datum.getId()+"");
                            goodsCxBean.setName(datum.getHdmc());
                            goodsCxBean.setType("hgp");
                            goodsCxBean.setCxType(datum.getCxtype());
                            goodsCxBean.setCheck(false);
                            changeList.add(goodsCxBean);
                        }
                    }
                    // Called even when data is empty, so the empty layout is shown.
                    changeAdapter.notifyDataSetChanged();
                }
            }

            // Failure is ignored: changeList stays empty and the empty layout remains.
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void initHgpcxListView() {
        // All three lists use the same item layout, binder and empty layout; they differ only in
        // their list and click handler.
        binding.rvCxChange.setLayoutManager(new LinearLayoutManager(getContext()));
        changeAdapter = new BaseQuickAdapter<GoodsCxBean, BaseViewHolder>(R
                .layout.item_cxhd_bind, changeList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GoodsCxBean s) {
                holder.setText(R.id.tv_cxhd_mc, s.getName());
                // 根据 isCheck() 的状态设置 iv_cxhd_check 的图片
                holder.setImageResource(R.id.iv_cxhd_check, s.isCheck() ?
                        R.mipmap.ic_ck2_select : R.mipmap.ic_ck2_unselect);
            }
        };
        binding.rvCxChange.setAdapter(changeAdapter);
        changeAdapter.setEmptyView(R.layout.empty_hdcx);
        changeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Picking in the hgp list clears every kb and zd check first, so an hgp choice
                // never coexists with a kb or zd choice.
                for (GoodsCxBean changeDatum : completeList) {
                    changeDatum.setCheck(false);
                }
                for (GoodsCxBean changeDatum : bindList) {
                    changeDatum.setCheck(false);
                }
                GoodsCxBean item = changeList.get(position);


                //如果列表集合只有一个数据,就切换它的选中状态
                if(changeList.size()==1){
                    // With a single item this just toggles it, which gives the same result as the
                    // other branch would.
                    if(changeList.size()>position){
                        GoodsCxBean data1 = changeList.get(position);
                        data1.setCheck(!data1.isCheck());
                    }
                }else { // 否则正常执行原有逻辑
                    // Keeps at most one checked item. Example with [A checked, B]: clicking B
                    // resets A and checks B; clicking B again unchecks it and leaves nothing
                    // selected.
                    if (item.isCheck()) {
                        item.setCheck(false); // 如果当前点击项已经是选中状态，再次点击则取消选中
                    } else {
                        // 如果当前点击项之前未被选中，则需将整个列表的选中状态重置为未选中
                        resetAllCheckStatus(changeList);
                        // 然后仅将当前点击项设置为选中状态
                        item.setCheck(true);
                    }
                }
                // All three adapters are refreshed because the loops above may have changed kb and
                // zd items.
                zdcxAdapter.notifyDataSetChanged();
                changeAdapter.notifyDataSetChanged();
                bindAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing for a null or empty list.
     */
    private void resetAllCheckStatus(List<GoodsCxBean> list) {
        if (list != null && !list.isEmpty()) {
            for (GoodsCxBean bean : list) {
                bean.setCheck(false);
            }
        }
    }

    private void initZdcxListView() {
        binding.rvCxComplete.setLayoutManager(new LinearLayoutManager(getContext()));
        zdcxAdapter = new BaseQuickAdapter<GoodsCxBean, BaseViewHolder>(R
                .layout.item_cxhd_bind, completeList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GoodsCxBean s) {
                holder.setText(R.id.tv_cxhd_mc, s.getName());
                // 根据 isCheck() 的状态设置 iv_cxhd_check 的图片
                holder.setImageResource(R.id.iv_cxhd_check, s.isCheck() ?
                        R.mipmap.ic_ck2_select : R.mipmap.ic_ck2_unselect);
            }
        };
        binding.rvCxComplete.setAdapter(zdcxAdapter);
        zdcxAdapter.setEmptyView(R.layout.empty_hdcx);
        zdcxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only hgp checks are cleared here; a kb choice is left alone, so kb and zd may
                // both be selected together.
                for (GoodsCxBean changeDatum : changeList) {
                    changeDatum.setCheck(false);
                }
                // The same one-of-many toggle as the hgp list, applied within completeList only.
                GoodsCxBean item = completeList.get(position);
                if(completeList.size()==1){
                    if(completeList.size()>position){
                        GoodsCxBean data1 = completeList.get(position);
                        data1.setCheck(!data1.isCheck());
                    }
                }else {
                    if (item.isCheck()) {
                        item.setCheck(false); // 如果当前点击项已经是选中状态，再次点击则取消选中
                    } else {
                        // 如果当前点击项之前未被选中，则需将整个列表的选中状态重置为未选中
                        resetAllCheckStatus(completeList);
                        // 然后仅将当前点击项设置为选中状态
                        item.setCheck(true);
                    }
                }

                // bindAdapter is not refreshed because this handler never changes bindList.
                zdcxAdapter.notifyDataSetChanged();
                changeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initKbcxListView() {
        binding.rvCxBind.setLayoutManager(new LinearLayoutManager(getContext()));
        bindAdapter = new BaseQuickAdapter<GoodsCxBean, BaseViewHolder>(R
                .layout.item_cxhd_bind, bindList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GoodsCxBean s) {
                holder.setText(R.id.tv_cxhd_mc, s.getName());
                // 根据 isCheck() 的状态设置 iv_cxhd_check 的图片
                holder.setImageResource(R.id.iv_cxhd_check, s.isCheck() ?
                        R.mipmap.ic_ck2_select : R.mipmap.ic_ck2_unselect);
            }
        };
        binding.rvCxBind.setAdapter(bindAdapter);
        bindAdapter.setEmptyView(R.layout.empty_hdcx);
        bindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Mirrors the zd handler: it clears hgp, leaves any zd choice in place, and keeps
                // at most one kb item checked.
                for (GoodsCxBean changeDatum : changeList) {
                    changeDatum.setCheck(false);
                }
                GoodsCxBean item = bindList.get(position);
                if(bindList.size()==1){
                    if(bindList.size()>position){
                        GoodsCxBean data1 = bindList.get(position);
                        data1.setCheck(!data1.isCheck());
                    }
                }else {
                    if (item.isCheck()) {
                        item.setCheck(false); // 如果当前点击项已经是选中状态，再次点击则取消选中
                    } else {
                        // 如果当前点击项之前未被选中，则需将整个列表的选中状态重置为未选中
                        resetAllCheckStatus(bindList);
                        // 然后仅将当前点击项设置为选中状态
                        item.setCheck(true);
                    }
                }

                // zdcxAdapter is left alone since completeList is untouched.
                bindAdapter.notifyDataSetChanged();
                changeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the query request and sends it; the callback then fills bindList and completeList and
     * marks the rules each good already uses.
     */
    private void getInfo() throws JSONException {
        // Header fields are fixed, except the shop code taken from UserManager and the VIP fields
        // below.
        object = new JSONObject();
        object.put("zddm", UserManager.getSYUserShopCode());
        object.put("wk_kh", "");
        object.put("wk_zk", 1);
        object.put("spinput_act", 0);
        object.put("vip_change", 0);
        // With a VIP, its code, rebate and category are sent with input_vip_after_input_good 1;
        // without one, the code is empty, vpzk is 1 and the flag is 0.
        if(currentVip!=null&&currentVip.getVip_code().length()>0){
            object.put("vpdm",currentVip.getVip_code());
            object.put("vpzk",currentVip.getRebate());
            object.put("vplbdm",currentVip.getCategory_id());
            object.put("input_vip_after_input_good", 1);
        }else {
            object.put("vpdm","");
            object.put("vpzk",1);
            object.put("vplbdm","");
            object.put("input_vip_after_input_good", 0);
        }


        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            SyShowPriceListEntity.DataBean dataBean = list.get(i);
            //跳过商品状态为7或未勾选促销的商品
            if(dataBean.getGoods_status()!=7&&dataBean.isUseGcx()){
                JSONObject remarkJson = new JSONObject();
                remarkJson.put("possptm", dataBean.getSpwym());
                // sp_id is the index in the full list, not in mx, so skipped goods leave gaps. For
                // example, with three goods where index 1 has status 7, the rows carry sp_id 0 and
                // 2.
                remarkJson.put("sp_id", i);
                // Reverse index, also written back into the good: with three goods, i = 0 gives 2
                // and i = 2 gives 0.
                dataBean.setGoods_sort_index(list.size() - (i + 1));
                remarkJson.put("goods_sort_index", list.size() - (i + 1));
                remarkJson.put("spdm", dataBean.getSpdm());
                remarkJson.put("spmc", dataBean.getSpmc());
                remarkJson.put("gg1_id", dataBean.getGg1_dm());
                remarkJson.put("gg2_id", dataBean.getGg2_dm());
                remarkJson.put("epc", dataBean.getEpc());
                double je = dataBean.getJe();
                double dj = dataBean.getDj();
                int sl = dataBean.getSl();
                // sp_status is 21 when isIs_change_price_rebate is true, otherwise 0.
                remarkJson.put("sp_status", dataBean.isIs_change_price_rebate() ? 21 : 0);
                remarkJson.put("is_sr", dataBean.getIs_sr());
                remarkJson.put("goods_status", dataBean.getGoods_status());
                remarkJson.put("kbzddz_no", "");
                remarkJson.put("vpxe", "0");
                remarkJson.put("zdfjid", 0);
                remarkJson.put("cx", "0");
                remarkJson.put("kbfj", "0");
                remarkJson.put("price", dj);
                remarkJson.put("zk", dataBean.getZk());
                remarkJson.put("sjzk", dataBean.getZk());
                remarkJson.put("dj", dj);
                remarkJson.put("je", je);
                remarkJson.put("sl", sl);
                remarkJson.put("num", sl);
                remarkJson.put("spzk", dataBean.getSpzk());
                String kw_id = dataBean.getKw_id();
                String kwmc = dataBean.getKwmc();
                // An empty or null kw_id becomes the number 0 for kw_id and "000" for kwdm; an
                // empty or null kwmc gets the default name.
                remarkJson.put("kw_id", kw_id != null && kw_id.length() > 0 ? kw_id : 0);
                remarkJson.put("kwdm", kw_id != null && kw_id.length() > 0 ? kw_id : "000");
                remarkJson.put("kwmc", kwmc != null && kwmc.length() > 0 ? kwmc : "普通库位");
                remarkJson.put("sptm", dataBean.getSptm());
                LogUtils.i("kb_id===="+dataBean.getKb_id());
                remarkJson.put("kb_id", dataBean.getKb_id());
                remarkJson.put("zdcx_id", dataBean.getZdcx_id());
                remarkJson.put("tj", "0");
                remarkJson.put("tejia", "0");
                remarkJson.put("pp_id", "");
                remarkJson.put("ckj", dataBean.getCkj());
                remarkJson.put("ckj_i", dataBean.getCkj_i());
                remarkJson.put("zjf", dataBean.getZjf() != null ? dataBean.getZjf() : "");
                remarkJson.put("bzj", dataBean.getBzj());
                remarkJson.put("bz", dataBean.getBz() != null ? dataBean.getBz() : "");
                remarkJson.put("gg1_mc", dataBean.getGg1_mc());
                remarkJson.put("gg2_mc", dataBean.getGg2_mc());
                remarkJson.put("gg1_dm", dataBean.getGg1_dm());
                remarkJson.put("gg2_dm", dataBean.getGg2_dm());
                remarkJson.put("gg3_id", "0");
                remarkJson.put("gg3_mc", "");
                remarkJson.put("dz_djh", "");
                remarkJson.put("djdh", "");
                remarkJson.put("clwz", "");
                // A null kcsl is sent as "0"; zjf and bz fall back to empty strings.
                remarkJson.put("kcsl", dataBean.getKcsl() == null ? "0" : dataBean.getKcsl());
                remarkJson.put("zkdy_id", "");
                remarkJson.put("kbsp_id", "0");
                remarkJson.put("kbcx_spid", "0");
                remarkJson.put("jfbl", "0");
                remarkJson.put("jrbl", "1");
                remarkJson.put("cx_rl", "0");
                remarkJson.put("jf", "");
                remarkJson.put("mx_id", "");
                // dgy_id and dgy_dm both carry daoGouCode.
                remarkJson.put("dgy_id", daoGouCode == null ? "" : daoGouCode);
                remarkJson.put("dgy_mc", daoGouName == null ? "" : daoGouName);
                remarkJson.put("dgy_qz", "1");
                remarkJson.put("dgy_dm", daoGouCode == null ? "" : daoGouCode);
                remarkJson.put("qtsygj", "0");
                remarkJson.put("weborder", "0");
                remarkJson.put("kbfj_rl", "0");
                remarkJson.put("is_hyj", "0");
                remarkJson.put("zdcxdh", "");
                remarkJson.put("zdcxmc", "");
                remarkJson.put("zkq_sy", "1");
                //把商品信息添加到mx字段里
                array.put(remarkJson);
            }
        }
        object.put("mx", array);
        NetworkUtils.getGoodsPromotion(object.toString(), new NetworkUtils.ApiCallback<GoodsPromotionBean>() {
            @Override
            public void onSuccess(GoodsPromotionBean bean) {
                // Dismissed before the response is processed, so the dialog closes even if
                // processing stops early.
                dialog.dismiss();
                if (bean != null) {
                    List<GoodsPromotionBean.MxBeanXX> mx = bean.getMx();
                    for (GoodsPromotionBean.MxBeanXX mxBeanXX : mx) {
                        String gg1_dm = mxBeanXX.getGg1_dm();
                        String gg2_dm = mxBeanXX.getGg2_dm();
                        String spdm = mxBeanXX.getSpdm();
                        // Rows without a goods code are skipped.
                        if (TextUtils.isEmpty(spdm)) {
                            continue;
                        }
                        LogUtils.i(spdm);
                        // 根据商品代码、规格1代码、规格2代码找到对应的促销状态和数据
                        SyShowPriceListEntity.DataBean cxBean = getCxStatus(spdm, gg1_dm, gg2_dm);
                        // Returns from the whole onSuccess, not just this row, so later rows are
                        // not read and neither adapter is notified.
                        if (cxBean == null) {
                            LogUtils.e("没有获取到对应商品");
                            return;
                        }
                        LogUtils.i("cx状态========" + cxBean.getCx());
                        // Keyed by rule id. Only values that are Maps and contain cxtype are used,
                        // with hdmc as the display name; any other entries are ignored.
                        Map<String, Object> kbzddz_no = mxBeanXX.getKbzddz_no();

                        if (kbzddz_no != null) {
                            // 遍历kbzddz_no中的所有键值对
                            for (Map.Entry<String, Object> entry : kbzddz_no.entrySet()) {
                                String id = String.valueOf(entry.getKey());
                                Object value = entry.getValue();

                                if (value instanceof Map) {
                                    Map valueMap = (Map) value;
                                    if (valueMap.containsKey("cxtype")) {
                                        String cxtype = String.valueOf(valueMap.get("cxtype"));
                                        String hdmc = String.valueOf(valueMap.get("hdmc"));
                                        // 根据cxtype值判断优惠类型并处理不同数据
                                        if ("kb".equals(cxtype)) {
                                            GoodsCxBean goodsCxBean = new GoodsCxBean(id, hdmc, "kb");
                                            // String.valueOf lets a numeric kb_id be compared with
                                            // the string key.
                                            if(String.valueOf(cxBean.getKb_id()).equals(id)){
                                                // Evaluated over the whole goods list, so a single
                                                // flagged good with cx 0 prevents every rule from
                                                // being preselected.
                                                if(!checkCxStatus(list)){
                                                    //可以被选中
                                                    LogUtils.i("id========"+id);
                                                    if(cxBean.getCx()==1||cxBean.getCx()==3){
                                                        //被选中
                                                        goodsCxBean.setCheck(true);
                                                    }
                                                }
                                            }
                                            // Rules are not de-duplicated, so a rule returned
                                            // under two goods appears twice in the list.
                                            bindList.add(goodsCxBean);
                                        } else if ("zd".equals(cxtype)) {
                                            // Same as the kb case, but matched against zdcx_id and
                                            // preselected for cx 2 or 3.
                                            GoodsCxBean goodsCxBean = new GoodsCxBean(id, hdmc, "zd");
                                            if(String.valueOf(cxBean.getZdcx_id()).equals(id)){
                                                if(!checkCxStatus(list)){
                                                    //可以被选中
                                                    LogUtils.i("id========"+id);
                                                    if(cxBean.getCx()==2||cxBean.getCx()==3){
                                                        //被选中
                                                        goodsCxBean.setCheck(true);
                                                    }
                                                }
                                            }
                                            completeList.add(goodsCxBean);
                                        }
                                        LogUtils.i("============ cxtype = " + cxtype);
                                    }
                                }
                            }
                        }

                    }
                    // 输出最终处理结果
                    LogUtils.i(bindList.size() + "==========" + completeList.size());
                    // Notified once after all rows are processed; this is only reached when every
                    // non-empty row found its good.
                    bindAdapter.notifyDataSetChanged();
                    zdcxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the dialog closes and both lists stay empty.
                LogUtils.i("======" + t.toString());
                dialog.dismiss();
            }
        });
    }
    // 根据商品代码、规格1代码、规格2代码找到对应商品
    private SyShowPriceListEntity.DataBean getCxStatus(String spdm, String gg1Dm, String gg2Dm) {
        for (SyShowPriceListEntity.DataBean item : list) {
            if (item.getSpdm().equals(spdm) && item.getGg1_dm().equals(gg1Dm) && item.getGg2_dm().equals(gg2Dm)) {
                return item;
            }
        }
        return null;
    }
    //判断是否有勾选促销的商品cx为0
    private boolean checkCxStatus(List<SyShowPriceListEntity.DataBean> list) {
        for (SyShowPriceListEntity.DataBean data : list) {
            if (data.isUseGcx() && data.getCx() == 0) {
                return true; // 如果发现勾选促销的商品且cx为0，则返回true
            }
        }
        return false; // 遍历完成未发现符合条件的项，返回false
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_save_and_quit:
                // objectReq is rebuilt from the current goods on every press, so earlier presses
                // leave nothing behind. A JSONException here is rethrown unchecked.
                try {
                    setInfo();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // flag records whether any of the three lists has a checked item.
                boolean flag = false;
                // 保存数据并调用回调 - tv_save_and_quit
                GoodsCxBean selectBean = getSelect(bindList);
                if(selectBean!=null){
                    setConfirmDataBind(selectBean);
                    flag = true;
                }else {
                    setConfirmDataBind();
                }
                GoodsCxBean selectBean1 = getSelect(completeList);
                if (selectBean1!=null){
                    setConfirmDataComplete(selectBean1);
                    flag = true;
                }else {
                    setConfirmDataComplete();
                }
                GoodsCxBean selectBean2 = getSelect(changeList);
                if(selectBean2!=null){
                    setConfirmDataChange(selectBean2);
                    flag = true;
                }else {
                    setConfirmDataChange();
                }
                // With nothing selected, every row gets kb_id 0, zdcx_id 0, cx "0" and kbfj 1 (an
                // integer), whether or not the good is flagged.
                if(!flag){
                    try {
                        JSONArray mx = objectReq.getJSONArray("mx");
                        for (int i = 0; i < mx.length(); i++) {
                            JSONObject jsonObject = mx.optJSONObject(i);
                            if(jsonObject!=null){
                                jsonObject.put("kb_id", 0);
                                jsonObject.put("zdcx_id", 0);
                                jsonObject.put("cx", "0");
                                jsonObject.put("kbfj", 1);
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else {
                    // setConfirmData runs only after a selection, when kbfj is still the string
                    // set by setInfo.
                    setConfirmData();
                }
                if(onEditPromotionListener!=null){
                    onEditPromotionListener.confirm(objectReq);
                }
                // The popup closes whether or not a listener received the request.
                dismiss();
                break;
            case R.id.tv_quit:
                try {
                    setInfo();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // 退出 - tv_quit
                if(onEditPromotionListener!=null){
                    try {
                        // spinput_act 4 marks this request as the cancel-all request sent to
                        // allPromotionCancel.
                        objectReq.put("spinput_act", 4);
                        JSONArray mx = objectReq.getJSONArray("mx");
                        for (int i = 0; i < mx.length(); i++) {
                            JSONObject jsonObject = mx.optJSONObject(i);
                            if (jsonObject != null) {
                                // 设置 kbfj 为 1
                                jsonObject.put("kbfj", 1);

                                // 获取商品代码、规格1代码和规格2代码
                                String spdm = jsonObject.optString("spdm");
                                String gg1_id = jsonObject.optString("gg1_id");
                                String gg2_id = jsonObject.optString("gg2_id");

                                // 查找Data列表中匹配的对象
                                SyShowPriceListEntity.DataBean matchedData = null;
                                // Uses the first good with the same code and both spec codes; the
                                // row's gg1_id and gg2_id hold the good's gg1_dm and gg2_dm.
                                for (SyShowPriceListEntity.DataBean dataBean : list) {
                                    if (dataBean.getSpdm().equals(spdm) &&
                                            dataBean.getGg1_dm().equals(gg1_id) &&
                                            dataBean.getGg2_dm().equals(gg2_id)) {
                                        matchedData = dataBean;
                                        break;
                                    }
                                }

                                // 如果找到匹配的对象，赋值 zk
                                if (matchedData != null) {
                                    double zk = matchedData.getZk();
                                    jsonObject.put("zk", zk);
                                    LogUtils.i("allPromotionCancel: 商品[" + matchedData.getSpmc() + "] 设置zk=" + zk);
                                } else {
                                    // 没有找到匹配的对象，设置默认值
                                    jsonObject.put("zk", 1); // 设置一个默认值
                                }

                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    onEditPromotionListener.allPromotionCancel(objectReq);
                }
                dismiss();
                break;
            case R.id.iv_promotion_cancel:
            // Cancel sends no callback and does not build objectReq.
            case R.id.tv_cancel:
                // 取消 - iv_promotion_cancel、tv_cancel
                dismiss();
                break;
        }
    }

    /**
     * After the confirm methods, a row with kbfj "1" whose kb_id and zdcx_id are both 0 gets
     * goods_status 99. For example, a row with a stored kbfj of "1", isGcx "0" and both ids 0 from
     * setInfo ends at 99. Every row then gets cx as the integer 0.
     */
    private void setConfirmData() {
        try {
            JSONArray mx = objectReq.getJSONArray("mx");
            for (int i = 0; i < mx.length(); i++) {
                JSONObject jsonObject = mx.optJSONObject(i);
                if (jsonObject != null) {
                    String kbfj = (String) jsonObject.get("kbfj");
                    if("1".equals(kbfj)){
                        int zdcx_id = (int) jsonObject.get("zdcx_id");
                        if(zdcx_id==0&&(int) jsonObject.get("kb_id")==0){
                            jsonObject.put("goods_status", 99);
                        }
                    }
                    jsonObject.put("cx", 0);
                }
            }
        } catch (JSONException e) {
            // A JSONException is logged and stops the loop; rows after it keep their values.
            LogUtils.e("================解析错误"+e);
        }
    }

    private void setConfirmDataChange(GoodsCxBean selectBean) {
        // The rule id must be numeric: Integer.parseInt throws NumberFormatException, which the
        // JSONException catch does not handle.
        String id = selectBean.getRule_id();
        LogUtils.i("活动id======="+id+"=="+selectBean.getType());
        try {
            JSONArray mx = objectReq.getJSONArray("mx");
            for (int i = 0; i < mx.length(); i++) {
                JSONObject jsonObject = mx.optJSONObject(i);
                if (jsonObject != null) {
                    // 读取kbfj和isGcx字段
                    String kbfj = (String) jsonObject.get("kbfj");
                    String isGcx = (String) jsonObject.get("isGcx");

                    // 检查kbfj和isGcx是否都为"1"
                    if ("1".equals(kbfj) && "1".equals(isGcx)) {

                        String cxType = selectBean.getType();
                        // 根据selectBean中的数据修改特定的字段
                        if ("hgp".equals(cxType)) {
                            // An hgp rule sets goods_status 2. A zd cxType then writes zdcx_id and
                            // an empty cxlx; any other cxType writes kb_id.
                            jsonObject.put("goods_status", 2); // 设置goods_status为2
                            String type = selectBean.getCxType();
                            //判断是宝贝还是整单
                            if("zd".equals(type)){
                                jsonObject.put("cxlx", "[]"); // 设置cxlx字段
                                jsonObject.put("zdcx_id", Integer.parseInt(id)); // 设置zdcx_id
                            }else {
                                LogUtils.i("kb_id===="+Integer.parseInt(id));
                                jsonObject.put("kb_id", Integer.parseInt(id)); // 设置kb_id
                            }
                        } else {
                            // 更新goods_status字段，如果当前为2则设定为0
                            int goodsStatus = (int) jsonObject.get("goods_status");
                            if (goodsStatus == 2) {
                                jsonObject.put("goods_status", 0);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e("================解析错误"+e);
        }
    }

    /**
     * With no hgp choice, every row with kbfj "1" drops goods_status 2 back to 0, undoing any hgp
     * status carried over from the goods list.
     */
    private void setConfirmDataChange() {
        try {
            JSONArray mx = objectReq.getJSONArray("mx");
            for (int i = 0; i < mx.length(); i++) {
                JSONObject jsonObject = mx.optJSONObject(i);
                if (jsonObject != null) {
                    String kbfj = (String) jsonObject.get("kbfj");
                    if("1".equals(kbfj)){
                        int goods_status = (int) jsonObject.get("goods_status");
                        if(goods_status==2){
                            // 更新goods_status字段，如果当前为2则设定为0
                            jsonObject.put("goods_status", 0);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e("================解析错误"+e);
        }
    }

    /**
     * Writes the chosen kb rule id into the rows that are flagged and have kbfj "1". A non-kb type
     * clears kb_id and bind_pro instead.
     */
    private void setConfirmDataBind(GoodsCxBean selectBean) {
        String id = selectBean.getRule_id();
        LogUtils.i("活动id======="+id+"=="+selectBean.getType());
        try {
            JSONArray mx = objectReq.getJSONArray("mx");
            for (int i = 0; i < mx.length(); i++) {
                JSONObject jsonObject = mx.optJSONObject(i);
                if (jsonObject != null) {
                    // 读取kbfj和isGcx字段
                    String kbfj = (String) jsonObject.get("kbfj");
                    String isGcx = (String) jsonObject.get("isGcx");

                    // 检查kbfj和isGcx是否都为"1"
                    if ("1".equals(kbfj) && "1".equals(isGcx)) {

                        String cxType = selectBean.getType();
                        if ("kb".equals(cxType)) {
                            LogUtils.i("kb_id===="+Integer.parseInt(id));
                            jsonObject.put("kb_id", Integer.parseInt(id));
                        } else {
                            jsonObject.put("kb_id", 0);
                            jsonObject.put("bind_pro","");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e("================解析错误"+e);
        }
    }

    /**
     * Clears kb_id and bind_pro on every row with kbfj "1", including rows whose good is not
     * flagged.
     */
    private void setConfirmDataBind() {

        try {
            JSONArray mx = objectReq.getJSONArray("mx");
            for (int i = 0; i < mx.length(); i++) {
                JSONObject jsonObject = mx.optJSONObject(i);
                if (jsonObject != null) {
                    String kbfj = (String) jsonObject.get("kbfj");
                    if("1".equals(kbfj)){
                        jsonObject.put("kb_id", 0);
                        jsonObject.put("bind_pro","");
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e("================解析错误"+e);
        }
    }


    /**
     * The zd counterpart of setConfirmDataBind: it writes zdcx_id, or clears zdcx_id and whole_pro
     * for a non-zd type.
     */
    private void setConfirmDataComplete(GoodsCxBean selectBean) {
        String id = selectBean.getRule_id();
        LogUtils.i("活动id======="+id+"=="+selectBean.getType());
        try {
            JSONArray mx = objectReq.getJSONArray("mx");
            for (int i = 0; i < mx.length(); i++) {
                JSONObject jsonObject = mx.optJSONObject(i);
                if (jsonObject != null) {
                    // 读取kbfj和isGcx字段
                    String kbfj = (String) jsonObject.get("kbfj");
                    String isGcx = (String) jsonObject.get("isGcx");

                    // 检查kbfj和isGcx是否都为"1"
                    if ("1".equals(kbfj) && "1".equals(isGcx)) {

                        String cxType = selectBean.getType();
                        if ("zd".equals(cxType)) {
                            jsonObject.put("zdcx_id", Integer.parseInt(id));
                        } else {
                            jsonObject.put("zdcx_id", 0);
                            jsonObject.put("whole_pro","");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e("================解析错误"+e);
        }
    }

    /**
     * Clears zdcx_id and whole_pro on every row with kbfj "1", flagged or not.
     */
    private void setConfirmDataComplete() {

        try {
            JSONArray mx = objectReq.getJSONArray("mx");
            for (int i = 0; i < mx.length(); i++) {
                JSONObject jsonObject = mx.optJSONObject(i);
                if (jsonObject != null) {
                    String kbfj = (String) jsonObject.get("kbfj");
                    if("1".equals(kbfj)){
                        jsonObject.put("zdcx_id", 0);
                        jsonObject.put("whole_pro","");
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e("================解析错误"+e);
        }
    }

    /**
     * Unlike getInfo, this includes every good whose status is not 7, flagged or not, and adds
     * isGcx. The confirm methods use isGcx and kbfj to choose which rows to edit.
     */
    private void setInfo() throws JSONException {
        objectReq = new JSONObject();
        objectReq.put("zddm", UserManager.getSYUserShopCode());
        objectReq.put("wk_kh", "");
        objectReq.put("wk_zk", 1);
        objectReq.put("spinput_act", 0);
        objectReq.put("vip_change", 0);
        if(currentVip!=null&&currentVip.getVip_code().length()>0){
            objectReq.put("vpdm",currentVip.getVip_code());
            objectReq.put("vpzk",currentVip.getRebate());
            objectReq.put("vplbdm",currentVip.getCategory_id());
            objectReq.put("input_vip_after_input_good", 1);
        }else {
            objectReq.put("vpdm","");
            objectReq.put("vpzk",1);
            objectReq.put("vplbdm","");
            objectReq.put("input_vip_after_input_good", 0);
        }


        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            SyShowPriceListEntity.DataBean dataBean = list.get(i);
            if(dataBean.getGoods_status()!=7){
                //获取该商品是否被选中
                JSONObject remarkJson = new JSONObject();
                // "1" when the good is flagged for promotion, otherwise "0"; compared as a string
                // by the confirm methods.
                remarkJson.put("isGcx", dataBean.isUseGcx()?"1":"0");
                remarkJson.put("possptm", dataBean.getSpwym());
                // Same sp_id and reverse goods_sort_index rules as getInfo, using indexes in the
                // full list.
                remarkJson.put("sp_id", i);
                dataBean.setGoods_sort_index(list.size() - (i + 1));
                remarkJson.put("goods_sort_index", list.size() - (i + 1));
                remarkJson.put("spdm", dataBean.getSpdm());
                remarkJson.put("spmc", dataBean.getSpmc());
                remarkJson.put("gg1_id", dataBean.getGg1_dm());
                remarkJson.put("gg2_id", dataBean.getGg2_dm());
                remarkJson.put("epc", dataBean.getEpc());
                double je = dataBean.getJe();
                double dj = dataBean.getDj();
                int sl = dataBean.getSl();
                remarkJson.put("sp_status", dataBean.isIs_change_price_rebate() ? 21 : 0);
                remarkJson.put("is_sr", dataBean.getIs_sr());
                remarkJson.put("goods_status", dataBean.getGoods_status());
                remarkJson.put("kbzddz_no", "");
                remarkJson.put("vpxe", "0");
                remarkJson.put("zdfjid", 0);
                // Starts as the integer 0, where getInfo sends the string "0".
                remarkJson.put("cx", 0);
                LogUtils.i("是否选中======="+dataBean.isUseGcx());
                // A flagged good always gets "1". Otherwise it gets its stored kbfj, or "0" when
                // that is null. The confirm methods cast this value to String.
                remarkJson.put("kbfj", dataBean.isUseGcx()?"1":dataBean.getKbfj() == null ? "0" : dataBean.getKbfj());
                remarkJson.put("price", dj);
                remarkJson.put("zk", dataBean.getZk());
                remarkJson.put("sjzk", dataBean.getZk());
                remarkJson.put("dj", dj);
                remarkJson.put("je", je);
                remarkJson.put("sl", sl);
                remarkJson.put("num", sl);
                remarkJson.put("spzk", dataBean.getSpzk());
                String kw_id = dataBean.getKw_id();
                String kwmc = dataBean.getKwmc();
                // Same fallbacks as getInfo: kw_id 0, kwdm "000" and the default location name.
                remarkJson.put("kw_id", kw_id != null && kw_id.length() > 0 ? kw_id : 0);
                remarkJson.put("kwdm", kw_id != null && kw_id.length() > 0 ? kw_id : "000");
                remarkJson.put("kwmc", kwmc != null && kwmc.length() > 0 ? kwmc : "普通库位");
                remarkJson.put("sptm", dataBean.getSptm());
                LogUtils.i("kb_id==========" + dataBean.getKb_id());
                // Starts from the good's current kb_id and zdcx_id; the confirm methods overwrite
                // them only on the rows they select.
                remarkJson.put("kb_id", dataBean.getKb_id());
                remarkJson.put("zdcx_id", dataBean.getZdcx_id());
                remarkJson.put("tj", "0");
                remarkJson.put("tejia", "0");
                remarkJson.put("pp_id", "");
                remarkJson.put("ckj", dataBean.getCkj());
                remarkJson.put("ckj_i", dataBean.getCkj_i());
                remarkJson.put("zjf", dataBean.getZjf() != null ? dataBean.getZjf() : "");
                remarkJson.put("bzj", dataBean.getBzj());
                remarkJson.put("bz", dataBean.getBz() != null ? dataBean.getBz() : "");
                remarkJson.put("gg1_mc", dataBean.getGg1_mc());
                remarkJson.put("gg2_mc", dataBean.getGg2_mc());
                remarkJson.put("gg1_dm", dataBean.getGg1_dm());
                remarkJson.put("gg2_dm", dataBean.getGg2_dm());
                remarkJson.put("gg3_id", "0");
                remarkJson.put("gg3_mc", "");
                remarkJson.put("dz_djh", "");
                remarkJson.put("djdh", "");
                remarkJson.put("clwz", "");
                remarkJson.put("kcsl", dataBean.getKcsl() == null ? "0" : dataBean.getKcsl());
                remarkJson.put("zkdy_id", "");
                remarkJson.put("kbsp_id", "0");
                remarkJson.put("kbcx_spid", "0");
                remarkJson.put("jfbl", "0");
                remarkJson.put("jrbl", "1");
                remarkJson.put("cx_rl", "0");
                remarkJson.put("jf", "");
                remarkJson.put("mx_id", "");
                remarkJson.put("dgy_id", daoGouCode == null ? "" : daoGouCode);
                remarkJson.put("dgy_mc", daoGouName == null ? "" : daoGouName);
                remarkJson.put("dgy_qz", "1");
                remarkJson.put("dgy_dm", daoGouCode == null ? "" : daoGouCode);
                remarkJson.put("qtsygj", "0");
                remarkJson.put("weborder", "0");
                remarkJson.put("kbfj_rl", "0");
                remarkJson.put("is_hyj", "0");
                remarkJson.put("zdcxdh", "");
                remarkJson.put("zdcxmc", "");
                remarkJson.put("zkq_sy", "1");
                //把商品信息添加到mx字段里
                array.put(remarkJson);
            }
        }
        objectReq.put("mx", array);

    }

    /**
     * Returns the first checked item, or null. The click handlers leave at most one checked, but
     * preselection in getInfo can check several (for example, two goods with different kb_ids and
     * cx 1), and then the earliest one wins.
     */
    private GoodsCxBean getSelect(List<GoodsCxBean> list) {
        for (GoodsCxBean s : list) {
            if(s.isCheck()){
                return s;
            }
        }
        return null;
    }
}
