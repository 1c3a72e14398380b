package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.media.SoundPool;
import android.text.TextUtils;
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
import com.galronex.f8laike.customview.popuwindow.BottomChooseKuWeiPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.SYDiscountPopupWindow;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCode3Activity;
import com.galronex.f8laike.view.activity.scanning.QRCodeSyBluetoothActivity;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View,  OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {
    private SyCarGoodsAdapter adapter;
    private SYDiscountPopupWindow couponPopup;
    private JSONArray currGoodsJson;
    private String dskwmc;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    List<SyGuideEntity.DataDTOX.DataDTO> guidList;
    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;
    private boolean isKuWei;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private String qydkuwei;
    private SoundPool soundPool;
    private String spkw;
    TextView tvGuid;
    TextView tvSell;
    private TextView tvTip;
    LookupVipPopupWindow vipPopup;
    String daoGouName = "";
    String daoGouCode = "";
    String daoGouFt = "";
    String vipCode = "";
    double min = 0.0;
    double max = 1.0;
    String khwymkz = "";
    private String dsKwdm = "000";
    private List<String> codes = new ArrayList<>();
    HashMap<String, Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private boolean isDanSm = false;

    /**
     * Scan count for one barcode, kept in goodMap.
     */
    public static class Good {
        private String code;
        private int num;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * total counts every scan and skuNum counts distinct codes. codes and goodMap gain an entry
     * together, so goodMap.get never misses for a code already listed. For example, scans A, A, B
     * show total 3 and SKU 2.
     */
    private void showTip(String code) {
        total++;
        if (!codes.contains(code)) {
            codes.add(code);

            Good good = new Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);

            skuNum++;
        }else{
            Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }

        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    /**
     * Continuous scanning uses the Bluetooth scanner page only when a scanner is connected,
     * otherwise the camera page. Single scans always use the camera page.
     */
    private void beforeStart(boolean continuous) {
        if (continuous) {
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    if (isConnected) {
                        startScan(QRCodeSyBluetoothActivity.class, "扫描条形码", true);
                    } else {
                        startScan(QRCode3Activity.class, "扫描条形码", true);
                    }
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Always uses request code 1, even for continuous scans, and passes no cart or location
     * extras.
     */
    private void startScanYhj(Class<?> cls, String title, boolean continuous) {
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);
        ActivityCompat.startActivityForResult(this, intent, 1, activityOptions.toBundle());
    }

    private void startScan(Class<?> cls, String title, boolean continuous) {
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);

        // Barcodes already in the cart are passed to the scanner. Rows with an empty spwym are
        // skipped.
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        ArrayList<String> wyms = new ArrayList<>();
        for (SyShowPriceListEntity.DataBean datum : data) {
            String spwym = datum.getSpwym();
            if (!TextUtils.isEmpty(spwym)) {
                wyms.add(spwym);
            }
        }

        intent.putStringArrayListExtra("KEY_WYM", wyms);
        if (entitiesDTOKuWei != null) {
            intent.putExtra("KWDM", entitiesDTOKuWei.getCode());
        }
        // In location mode, this overwrites the KWDM set just above. With no location chosen, it
        // falls back to code "000" and name "仓位1".
        if (isKuWei) {
            intent.putExtra("KWDM", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000");
            intent.putExtra("KWMC", entitiesDTOKuWei != null ? entitiesDTOKuWei.getName() : "仓位1");
            intent.putExtra("KUWEI_TYPE", spkw);
            intent.putExtra("KUWEI_DATA", (Serializable) kuWeiList);
        }

        // continuous scans return a JSON list (request 2), single scans one code (request 1)
        ActivityCompat.startActivityForResult(this, intent, continuous ? 2 : 1, activityOptions.toBundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("==================onResume");
        // Pending orders are reloaded on every resume, including the return from any child page.
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(),"0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 200) {
            min = -1;
            max = 1;
            Serializable guid_list = data.getSerializableExtra("guid_list");
            Serializable guid_list_all = data.getSerializableExtra("guid_list_all");
            if (guid_list_all!=null){
                guidListAll = (List<SyGuideEntity.DataDTOX.DataDTO>) guid_list_all;
            }
            if (guid_list != null) {
                guidList = (List<SyGuideEntity.DataDTOX.DataDTO>) guid_list;
                if (guidList.size() > 0) {
                    // The joined strings are reset only when the returned list is non-empty. An
                    // empty list leaves the previous names, codes and shares in place.
                    daoGouName = "";
                    daoGouCode = "";
                    daoGouFt = "";
                    for (int i = 0; i < guidList.size(); i++) {
                        // These locals shadow the fields. If parsing fails, they keep 0 and 1, so
                        // that guide still lifts this.min to at least 0.
                        double min = 0;
                        double max = 1;
                        try {
                            min = Double.parseDouble(guidList.get(i).getMin_rebate());
                            max = Double.parseDouble(guidList.get(i).getMax_rebate());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // this.min starts at -1 and this.max at 1 for each selection, so they end
                        // as the largest min_rebate and the largest max_rebate across the chosen
                        // guides. For example, rebates 0.8–0.95 and 0.9–1.2 give min 0.9 and max
                        // 1.2.
                        if (this.min < min) {
                            this.min = min;
                        }
                        if (max > this.max) {
                            this.max = max;
                        }
                        // The last guide gets no trailing comma, so names, codes and shares stay
                        // index-aligned. For example, guides A and B give "A,B".
                        if (i == guidList.size() - 1) {
                            daoGouName = daoGouName + guidList.get(i).getUser_name();
                            daoGouCode = daoGouCode + guidList.get(i).getUser_code();
                            daoGouFt = daoGouFt + guidList.get(i).getShare();
                        } else {
                            daoGouName = daoGouName + guidList.get(i).getUser_name() + ",";
                            daoGouCode = daoGouCode + guidList.get(i).getUser_code() + ",";
                            daoGouFt = daoGouFt + guidList.get(i).getShare() + ",";
                        }
                    }
                }
                tvGuid.setText(daoGouName);
            }
        } else if (resultCode == RESULT_OK && requestCode == 202) {
            String reuslt_goods_car = data.getStringExtra("reuslt_goods_car");
            currGoodsJson = JSONArray.parseArray(reuslt_goods_car);
            LogUtils.json(currGoodsJson);
            // currGoodsJson is parsed before this check. An empty result falls back to the goods
            // stored in the local database.
            if (TextUtils.isEmpty(reuslt_goods_car)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(reuslt_goods_car, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, khwymkz, "");
            }
        } else if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String result = CameraScan.parseScanResult(data);
            oneScan(result);
        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            String json = data.getStringExtra(CameraScan.SCAN_RESULT);
            // Batch scans also set isDanSm.
            currGoodsJson = JSONArray.parseArray(json);

            //批量扫描
            isDanSm = true;
            LogUtils.e("onActivityResult: json" + json);
            // A result with no JSON sends no price request.
            if (json != null) {
                mPresenter.getGoodPriceList(json, UserManager.getSYUserShopCode(), "sy", "0", "sm", false, vipCode, khwymkz,"");
            }
        } else if (resultCode == RESULT_OK && requestCode == 258 && data != null) {
            //vip扫描结束
            String tel = CameraScan.parseScanResult(data);
            if (vipPopup != null)
                vipPopup.setCode(tel);
            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), tel);
        } else if (resultCode == RESULT_OK && requestCode == 203) {
            Serializable order = data.getSerializableExtra("order");
            showOrderDetail(order);
        } else if (resultCode == RESULT_OK && requestCode == 333) {
            //提交订单成功
            clearData();

            LogUtils.i("提交小票成功");
        } else if (resultCode == RESULT_OK && requestCode == 257) {
            String tel = data.getStringExtra("tel");
            data.getStringExtra("name");
            if (vipPopup != null)
                vipPopup.setCode(tel);

            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), tel);
        } else if (requestCode == 111 && resultCode == 200) {
            baseShowToast("充值成功");
            // The member is refreshed only when one is already selected.
            if (!TextUtils.isEmpty(vipCode))
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
        } else if (requestCode == 211 && resultCode == 201) {
            ToastUtils.showLong("退款成功");
            mPresenter.getVipDetailList(dto.getTel(), UserManager.getSYUserShopCode(), "");
        } else if (resultCode == RESULT_OK && requestCode == 3 && data != null) { // 页面带回了二维码扫描结果
            String result = CameraScan.parseScanResult(data);
            couponPopup.setCouponCode(result);
        }
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            // Playback is paused before release. Clearing the field makes a repeated call do
            // nothing.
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

    private void oneScan(String result) {
        // A single scan is sent as a one-element array with quantity "1" and scan mode "sm", the
        // same shape as a batch scan.
        JSONArray all = new JSONArray();
        JSONObject jom = new JSONObject();
        jom.put("sptm", result);
        jom.put("sl", "1");
        jom.put("syfs", "sm");
        all.add(jom);

        isDanSm = true;
        // When both flags are "1", the price request waits until the user confirms a location in
        // the popup. The early return stops a second, location-less request.
        if ("1".equals(spkw) && "1".equals(qydkuwei)) {
            BottomChooseKuWeiPopupWindow window = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this)
                    .asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000", "默认库位"));
            window.show();
            window.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String dskwdm, String kwmc) {
                    dsKwdm = dskwdm;
                    dskwmc = kwmc;

                    mPresenter.getGoodPriceList(all.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true, vipCode, khwymkz, dskwdm);
                }
            });
            return;
        }
        // Without the popup, the remembered location is the current one or "000", but the request
        // itself carries an empty location code.
        dsKwdm = entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000";
        mPresenter.getGoodPriceList(all.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true, vipCode, khwymkz, "");
    }
}
