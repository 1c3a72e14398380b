package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import cn.cyvotor.library.base.XDBaseActivity;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.BottomChooseVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.entity.bean.BjSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {
    double totalPrice;
    private ConstraintLayout clMemberInfo;
    private TextView tvMemberName;
    private TextView tvMemberJf;
    private TextView tvMemberYe, tvMemberRecharge, tvMemberTitle;
    private TextView tvMemberScan, tvMemberRefund;
    private LinearLayout llVip;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private ImageView ivCalendar, ivCancel;
    private View viewMemberLine;
    TextView tvChoose;
    TextView tvSell;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private SyCarGoodsAdapter adapter;
    String vipCode = "";

    /**
     * When true, the next setVipInfo skips repricing once and then clears it.
     */
    private boolean pick = false;

    private String czzk, zkMain;
    private SYVipKardEntity.DataDTOX dataVipInfo;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private TextView tvKdrq;
    TextView tvNote;
    LookupVipPopupWindow vipPopup;

    private String bj_djbh;
    private String bjh;
    private String sryh_djbh;
    private List<Map<String, String>> tempHYList;

    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    String khwymkz = "";
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    private SoundPool soundPool;// 全局的音頻
    private int soundFailed;// 定義標記變量，其實就是音頻的下標

    private boolean jcStatus = false;//有无金蝉

    private boolean isShowRecharge = false, isShowRefund = false;
    private boolean isExit;
    /**
     * Set when the next promotion result must reapply the stored SY_ML rounding amount.
     */
    private boolean isRefreshMoling = false;
    /**
     * Set once the user picks a member from the choice list.
     */
    private boolean isSelectVip = false;
    private TextView tvKuWei;

    @Override
    public void showPromotionGoods(SyPromotionGoods promotionGoods) {

        if (promotionGoods != null) {
            List<SyPromotionGoods.MXDTO> mx = promotionGoods.getMx();
            if (mx != null) {

                List<SyShowPriceListEntity.DataBean> goodsPricePlanList = new ArrayList<>();

                List<SyPromotionGoods.MXDTO> detailS = new ArrayList<>();//详细列表
                List<SyPromotionGoods.MXDTO> subsidyList=new ArrayList<>(); //补贴列表


                // 按 goods_sort_index 降序排列
                Collections.sort(mx, new Comparator<SyPromotionGoods.MXDTO>() {
                    public int compare(SyPromotionGoods.MXDTO o1, SyPromotionGoods.MXDTO o2) {
                        return Integer.compare(o2.getGoods_sort_index(), o1.getGoods_sort_index());
                    }
                });


                // Rows with no spdm are subsidy entries rather than goods. Every other row is a
                // priced sale line.
                for (SyPromotionGoods.MXDTO mxdto : mx) {
                    if (mxdto.getSpdm() == null||mxdto.getSpdm().length()<=0) {
                        subsidyList.add(mxdto);
                    } else {
                        detailS.add(mxdto);
                    }

                }

                for (SyPromotionGoods.MXDTO goods : subsidyList) {
                    int pm_id = goods.getZdcx_id();
                    int pt_id = goods.getKb_id();

                    // The order-level promotion id zdcx_id takes precedence when it is positive.
                    // Otherwise kb_id identifies the promotion this subsidy belongs to.
                    int zket_id = pt_id;
                    if (pm_id > 0) {
                        zket_id = pm_id;
                    }

                    // Subsidy rows carry a negative je. Negating it gives the positive amount to
                    // spread over the matched sale lines.
                    double je = goods.getJe() * (-1); //补贴总额
                    double zield_je = 0; //累计 匹配销售总额
                    List<SyPromotionGoods.MXDTO> zj = new ArrayList<>();
                    for (SyPromotionGoods.MXDTO sale : detailS) {
                        String cx = sale.getCx();
                        // A sale joins by kb_id when cx is "1" or "3", or by zdcx_id when cx is
                        // "2" or "3". A "3" line can therefore match either way.
                        if (sale.getKb_id() == zket_id  &&("1".equals(cx)||"3".equals(cx))) {

                            zj.add(sale);
                            zield_je=zield_je+sale.getJe();
                        } else {
                            if (sale.getZdcx_id() == zket_id  &&("2".equals(cx)||"3".equals(cx))) {
                                zj.add(sale);
                                zield_je=zield_je+sale.getJe();
                            }
                        }
                    }
                    // A subsidy with no matching sale line is not applied to any line.
                    if (zj.size() <= 0) {
                        continue;
                    }

                    // Sorting ascending by je puts the largest line last, so the rounding
                    // remainder always lands on the largest matched line.
                    Collections.sort(zj, (o1, o2) -> Double.compare(o1.getJe(), o2.getJe()));

                    double t=0;//每条分摊累加金额
                    int last=zj.size()-1;

                    // Worked example: je 10 over lines of 30 and 70 (zield_je 100). The first line
                    // gets moneyEnd(30/100*10) = 3.0 and the last gets 10 - 3 = 7.0, so the shares
                    // always sum exactly to je.
                    for (int i = 0; i < zj.size(); i++) {
                        SyPromotionGoods.MXDTO sale=zj.get(i);
                        double i_je =sale.getJe();
                        double a;
                        if(i==last){
                            // 最后一条取剩余金额，避免分摊误差
                            a=je-t;
                        }else{
                            a=CommonUtils.moneyEnd(i_je / zield_je * je) ;
                        }
                        t += a;
                        int sl=sale.getSl();
                        double ckj=sale.getCkj();
                        // Rebuilds the line from its reduced total. For example, 30 less 3 on sl 3
                        // with ckj 10 gives g_je 27, g_dj 9 and g_zk 0.9. With ckj 0 the discount
                        // is set to 1 instead of dividing.
                        double g_je = i_je - a;
                        double g_dj = g_je / sl;
                        double g_zk = ckj == 0 ? 1 : (g_je / (sl * ckj));
                        LogUtils.e("showPromotionGoods: g_je："+g_je+"  g_dj："+g_dj+"  g_zk："+g_zk);
                        sale.setJe(CommonUtils.moneyEnd(g_je));
                        sale.setDj(CommonUtils.moneyEnd(g_dj));
                        LogUtils.i(sale.getJe()+"======="+sale.getDj());
                        sale.setZk(NumberUtils.fromat4(g_zk, 2));

                    }
                }

                // When checkIsml() holds, the tempGoodsList rows are added so they are matched
                // against the promotion result too.
                if(checkIsml()){
                    goodsList.addAll(tempGoodsList);
                }

                for (SyPromotionGoods.MXDTO mxdto : detailS) {

                    // Matching uses spdm, both spec codes and goods_sort_index, so the same goods
                    // on separate rows stay apart. Only the first matching goods row is taken for
                    // each detail line.
                    for (SyShowPriceListEntity.DataBean goods : goodsList) {
                       // The clone receives the promotion values. The original row still supplies
                       // the exchange and edit flags.
                       SyShowPriceListEntity.DataBean tempGoods=goods.clone();
                        String spdm = goods.getSpdm();
                        String gg1dm = goods.getGg1_dm();
                        String gg2dm = goods.getGg2_dm();

                        if (spdm.equals(mxdto.getSpdm())
                                && gg1dm.equals(mxdto.getGg1_dm())
                                && gg2dm.equals(mxdto.getGg2_dm()) &&  mxdto.getGoods_sort_index()==tempGoods.getGoods_sort_index()) {
                            tempGoods.setJe(mxdto.getJe());
                            tempGoods.setDj(mxdto.getDj());
                            tempGoods.setZk(mxdto.getCkj()==0?mxdto.getZk():NumberUtils.fromat4(mxdto.getDj()/mxdto.getCkj(),2));//折扣
                            tempGoods.setSpzk(mxdto.getSpzk());//商品折扣
                            tempGoods.setExchange_point(goods.getExchange_point());
                            tempGoods.setExchange_je(goods.getExchange_je());
                            tempGoods.setExchange(goods.isExchange());
                            if (!TextUtils.isEmpty(mxdto.getCx())) {
                                tempGoods.setCx(Integer.parseInt(mxdto.getCx()));
                            }
                            tempGoods.setKbfj(mxdto.getKbfj());
                            tempGoods.setSp_status(mxdto.getSp_status());
                            LogUtils.i("促销状态===="+tempGoods.getCx());
                            tempGoods.setKbcxmc(mxdto.getKbcxmc());
                            tempGoods.setZdcxmc(mxdto.getZdcxmc());
                            tempGoods.setSl(mxdto.getSl());
                            // jc_num drops to the new sl only when sl does not exceed it.
                            // Otherwise the cloned value stays.
                            if (jcStatus) {
                                LogUtils.i(mxdto.getSl()+"==========="+goods.getJc_num()+" ==="+goods.getSl());
                                if (mxdto.getSl() <= goods.getJc_num()){
                                    tempGoods.setJc_num(mxdto.getSl());
                                }
                                tempGoods.setJcStatus(true);//判断有金蝉商品

                            }
                            tempGoods.setKb_id(mxdto.getKb_id());
                            tempGoods.setZdcx_id(mxdto.getZdcx_id());
                            tempGoods.setZdcxdh(mxdto.getZdcxdh());
                            tempGoods.setKbcxdh(mxdto.getKbcxdh());
                            tempGoods.setKcsl(mxdto.getKcsl());
                            tempGoods.setZkq_sy(mxdto.getZkq_sy());
                            tempGoods.setEdit(goods.isEdit());
                            tempGoods.setIs_ml(false);
                            goodsPricePlanList.add(tempGoods);
                            break;
                        }
                    }


                }

                // goodsList is emptied once its rows are rebuilt. The priced lines are appended to
                // the adapter's data.
                goodsList.clear();
                adapter.addData(goodsPricePlanList);

                // tempSryhList rows go after the priced lines.
                if (tempSryhList.size() > 0) {
                    adapter.addData(tempSryhList);
                }

                // For lines with a dzbh, yhjMoney is sl times the per-unit yhjMoneyTag. For
                // example, 3 × 5.5 gives 16.50.
                for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
                    if (!TextUtils.isEmpty(bean.getDzbh())) {
                        double zkTotal = NumberUtils.parseStringToDouble(bean.getYhjMoneyTag());
                        LogUtils.i(bean.getSl()+"====="+"计算抵扣总额==="+zkTotal);
                        bean.setYhjMoney(NumberUtils.fromatDouble2(bean.getSl() * zkTotal));
                    }

                }


                adapter.notifyDataSetChanged();
            }
        }
        // This runs even when promotionGoods or mx is null, so totals are always recalculated.
        jiSuanJiaGe();


        // This reads totalPrice only after jiSuanJiaGe has run. For example, totalPrice 100.35
        // less SY_ML 0.35 gives realMoney 100. Redistribution happens only on API 24 and above,
        // but the flag is cleared either way, so it applies at most once per result.
        if (isRefreshMoling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<SyShowPriceListEntity.DataBean> allData = adapter.getData();
                String mlStr = SPUtils.getInstance().getString("SY_ML");
                if (!TextUtils.isEmpty(mlStr)) {
                    double realMoney = NumberUtils.subtract(totalPrice, Double.parseDouble(mlStr));
                    redistributeTotalPrice(allData, realMoney);
                }
            }
            isRefreshMoling = false;
        }
    }

    @Override
    public void showVipDetailList(SyVipDetailListEntity vipList, String isHy) {
        if (vipList == null || vipList.getData() == null || vipList.getData().getData().size() <= 0) {
            showToast("查不到会员信息");
            return;
        }

        // After a pick from the list, only the member whose code matches vipCode is applied.
        if (!TextUtils.isEmpty(vipCode) && isSelectVip) {
            for (SyVipDetailListEntity.DataDTOX.DataDTO dataDTO : vipList.getData().getData()) {
                if (vipCode.equals(dataDTO.getVip_code())) {
                    setVipInfo(dataDTO);
                    LogUtils.i("================");

                    return;
                }
            }
        }

        // With an empty isHy, a single match is applied directly. With isHy set, a single match
        // goes through getQtsyVip first.
        if (TextUtils.isEmpty(isHy) && vipList.getData().getData().size() == 1) {
            LogUtils.i("==================");

            vipCode = vipList.getData().getData().get(0).getVip_code();
            setVipInfo(vipList.getData().getData().get(0));
        } else {
            List<SyVipDetailListEntity.DataDTOX.DataDTO> dataList = vipList.getData().getData();
            if (dataList.size() == 1) {
                vipCode = dataList.get(0).getVip_code();
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            } else {
                showSelectVipInfo(dataList);
            }
        }
    }

    private void showSelectVipInfo(List<SyVipDetailListEntity.DataDTOX.DataDTO> dataList) {
        BottomChooseVipPopupWindow popup = (BottomChooseVipPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this).asCustom(new BottomChooseVipPopupWindow(SYXiaoShouBjActivity.this, dataList, "请选择VIP"));
        popup.show();
        popup.setOnEnsureClick(new BottomChooseVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String vipCode, int position) {
                isSelectVip = true;
                vipPopup.dismiss();
                // The parameter shadows the field, hence the qualified assignment.
                SYXiaoShouBjActivity.this.vipCode = vipCode;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            }
        });

    }

    /**
     * 设置当前会员，并按会员重新查询商品价格
     */
    private void setVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO vip) {
        dto = vip;
        // czzk and zkMain come from the last showVip and are copied onto the member here.
        dto.setCzzk(czzk);
        currentVip = new SyVipListEntity.DataDTOX.DataDTO();

        currentVip.setVip_integral(dto.getVip_integral());
        currentVip.setVip_code(dto.getVip_code());
        currentVip.setCzzk(czzk);
        currentVip.setRebate(zkMain);
        currentVip.setLast_consume_time(dto.getLast_consume_time());
        currentVip.setTel(dto.getTel());
        currentVip.setGender(dto.getGender());
        currentVip.setBirthday(dto.getBirthday());
        currentVip.setCustomer_level(dto.getCustomer_level());
        currentVip.setCategory_id(dto.getCategory_id());
        currentVip.setShop_name(dto.getShop_name());
        currentVip.setJsdy(dto.getJsdy());
        currentVip.setJsdymc(dto.getJsdymc());
        currentVip.setIs_add_time(dto.getAdd_time());
        currentVip.setCustomer_name(dto.getCustomer_name());
        currentVip.setCustomer_headphoto(dto.getCustomer_headphoto());
        currentVip.setCustomer_sn(dto.getCustomer_sn());
        currentVip.setCustomer_integral(dto.getCustomer_integral());
        currentVip.setZd_id_code(dto.getZd_id_code());
        currentVip.setEmail(dto.getEmail());
        currentVip.setDqje("" + dto.getDqje());
        currentVip.setLevel_code(dto.getLevel_code());
        currentVip.setWsycouponsl("");
        currentVip.setDqje(dto.getDqje());
        vipCode = dto.getVip_code();

        showVipInfo(dto);
        if (adapter.getData().size() > 0) {
            // A set pick suppresses this one repricing pass.
            if(pick){
                Log.e("TAG", "showVipDetailList: 1111");

                 pick = false;
            }
            else {
                Log.e("TAG", "showVipDetailList: 2222");

                // Reprices the current lines for this member. tempHYList keeps the codes and kcsl
                // of each goodsList row.
                String goodsBody = createGoods().toJSONString();
                tempHYList = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean bean : goodsList) {
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("spdm", bean.getSpdm());
                    stringStringMap.put("gg1dm", bean.getGg1_dm());
                    stringStringMap.put("gg2dm", bean.getGg2_dm());
                    stringStringMap.put("kcsl", bean.getKcsl());
                    tempHYList.add(stringStringMap);
                }
                String charSequence = tvKuWei.getText().toString();
                mPresenter.getGoodPriceListVip(goodsBody, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, khwymkz,TextUtils.isEmpty(charSequence)?"":charSequence);


            }
        }
    }


    /**
     * 显示会员信息
     */
    private void showVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO dto) {
        llVip.setEnabled(false);
        tvMemberTitle.setVisibility(View.GONE);
        tvChoose.setVisibility(View.GONE);

        clMemberInfo.setVisibility(View.VISIBLE);
        tvMemberName.setText(dto.getCustomer_name());
        tvMemberJf.setText(dto.getCustomer_integral());
        String dqje = dto.getDqje();
        double dqMoney;
        // An empty balance counts as 0. The shown balance is dqje plus czkye, e.g. "12.5" and 7.5
        // give 20.0.
        if (!TextUtils.isEmpty(dqje)) {
            dqMoney = Double.parseDouble(dqje);
        } else {
            dqMoney = 0;
        }

        tvMemberYe.setText(String.valueOf(NumberUtils.add(dqMoney, dto.getCzkye())));
        ivCalendar.setVisibility(View.GONE);
        ivCancel.setVisibility(View.VISIBLE);
        tvMemberScan.setVisibility(View.GONE);
        // The divider is hidden only when neither recharge nor refund is shown.
        if (isShowRecharge) {
            tvMemberRecharge.setVisibility(View.VISIBLE);
        } else {
            if (!isShowRefund) {
                viewMemberLine.setVisibility(View.GONE);
            }
        }
        if (isShowRefund) {
            tvMemberRefund.setVisibility(View.VISIBLE);
        } else {
            if (!isShowRecharge) {
                viewMemberLine.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void showVip(SYVipKardEntity vip, String vipCode) {
        String vpcxbymc = UserManager.getSYUserInfo().getZdkzb().getVpcxbymc();
        if (vip != null && vip.getStatus() == 1 && vip.getData() != null) {
            dataVipInfo = vip.getData();
            sryh_djbh = dataVipInfo.getSryh_djbh();
            zkMain = dataVipInfo.getZk();
            czzk = dataVipInfo.getCzzk();
            // Missing discounts default to "1", so setVipInfo always has a value to copy.
            if (TextUtils.isEmpty(czzk)) {
                czzk = "1";
            }

            if (TextUtils.isEmpty(zkMain)) {
                zkMain = "1";
            }

            // An empty isHy lets a single-member result be applied without another card query.
            mPresenter.getVipDetailList(dataVipInfo.getTel(), UserManager.getSYUserShopCode(), "");

        } else if (vip != null && vip.getStatus() == -1 && "1".equals(vpcxbymc)) {

            // Status -1 with vpcxbymc "1" falls back to a lookup by the vip code.
            mPresenter.getVipDetailList("", UserManager.getSYUserShopCode(), vipCode);
        } else {
            showToast(vip != null ? vip.getMessage() : "没有查到该会员");
            hideLoading();
        }
    }


    @Override
    public void showVipErrorMessage(String vip) {
        showToast(vip);
        hideLoading();

    }

    @Override
    public void showErrorMessage(String msg, boolean isSnsj) {
        // soundFailed is the id used to play the failure sound from soundPool before the toast.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        showToast(msg);
    }


    /**
     * 挂单结果
     */
    @Override
    public void showPendinOrderSuccess(SyPendingOrderBackEntity entity) {
        if (adapter != null && entity.getStatus() == 1) {
            showToast("挂单成功");
            isExit = false;
            // Links the comparison record to the new pending order number before the screen is
            // cleared.
            refreshBjydInfo(entity.getData().getDjbh()); //更新比价状态
            clearData();
        } else {
            showToast("挂单失败");
        }
        // The pending list is refreshed whether or not hanging the order succeeded.
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(), "0");

    }


    /**
     * Saves the comparison header (member, order date, note, bjh, shop, operator) and, once it is
     * saved, hangs the order.
     */
    private void saveBjInfo() {
        JSONObject jsonObject = new JSONObject();
        if (currentVip != null) {
            jsonObject.put("mc", currentVip.getCustomer_name());
            jsonObject.put("sj", currentVip.getTel());
            jsonObject.put("vpdm", currentVip.getVip_code());
        }


        String rq = tvKdrq.getText().toString();
        // The order date is required, and nothing is sent without it.
        if (TextUtils.isEmpty(rq)) {
            ToastUtils.showShort("请输入开单时间");
            return;
        }
        jsonObject.put("rq_s", rq);

        jsonObject.put("ydly", "1");

        String charSequence = tvNote.getText().toString();
        if (!TextUtils.isEmpty(charSequence)) {
            jsonObject.put("bz", charSequence);
        }
        jsonObject.put("bjh", bjh);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("jdr", UserManager.getZdrName());
        jsonObject.put("dydm", UserManager.getSYUserDydm());


        NetworkUtils.saveBjInfo(jsonObject.toJSONString(), new NetworkUtils.ApiCallback<BjSaveBean>() {
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(BjSaveBean response) {
                if (response.getStatus() == 1) {
                    // bj_djbh must be stored before guadanMathed, because refreshBjydInfo sends it
                    // after a successful hang.
                    bj_djbh = response.getData().getDjbh();
                    guadanMathed();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }


    /**
     * Updates the record identified by bj_djbh with the order date and pending order number. The
     * response is not used.
     */
    private void refreshBjydInfo(String ydbh) {
        NetworkUtils.refreshBjydInfo(bj_djbh, tvKdrq.getText().toString(), ydbh, new NetworkUtils.ApiCallback<FormNullEntity>() {

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(FormNullEntity response) {
            }
        });
    }

    public void startVipActivity() {
        showLookupVip();
    }

    private void addVip() {
        Intent intent = new Intent(this, AddVipActivity.class);
        // Request code 257 tells the add-member result apart from the 258 card scan.
        startActivityForResult(intent, 257);
    }


    private void scanVipCard() {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(SYXiaoShouBjActivity.this, CamActivity.class);
        intent.putExtra("key_title", "扫描vip卡");
        intent.putExtra("key_continuous_scan", false);// 只扫一次
        ActivityCompat.startActivityForResult(this, intent, 258, compat.toBundle());

    }
}
