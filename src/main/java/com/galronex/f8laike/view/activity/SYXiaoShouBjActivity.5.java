package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseKuWeiPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYDiscountPopupWindow;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener  {
    TextView tvSell;
    TextView tvNote;
    TextView tvGuid;
    private TextView tvKdrq;
    LookupVipPopupWindow vipPopup;

    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private SYDiscountPopupWindow couponPopup;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private TextView tvKuWei;

    private SyCarGoodsAdapter adapter;
    private NotePopuWindown popup;

    List<SyGuideEntity.DataDTOX.DataDTO> guidList;
    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();

    String vipCode = "";
    double min = 0.0;
    double max = 1.0;
    private boolean pick = false;
    private boolean jcStatus = false;

    private int checkNum = 0;


    /**
     * Opens a scanner screen with the cart's unique codes and the current stock location. The
     * result comes back as request code 1 or 2.
     */
    private void startScan(Class<?> cls, String title, boolean isSoft) {

        ActivityOptionsCompat compat = ActivityOptionsCompat.
                makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", isSoft);

        List<SyShowPriceListEntity.DataBean> dataArr = adapter.getData();
        ArrayList<String> wymList = new ArrayList<>();


        for (SyShowPriceListEntity.DataBean entity : dataArr) {
            String wym = entity.getSpwym();
            if (!TextUtils.isEmpty(wym)) {
                wymList.add(wym);
            }

        }
        // Unique codes of the rows already in the cart go to the scanner screen.
        intent.putStringArrayListExtra("KEY_WYM", wymList);
        if (entitiesDTOKuWei != null) {
            intent.putExtra("KWDM", entitiesDTOKuWei.getCode());

        }
        // With locations enabled, KWDM is written again, with "000" and "仓位1" as defaults when no
        // location is chosen.
        if(isKuWei){
           intent.putExtra("KWDM", entitiesDTOKuWei!=null?entitiesDTOKuWei.getCode():"000");
           intent.putExtra("KWMC", entitiesDTOKuWei!=null?entitiesDTOKuWei.getName():"仓位1");
           intent.putExtra("KUWEI_TYPE", this.spkw);
           intent.putExtra("KUWEI_DATA",(Serializable)this.kuWeiList);

        }
        // Continuous scanning returns with request code 2, single scanning with 1.
        // onActivityResult handles the two differently.
        ActivityCompat.startActivityForResult(this, intent, isSoft ? 2 : 1, compat.toBundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("==================onResume");
        // The pending order for the shown sell date is reloaded on every resume, including the
        // first one.
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(), "0");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code is paired with its own result code. Code 333 clears the cart on
        // RESULT_OK and closes the screen on 888.
        if (resultCode == RESULT_OK && requestCode == 200) {//选择导购


            // Cleared first so a second pick replaces the old guides instead of appending to them.
            daoGouName = "";
            daoGouCode = "";
            daoGouFt = "";


            // Each pick of guides recomputes the range from scratch. min becomes the largest
            // min_rebate and max the largest max_rebate, never below 1. Example: guides with
            // 0.8/1.0 and 0.9/0.95 give min 0.9 and max 1.0. With no guides, min stays -1.
            min = -1;
            max = 1;


            Serializable ser = data.getSerializableExtra("guid_list");
            Serializable serAll = data.getSerializableExtra("guid_list_all");
            if (serAll!=null) {

                guidListAll = (List<SyGuideEntity.DataDTOX.DataDTO>) serAll;
            }
            if (ser != null) {

                guidList = (List<SyGuideEntity.DataDTOX.DataDTO>) ser;

                //多导购将其进行拼接
                if (guidList.size() > 0) {
                    for (int i = 0; i < guidList.size(); i++) {
                        double minD = 0;
                        double maxD;
                        try {
                            minD = Double.parseDouble(guidList.get(i).getMin_rebate());
                            maxD = Double.parseDouble(guidList.get(i).getMax_rebate());

                        } catch (Exception e) {
                            e.printStackTrace();
                            maxD = 1;
                        }


                        if (min < minD) {
                            min = minD;
                        }
                        if (maxD > max) {
                            max = maxD;
                        }


                        // The three fields are joined in the same order with commas and no
                        // trailing comma, so position i in each string belongs to the same guide.
                        if (i == guidList.size() - 1) {
                            daoGouName += guidList.get(i).getUser_name();
                            daoGouCode += guidList.get(i).getUser_code();

                            daoGouFt += guidList.get(i).getShare();
                        } else {
                            daoGouName += guidList.get(i).getUser_name() + ",";
                            daoGouCode += guidList.get(i).getUser_code() + ",";
                            daoGouFt += guidList.get(i).getShare() + ",";
                        }

                    }
                }

                tvGuid.setText(daoGouName);


            }


        } else if (resultCode == RESULT_OK && requestCode == 202) {
            String goodsCodeData = data.getStringExtra("reuslt_goods_car");//返回的是json

            // Kept in the field so showOrderDetail can copy stock counts (kcsl) from it by goods,
            // colour and size.
            currGoodsJson = JSONArray.parseArray(goodsCodeData);

            // An empty result falls back to the goods stored in the local database.
            if (TextUtils.isEmpty(goodsCodeData)) {

                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    showGoodsPriceList2(list);
                }

            } else {
                //回调商品信息
                mPresenter.getGoodPriceList(goodsCodeData, UserManager.getSYUserShopCode(), "sy", "0", "xz", false,
                        vipCode, khwymkz, "");
            }

        } else if (resultCode == RESULT_OK && requestCode == 1 && data != null) {

            // A single scan becomes a one-piece line (sl "1", syfs "sm") before the price lookup.
            oneScan(CameraScan.parseScanResult(data));

        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {

            // Continuous scanning returns a JSON array of goods, which is kept like the selection
            // result.
            String scanQRCode = data.getStringExtra(CameraScan.SCAN_RESULT);

            currGoodsJson = JSONArray.parseArray(scanQRCode);
            isDanSm = true;
            Log.e("TAG", "onActivityResult: json" + scanQRCode);
            if (scanQRCode != null) {
                mPresenter.getGoodPriceList(scanQRCode, UserManager.getSYUserShopCode(), "sy", "0", "sm", false,
                        vipCode, khwymkz, "");
            }
        } else if (resultCode == RESULT_OK && requestCode == 258 && data != null) {
            String result = CameraScan.parseScanResult(data);

            if (vipPopup != null) {

                vipPopup.setCode(result);
            }

            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), result);

        } else if (resultCode == RESULT_OK && requestCode == 203) {
            Serializable order = data.getSerializableExtra("order");
            showOrderDetail(order);
        } else if (resultCode == RESULT_OK && requestCode == 333) {
            clearData();
            LogUtils.i("提交小票成功");

        } else if (resultCode == RESULT_OK && requestCode == 257) {
            String tel = data.getStringExtra("tel");
            data.getStringExtra("name");


            if (vipPopup != null) {
                vipPopup.setCode(tel);
            }
            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), tel);
        } else if (requestCode == 111 && resultCode == 200) {//充值成功

            baseShowToast("充值成功");
            if (!TextUtils.isEmpty(vipCode)) {
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            }
        } else if (requestCode == 211 && resultCode == 201) {//退款成功

            ToastUtils.showLong("退款成功");
            // dto must already be set when a refund returns here.
            mPresenter.getVipDetailList(dto.getTel(), UserManager.getSYUserShopCode(), "");
        } else if (resultCode == RESULT_OK && requestCode == 3 && data != null) {
            //二维码扫描
            String result = CameraScan.parseScanResult(data);

            // couponPopup must already exist when the coupon scan returns.
            couponPopup.setCouponCode(result);


        } else if (resultCode == 888 && requestCode == 333) {//结算完成

            LogUtils.i("结算完成关闭");
            finish();
        }
    }


    private SoundPool soundPool;


    private void releaseSoundPool() {
        // autoPause runs before release. The field is set to null so a second call does nothing.
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();

    }

    /**
     * Builds a one-item goods JSON from the scanned code and asks for its price, choosing a stock
     * location first when both location flags are on.
     */
    private void oneScan(String result) {

        // This local array is separate from the field of the same name. A single scan does not
        // change the stored goods JSON.
        JSONArray currGoodsJson = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", result);
        object.put("sl", "1");
        object.put("syfs", "sm");

        currGoodsJson.add(object);

        isDanSm = true;

        // Both flags "1" means the user picks a stock location before the price lookup. The chosen
        // code is sent and also stored in dsKwdm and dskwmc.
        if("1".equals(spkw) && "1".equals(qydkuwei)){

            BottomChooseKuWeiPopupWindow popup = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, entitiesDTOKuWei!=null?entitiesDTOKuWei.getCode():"000", "默认库位"));
            popup.show();

            popup.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String kwdm, String kwmc) {
                    dsKwdm = kwdm;
                    dskwmc = kwmc;

                    mPresenter.getGoodPriceList(currGoodsJson.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true,
                            vipCode, khwymkz,kwdm);
                }
            });

        }else{
            // The default location is recorded, but an empty location code is sent with the
            // lookup.
            dsKwdm = entitiesDTOKuWei!=null?entitiesDTOKuWei.getCode():"000";
            mPresenter.getGoodPriceList(currGoodsJson.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true,
                    vipCode, khwymkz, "");

        }


    }

    /**
     * Restores a held order: header fields, member, remark, location, guide, and the goods lines
     * sorted by entry order.
     */
    public void showOrderDetail(Serializable order) {
        if (order != null) {
            SYHoldOrderEntity bean = (SYHoldOrderEntity) order;

            SYHoldOrderEntity.DataBean.RecordBean hold = bean.getData().getRecord();

            List<SYHoldOrderEntity.DataBean.RecordDetailBean> details = bean.getData().getRecord_detail();

            if (hold != null) {
                tvSell.setText(CommonUtils.getString(hold.getCashDate()));

                String kdrq = hold.getZdrq();

                if(!TextUtils.isEmpty(kdrq)){
                    // Slashes become dashes so the open date shows in one format.
                    if (kdrq.contains("/")) {
                        kdrq = kdrq.replaceAll("/", "-");

                    }
                }

                tvKdrq.setText(CommonUtils.getString(kdrq));
                vipCode = hold.getVip_code();
                // vip_code must not be null. An empty code means the held order has no member.
                if (vipCode.length() > 0) {
                    currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                    currentVip.setCustomer_name(hold.getVip_name());
                    currentVip.setCustomer_sn(hold.getCustomer_code());
                    currentVip.setVip_code(hold.getVip_code());
                    pick = true;

                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);


                } else {
                    vipCode = "";
                }
                remark = hold.getRemark();
                tvNote.setText(remark);


                if(isKuWei){
                    String kwmc = hold.getKwmc();
                    String kwid = hold.getKw_id();
                    // The stock location is restored only when the order carries a name for it.
                    // Otherwise the current location is kept.
                    if(!TextUtils.isEmpty(kwmc)){

                        tvKuWei.setText(kwmc);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();

                        entitiesDTO.setName(kwmc);
                        entitiesDTO.setCode(kwid);

                        entitiesDTOKuWei = entitiesDTO;
                    }

                }

            }


            if (details != null && details.size() > 0) {

                // The guide is taken from the first detail line only.
                daoGouCode = details.get(0).getGuide_user_code();

                daoGouName = details.get(0).getGuide_user_name();
                tvGuid.setText(CommonUtils.getString(daoGouName));
                SyShowPriceListEntity entity = new SyShowPriceListEntity();
                List<SyShowPriceListEntity.DataBean> dataArr = new ArrayList<>();
                for (int i = 0; i < details.size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean = new SyShowPriceListEntity.DataBean();
                    SYHoldOrderEntity.DataBean.RecordDetailBean recordDetailBean = details.get(i);

                    // An unparsable status counts as 0, which also makes the line non-promotional
                    // (cx 0).
                    int goods_status = 0;
                    try {
                        goods_status = Integer.parseInt(recordDetailBean.getGoods_status());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LogUtils.i("getReceipt_record_detail_id===" + recordDetailBean.getReceipt_record_detail_id());
                    dataBean.setGoods_sort_index(recordDetailBean.getReceipt_record_detail_id());
                    dataBean.setGg1_dm(recordDetailBean.getColor_code());
                    dataBean.setGg1_mc(recordDetailBean.getColor_name());
                    dataBean.setGg2_dm(recordDetailBean.getSize_code());
                    dataBean.setGg2_mc(recordDetailBean.getSize_name());
                    LogUtils.i(recordDetailBean.getKwmc()+"====="+recordDetailBean.getKwdm());
                    dataBean.setKwmc(recordDetailBean.getKwmc());
                    dataBean.setKw_id(recordDetailBean.getKwdm());

                    dataBean.setSpdm(recordDetailBean.getGoods_code());
                    dataBean.setSpmc(recordDetailBean.getGoods_name());
                    dataBean.setCkj(recordDetailBean.getCkj());

                    // Rebate, money, price and num must be numeric strings. A null or bad value
                    // throws here and stops the restore.
                    dataBean.setZk(Double.valueOf(recordDetailBean.getRebate()));

                    dataBean.setJe(Double.valueOf(recordDetailBean.getMoney()));

                    dataBean.setDj(Double.valueOf(recordDetailBean.getPrice()));

                    dataBean.setSl(Integer.valueOf(recordDetailBean.getNum()));


                    dataBean.setBzj(recordDetailBean.getRefer_price());
                    dataBean.setSpzk(Double.valueOf(recordDetailBean.getRebate()));
                    dataBean.setKbcxdh(recordDetailBean.getKbcxdh());
                    dataBean.setKbcxmc(recordDetailBean.getKbcxmc());
                    dataBean.setZdcxdh(recordDetailBean.getZdcxdh());
                    dataBean.setZdcxmc(recordDetailBean.getZdcxmc());
                    dataBean.setZjf(recordDetailBean.getZjf());

                    dataBean.setCx(goods_status == 1 ? 1 : 0);
                    dataBean.setGoods_status(goods_status);
                    dataBean.setBz(recordDetailBean.getRemark());
                    LogUtils.i("促销状态====" + dataBean.getCx());
                    dataBean.setSmall_img(recordDetailBean.getSmall_img());
                    dataBean.setBig_img(recordDetailBean.getBig_img());

                    dataArr.add(dataBean);

                }
                //对集合进行排序
                Collections.sort(dataArr, new Comparator<SyShowPriceListEntity.DataBean>() {
                    @Override
                    public int compare(SyShowPriceListEntity.DataBean o1, SyShowPriceListEntity.DataBean o2) {
                        return Integer.compare(o1.getGoods_sort_index(), o2.getGoods_sort_index()
                        );
                    }
                });

                entity.setData(dataArr);
                entity.setStatus(1);


                // goodsList is cleared, but the rows go to the adapter through addData, which
                // appends to whatever rows are already shown.
                goodsList.clear();
                List<SyShowPriceListEntity.DataBean> datalist = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean dataBean : dataArr) {
                    // The first JSON entry matching spdm, gg1dm and gg2dm supplies kcsl. An entry
                    // missing spdm, gg1dm or gg2dm throws on equals.
                    if (currGoodsJson != null) {
                        for (Object obj : currGoodsJson) {

                            JSONObject o = (JSONObject) obj;
                            String spdm1 = o.getString("spdm");
                            String gg1dm = o.getString("gg1dm");
                            String gg2dm = o.getString("gg2dm");
                            String kcsl = o.getString("kcsl");
                            if (spdm1.equals(dataBean.getSpdm()) && gg1dm.equals(dataBean.getGg1_dm()) && gg2dm.equals(dataBean.getGg2_dm())) {
                                dataBean.setKcsl(kcsl);
                                break;
                            }

                        }
                    }

                    // In this mode the count target (jc_num) starts equal to the sold quantity.
                    if (jcStatus) {
                        dataBean.setJcStatus(true);
                        dataBean.setJc_num(dataBean.getSl());
                    }
                    datalist.add(dataBean);
                }

                //开启扩展功能时先检查商品扩展状态
                if (isShowEx) {
                    checkNum = 0;
                    checkGoodsExStatusOrder(datalist);
                } else {
                    adapter.addData(datalist);
                    jiSuanJiaGe();
                }

            }
        }
    }

    public void showMyDialog() {
        popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, remark));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    // An empty note is ignored and the previous remark stays.
                    if (!TextUtils.isEmpty(popup.getNote())) {

                        remark = popup.getNote();
                        tvNote.setText(remark);
                    }
                }
            }
        });
        popup.show();
    }

    @Override
    public SYXiaoShouPersenter initPresenter() {
        return new SYXiaoShouPersenter();
    }

    //库存不足时确认后仍按新数量修改
    private void showAlert(SyShowPriceListEntity.DataBean cBean, String title, String content, int position, int count) {
        AlertPopuWindow window = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, content));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stock moves by the change in quantity, not by one. Example: quantity 3 confirmed
                // to 4 with stock "2" leaves stock "1.0". jia parses through Double, so the
                // decimal form is still read.
                int diff = count - cBean.getSl();
                cBean.setSl(count);
                String kcsl = cBean.getKcsl();
                if (kcsl != null) {
                    double kcslDouble = Double.parseDouble(kcsl);
                    cBean.setKcsl(String.valueOf(kcslDouble - diff));
                }
                update(position);
            }
        });
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.show();
    }

    /**
     * Information-only alert. Both buttons just close it.
     */
    private void showAlert(String title, String content, int type) {
        AlertPopuWindow window = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, content, "我知道了"));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.show();
    }

    //数量加一,库存不足时按负库存控制提示
    private void jia(SyShowPriceListEntity.DataBean bean, int position) {
        int sl = bean.getSl();
        // Quantity -1 jumps straight to 1, so a tap never leaves a zero line. Example: -1 becomes
        // 1, 2 becomes 3.
        int newSl = sl == -1 ? sl + 2 : sl + 1;
        int kcsl;
        try {
            // Stock is parsed as a double and truncated, so "2.9" counts as 2. A missing or
            // unparsable value counts as 0, so any positive quantity is treated as short of stock.
            kcsl = (int) Double.parseDouble(bean.getKcsl());
        } catch (Exception e) {
            e.printStackTrace();
            kcsl = 0;
        }
        int fkckz;
        try {
            fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
            fkckz = 0;
        }
        LogUtils.i(newSl + "==jia===" + kcsl);
        // Stock is checked only when the new quantity is positive and above stock. fkckz 1 asks
        // before adding, 2 refuses, and any other value, including an unparsable one, adds without
        // asking.
        if (newSl > 0 && newSl > kcsl) {
            if (fkckz == 1) {
                showAlert(bean, "温馨提示", "该商品库存不足,是否添加?", position, newSl);
                return;
            }
            if (fkckz == 2) {
                showAlert("温馨提示", "该商品库存不足", 1);
                return;
            }
        }
        bean.setSl(newSl);
        // Stock shown on the line drops by one per tap, taken from the truncated value.
        int leftKcsl = kcsl - 1;
        LogUtils.i("kcsl============  " + leftKcsl);
        bean.setKcsl("" + leftKcsl);
        update(position);
    }


    String daoGouName = "";
    String daoGouCode = "";
    String daoGouFt = "";

    private String remark = "";

    private JSONArray currGoodsJson;


    String khwymkz = "";

    private boolean isDanSm = false;


    private String dsKwdm = "000";
    private String dskwmc;

    private String spkw;

    private List<SyKuweiBean.DataBeanX.DataBean>  kuWeiList;

    private boolean isKuWei;

    private String qydkuwei;

    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;




    private boolean isShowEx = false;


}
