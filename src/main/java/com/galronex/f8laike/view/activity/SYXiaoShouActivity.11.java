package com.galronex.f8laike.view.activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.content.ContextCompat;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.BottomChooseVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 销售
* */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {
    private LinearLayout llVip;
    private TextView tvMemberTitle, tvMemberName, tvMemberJf, tvMemberYe, tvKuWei;
    private ConstraintLayout clMemberInfo;
    private ImageView ivCalendar, ivCancel;
    private TextView tvMemberScan, tvMemberRecharge, tvMemberRefund;
    private View viewMemberLine;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private SyCarGoodsAdapter adapter;
    TextView tvChoose, tvSell;
    String vipCode = "";
    LookupVipPopupWindow vipPopup;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private SYVipKardEntity.DataDTOX dataVipInfo;
    /**
     * When true, the next setVipInfo skips one repricing request.
     */
    private boolean pick = false;
    private String sryh_djbh;
    private String czzk;
    private String zkMain;
    double totalPrice;
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private List<Map<String, String>> tempHYList;
    private SoundPool soundPool;
    private int soundFailed;//失败
    String khwymkz = "";
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    private boolean jcStatus = false;
    private boolean isShowVip = false;
    private boolean isShowRecharge = false, isShowRefund = false;
    /**
     * This one-shot flag is read and cleared at the end of showPromotionGoods.
     */
    private boolean isRefreshMoling = false;
    private boolean isSelectVip = false;//判断是选择VIP操作的VIP还是搜索VIP

    /**
     * Spreads each promotion-level reduction over its goods lines, writes the results onto clones
     * of the cart lines, applies the member discount and reloads the list.
     */
    @Override
    public void showPromotionGoods(SyPromotionGoods syPromotionGoods) {
        if (syPromotionGoods != null) {
            List<SyPromotionGoods.MXDTO> mxdto = syPromotionGoods.getMx();
            if (mxdto != null) {
                List<SyPromotionGoods.MXDTO> spdm = new ArrayList<>();
                List<SyPromotionGoods.MXDTO> spcxdm = new ArrayList<>();
                //排序*****
                Collections.sort(mxdto, new Comparator<SyPromotionGoods.MXDTO>() {
                    @Override
                    public int compare(SyPromotionGoods.MXDTO mxdto1, SyPromotionGoods.MXDTO t1) {
                        // The arguments are swapped, so rows are ordered by goods_sort_index from
                        // highest to lowest.
                        return Integer.compare(t1.getGoods_sort_index(), mxdto1.getGoods_sort_index());
                    }
                });
                for (SyPromotionGoods.MXDTO syPromotionGoods1 : mxdto) {
                    // Rows with a goods code are goods lines. Rows without one carry a
                    // promotion-level amount to be spread over the goods lines.
                    if (syPromotionGoods1.getSpdm() != null && syPromotionGoods1.getSpdm().length() > 0) {
                        spdm.add(syPromotionGoods1);
                    } else {
                        spcxdm.add(syPromotionGoods1);
                    }
                }
                //处理分摊金额
                for (SyPromotionGoods.MXDTO t : spcxdm) {
                    //获取id
                    int zdcx_id = t.getZdcx_id();
                    int kb_id = t.getKb_id();
                    // zdcx_id is used whenever it is positive; kb_id is used only otherwise.
                    int cxid = zdcx_id > 0 ? zdcx_id : kb_id;//哪个id大于0  取出哪个
                    double je = t.getJe();
                    // The promotion row amount is flipped in sign and each goods amount then has
                    // its share subtracted, so a negative row amount lowers the goods prices.
                    je = je * -1;
                    //参与分摊的商品
                    List<SyPromotionGoods.MXDTO> fenTandata = new ArrayList<>();
                    //循环存入数据
                    double goodsAllMoney = 0;//商品总金额
                    for (SyPromotionGoods.MXDTO mxdto1 : spdm) {
                        // A goods line joins this promotion when its kb_id matches with cx 1 or 3,
                        // or its zdcx_id matches with cx 2 or 3. The else-if counts a line at most
                        // once per promotion row.
                        if (mxdto1.getKb_id() == cxid && ("1".equals(mxdto1.getCx()) || "3".equals(mxdto1.getCx()))) {
                            fenTandata.add(mxdto1);
                            goodsAllMoney += mxdto1.getJe();
                        } else if (mxdto1.getZdcx_id() == cxid && ("2".equals(mxdto1.getCx()) || "3".equals(mxdto1.getCx()))) {
                            fenTandata.add(mxdto1);
                            goodsAllMoney += mxdto1.getJe();
                        }
                    }
                    if (fenTandata.size() <= 0) {
                        continue;
                    }
                    //公式= 参与分摊商品金额/参与分摊的商品总金额*总减金额
                    //重新排序
                    Collections.sort(fenTandata, (o1, o2) -> Double.compare(o1.getJe(), o2.getJe()));

                    double allocatedJe = 0.0;//已分摊金额
                    for (int i = 0; i < fenTandata.size(); i++) {
                        SyPromotionGoods.MXDTO mxdto1 = fenTandata.get(i);
                        double g_je = mxdto1.getJe();
                        double c_fx_je = 0.0;
                        //判断当前循环的是不是最后一条
                        if (i == fenTandata.size() - 1) {
                            c_fx_je = je - allocatedJe;//总分摊金额-已分摊金额
                        } else {
                            //计算每个商品占用分摊金额=  商品金额/参与分摊商品总金额 * 分摊总金额  然后保留两位小数
                            double fx_je = (g_je / goodsAllMoney) * je;
                            c_fx_je = CommonUtils.moneyEnd(fx_je);
                        }
                        allocatedJe += c_fx_je;
                        g_je = g_je - c_fx_je;
                        int g_num = mxdto1.getSl();
                        double ckj = mxdto1.getCkj();
                        double g_dj = g_je / g_num;
                        double g_zk = 1;
                        // The discount is the new amount over quantity times the list price ckj.
                        // With a ckj of 0 it stays 1, so there is no division by zero. Example:
                        // 8.00 for 2 at 5.00 gives 0.8.
                        if (ckj == 0) {
                            g_zk = 1;
                        } else {
                            g_zk = g_je / (g_num * ckj);
                        }
                        LogUtils.e("showPromotionGoods: g_je：" + g_je + "  g_dj：" + g_dj + "  g_zk：" + g_zk);
                        mxdto1.setJe(CommonUtils.moneyEnd(g_je));//分摊后金额
                        mxdto1.setDj(CommonUtils.moneyEnd(g_dj));//分摊后单价
                        LogUtils.i(mxdto1.getJe()+"======="+mxdto1.getDj());
                        mxdto1.setZk(NumberUtils.fromat4(g_zk, 2));
                    }
                }
                //进行过滤然后，将过滤后的数据重新排序赋值回集合中
                List<SyShowPriceListEntity.DataBean> bean = new ArrayList<>();
                // When checkIsml() holds, the lines held in tempGoodsList are matched as well.
                if(checkIsml()){
                    goodsList.addAll(tempGoodsList);
                }
                //进行循环，将分摊后的价格赋值给数据
                for (SyPromotionGoods.MXDTO mxdto1 : spdm) {
                    for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                        SyShowPriceListEntity.DataBean cloata = dataBean.clone();
                        String spdm_ = dataBean.getSpdm();
                        String gg1_ = dataBean.getGg1_dm();
                        String gg2_ = dataBean.getGg2_dm();
                        // A cart line matches on goods code, both spec codes and goods_sort_index.
                        // The break keeps only the first match. Cart lines with no matching row
                        // are dropped once goodsList is cleared.
                        if (spdm_.equals(mxdto1.getSpdm()) && gg1_.equals(mxdto1.getGg1_dm()) && gg2_.equals(mxdto1.getGg2_dm()) && mxdto1.getGoods_sort_index() == cloata.getGoods_sort_index()) {
                            cloata.setJe(mxdto1.getJe());
                            cloata.setDj(mxdto1.getDj());
                            // With a list price, the discount is recomputed from the rounded unit
                            // price. Otherwise the value from the allocation or from the response
                            // is kept.
                            cloata.setZk(mxdto1.getCkj() == 0 ? mxdto1.getZk() : NumberUtils.fromat4(mxdto1.getDj() / mxdto1.getCkj(), 2));
                            cloata.setSpzk(mxdto1.getSpzk());
                            cloata.setExchange_point(dataBean.getExchange_point());
                            cloata.setExchange_je(dataBean.getExchange_je());
                            cloata.setExchange(dataBean.isExchange());
                            if (!TextUtils.isEmpty(mxdto1.getCx())) {
                                // A non-empty cx must be numeric, or parseInt throws.
                                cloata.setCx(Integer.parseInt(mxdto1.getCx()));
                            }
                            cloata.setKbfj(mxdto1.getKbfj());
                            cloata.setSp_status(mxdto1.getSp_status());
                            LogUtils.i("促销状态====" + cloata.getCx());
                            cloata.setKbcxmc(mxdto1.getKbcxmc());
                            cloata.setZdcxmc(mxdto1.getZdcxmc());
                            cloata.setSl(mxdto1.getSl());
                            if (jcStatus) {
                                LogUtils.i(mxdto1.getSl() + "===========" + dataBean.getJc_num() + " ===" + dataBean.getSl());
                                // jc_num is replaced only when the new quantity does not exceed
                                // it.
                                if (mxdto1.getSl() <= dataBean.getJc_num()) {
                                    cloata.setJc_num(mxdto1.getSl());
                                }
                                cloata.setJcStatus(true);
                            }
                            cloata.setKb_id(mxdto1.getKb_id());
                            cloata.setZdcx_id(mxdto1.getZdcx_id());
                            cloata.setZdcxdh(mxdto1.getZdcxdh());
                            cloata.setKbcxdh(mxdto1.getKbcxdh());
                            cloata.setKcsl(mxdto1.getKcsl());
                            cloata.setZkq_sy(mxdto1.getZkq_sy());
                            cloata.setEdit(dataBean.isEdit());
                            cloata.setIs_ml(false);
                            bean.add(cloata);
                            break;
                        }
                    }
                }
                applyMemberDiscountOnGoods(bean);
                goodsList.clear();
                // addData appends to what the adapter already holds. The tempSryhList lines follow
                // the rebuilt lines.
                adapter.addData(bean);
                if (tempSryhList.size() > 0) {
                    adapter.addData(tempSryhList);
                }
                //计算代金券的抵扣额
                for (SyShowPriceListEntity.DataBean datum : adapter.getData()) {
                    if (!TextUtils.isEmpty(datum.getDzbh())) {
                        double yhjMoney = NumberUtils.parseStringToDouble(datum.getYhjMoneyTag());
                        LogUtils.i(datum.getSl() + "=====计算抵扣总额===" + yhjMoney);
                        datum.setYhjMoney(NumberUtils.fromatDouble2(yhjMoney * datum.getSl()));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        //计算金额
        jiSuanJiaGe();
        // This is a one-shot step. The stored round-off SY_ML is taken off the new total and
        // spread over the lines, only on API 24 and above. The flag is cleared either way.
        // Example: a total of 103.60 with "3.60" stored redistributes 100.00.
        if (isRefreshMoling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<SyShowPriceListEntity.DataBean> data = adapter.getData();
                String refundMoney = SPUtils.getInstance().getString("SY_ML");
                if (!TextUtils.isEmpty(refundMoney)) {
                    double refund_ = Double.parseDouble(refundMoney);
                    redistributeTotalPrice(data, NumberUtils.subtract(totalPrice, refund_));
                }
            }
            isRefreshMoling = false;
        }
    }

    @Override
    public void showVipDetailList(SyVipDetailListEntity syVipDetailListEntity, String realVipCode) {
        if (syVipDetailListEntity != null && syVipDetailListEntity.getData() != null && syVipDetailListEntity.getData().getData().size() > 0) {
            //找出当前选中的VIP在EntityVip中的信息
            if (!TextUtils.isEmpty(vipCode) && isSelectVip) {
                for (SyVipDetailListEntity.DataDTOX.DataDTO data : syVipDetailListEntity.getData().getData()) {
                    if (vipCode.equals(data.getVip_code())) {
                        setVipInfo(data);
                        LogUtils.i("================");
                        return;
                    }
                }
            }

            //根据会员列表个数：单个直接设置或重新请求，多个显示列表弹出框
            if (TextUtils.isEmpty(realVipCode) && syVipDetailListEntity.getData().getData().size() == 1) {
                LogUtils.i("==================");
                vipCode = syVipDetailListEntity.getData().getData().get(0).getVip_code();
                setVipInfo(syVipDetailListEntity.getData().getData().get(0));
            } else {
                List<SyVipDetailListEntity.DataDTOX.DataDTO> data = syVipDetailListEntity.getData().getData();
                if (data.size() == 1) {
                    vipCode = data.get(0).getVip_code();
                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    showSelectVipInfo(data);
                }
            }

        } else {
            showToast("查不到会员信息");
        }
    }

    /*
     *  列表弹出框
     * */
    private void showSelectVipInfo(List<SyVipDetailListEntity.DataDTOX.DataDTO> data) {
        BottomChooseVipPopupWindow bottomChooseVipPopupWindow = new BottomChooseVipPopupWindow(this, data, "请选择VIP");
        BasePopupView popupView = new XPopup.Builder(this).asCustom(bottomChooseVipPopupWindow);
        popupView.show();
        bottomChooseVipPopupWindow.setOnEnsureClick(new BottomChooseVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code, int position) {
                // This is set before the request so that the coming detail list is matched by this
                // code. vipPopup must already exist, so showLookupVip has to have run first.
                isSelectVip = true;
                vipPopup.dismiss();
                vipCode = code;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), code);
            }
        });
    }

    /**
     * czzk and zkMain come from the last showVip and are copied onto both dto and currentVip.
     */
    private void setVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO data) {
        this.dto = data;
        dto.setCzzk(czzk);
        currentVip = new SyVipListEntity.DataDTOX.DataDTO();
        currentVip.setQYZSZ(this.dto.getQYZSZ());
        currentVip.setVip_integral(this.dto.getVip_integral());
        currentVip.setVip_code(this.dto.getVip_code());
        currentVip.setCzzk(czzk);
        currentVip.setRebate(zkMain);
        currentVip.setLast_consume_time(this.dto.getLast_consume_time());
        currentVip.setTel(this.dto.getTel());
        currentVip.setGender(this.dto.getGender());
        currentVip.setBirthday(this.dto.getBirthday());
        currentVip.setCustomer_level(this.dto.getCustomer_level());
        currentVip.setCategory_id(this.dto.getCategory_id());
        currentVip.setShop_name(this.dto.getShop_name());
        currentVip.setJsdy(this.dto.getJsdy());
        currentVip.setJsdymc(this.dto.getJsdymc());
        currentVip.setIs_add_time(this.dto.getAdd_time());
        currentVip.setCustomer_name(dto.getCustomer_name());
        currentVip.setCustomer_headphoto(dto.getCustomer_headphoto());
        currentVip.setCustomer_sn(this.dto.getCustomer_sn());
        currentVip.setCustomer_integral(this.dto.getCustomer_integral());
        currentVip.setZd_id_code(this.dto.getZd_id_code());
        currentVip.setEmail(this.dto.getEmail());
        currentVip.setDqje(this.dto.getDqje() + "");
        currentVip.setLevel_code(this.dto.getLevel_code());
        currentVip.setWsycouponsl("");
        currentVip.setDqje(this.dto.getDqje());
        vipCode = this.dto.getVip_code();
        showVipInfo(this.dto);
        if (adapter.getData().size() > 0) {
            // pick skips one repricing request and then resets itself; getPromotion still runs.
            if (pick) {
                Log.e("TAG", "showVipDetailList: 1111");
                pick = false;
            } else {
                Log.e("TAG", "showVipDetailList: 2222");
                String jsonData = createGoods().toJSONString();
                //当选择会员之后，将数据保存至集合中
                tempHYList = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean good : goodsList) {
                    Map<String, String> areaMap = new HashMap<String, String>();
                    areaMap.put("spdm", good.getSpdm());
                    areaMap.put("gg1dm", good.getGg1_dm());
                    areaMap.put("gg2dm", good.getGg2_dm());
                    areaMap.put("kcsl", good.getKcsl());
                    tempHYList.add(areaMap);
                }
                String ws = tvKuWei.getText().toString();
                mPresenter.getGoodPriceListVip(jsonData, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, khwymkz, TextUtils.isEmpty(ws) ? "" : ws);
            }
            getPromotion(adapter.getData());
        }
    }

    private void showVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO data) {
        llVip.setEnabled(false);
        tvMemberTitle.setVisibility(View.GONE);
        tvChoose.setVisibility(View.GONE);
        clMemberInfo.setVisibility(View.VISIBLE);
        tvMemberName.setText(data.getCustomer_name());
        tvMemberJf.setText(data.getCustomer_integral());
        // The shown balance is dqje (empty counts as 0) plus the main card balance. Example:
        // "50.5" and 20 show 70.5.
        double money = !TextUtils.isEmpty(data.getDqje()) ? Double.parseDouble(data.getDqje()) : 0;
        double mainMoney = data.getCzkye();//主卡余额
        tvMemberYe.setText(String.valueOf(NumberUtils.add(money, mainMoney)));
        ivCalendar.setVisibility(View.GONE);
        ivCancel.setVisibility(View.VISIBLE);
        tvMemberScan.setVisibility(View.GONE);
        // The divider is hidden only when neither recharge nor refund is shown; it is never made
        // visible here.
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
    public void showVip(SYVipKardEntity stringMessageEntity, String content) {
        // This is read before the status check. A value of "1" allows a fallback search by the raw
        // content when the card lookup returns status -1.
        String vpcxbymc = UserManager.getSYUserInfo().getZdkzb().getVpcxbymc();
        if (stringMessageEntity != null && stringMessageEntity.getStatus() == 1 && stringMessageEntity.getData() != null) {
            dataVipInfo = stringMessageEntity.getData();
            sryh_djbh = dataVipInfo.getSryh_djbh();
            zkMain = dataVipInfo.getZk();
            czzk = dataVipInfo.getCzzk();
            // Empty rates default to "1", so setVipInfo never copies an empty string.
            if (TextUtils.isEmpty(czzk)) {
                czzk = "1";
            }
            if (TextUtils.isEmpty(zkMain)) {
                zkMain = "1";
            }
            //扫码完毕获取vip
            mPresenter.getVipDetailList(dataVipInfo.getTel(), UserManager.getSYUserShopCode(), "");
        } else {
            //扫码查不到的话，判断是否开启vip查询
            if (stringMessageEntity != null && stringMessageEntity.getStatus() == -1 && "1".equals(vpcxbymc)) {
                mPresenter.getVipDetailList("", UserManager.getSYUserShopCode(), content);
            } else {
                // hideLoading runs only on this path and in showVipErrorMessage.
                showToast(stringMessageEntity != null ? stringMessageEntity.getMessage() : "没有查到该会员");
                hideLoading();
            }
        }
    }

    @Override
    public void showVipErrorMessage(String message) {
        showToast(message);
        hideLoading();
    }

    @Override
    public void showErrorMessage(String message, boolean isPendingOrder) {
        // The failure sound plays before the toast on every error.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        showToast(message);
    }

    @Override
    public void showPendinOrderSuccess(SyPendingOrderBackEntity syPendingOrderBackEntity) {
        // Only status 1 clears the cart; the pending order list is reloaded either way.
        if (adapter != null && syPendingOrderBackEntity.getStatus() == 1) {
            showToast("挂单成功");
            clearData();
        } else {
            showToast("挂单失败");
        }
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(), "0");
    }

    /**
     * 显示会员查找弹出框
     */
    public void startVipActivity() {
        showLookupVip();

    }


    /**
     * 新增
     */
    private void addVip() {
        Intent intent = new Intent(this, AddVipActivity.class);
        // The request codes 0x101 and 0x102 tell the add result apart from the scan result.
        startActivityForResult(intent, 0x101);
    }

    /**
     * 扫描vip卡
     */
    private void scanVipCard() {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, CamActivity.class);
        intent.putExtra("key_title", "扫描vip卡");
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, 0x102, options.toBundle());
    }

    /**
     * 开启扫描vip
     */
    private void startScanVip() {
        if (ContextCompat.checkSelfPermission(SYXiaoShouActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The popup only explains; confirming it opens the scanner, and no permission request
            // is made in this method.
            PermissionPopuWindown permissionPopu = new PermissionPopuWindown(SYXiaoShouActivity.this,
                    "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?");
            BasePopupView popupView = new XPopup.Builder(SYXiaoShouActivity.this).asCustom(permissionPopu);
            permissionPopu.setYesOnClickListener(view -> {
                scanVipCard();
                permissionPopu.dismiss();
            });
            popupView.show();
        } else {
            scanVipCard();
        }
    }

    private void showLookupVip() {
        // A new popup replaces vipPopup on each call, and the picker dismisses whichever instance
        // is current.
        vipPopup = new LookupVipPopupWindow(SYXiaoShouActivity.this, isShowVip);
        BasePopupView popupView = new XPopup.Builder(SYXiaoShouActivity.this).asCustom(vipPopup);
        vipPopup.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVip();
            }
        });
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScanVip();
            }
        });
        vipPopup.setOnSureClickListener(new LookupVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code) {
                // This is cleared so that the coming detail list follows the count rules rather
                // than code matching.
                isSelectVip = false;
                vipPopup.dismiss();
                vipCode = code;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), code);
            }
        });
        popupView.show();
    }
}
