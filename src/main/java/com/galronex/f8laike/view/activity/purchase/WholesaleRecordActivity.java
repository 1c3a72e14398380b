/*
 * Books a wholesale document against one or more payment accounts. Start-up reads the document
 * number, date and record type from the intent, builds the list and header, then asks the
 * presenter for the header totals and the account list. The user checks accounts and enters
 * amounts, then confirms to submit. If a checked account has attribute "1", the scan-pay popup
 * opens first; its scanned code arrives through onActivityResult, and its paySuccess callback
 * resubmits with doRecord(true). When the presenter reports success, showSuccess returns result
 * code 110 and closes the screen.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IWholesaleRecordContract;
import com.galronex.f8laike.customview.popuwindow.BottomSqbPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYSqbPayPopupWindow;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.presenter.WholesaleRecordPresenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.purchase.RecordAdapter;
import com.king.camera.scan.CameraScan;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 批发记账
 */
public class WholesaleRecordActivity extends XDBaseActivity<IWholesaleRecordContract.View, WholesaleRecordPresenter> implements IWholesaleRecordContract.View, View.OnClickListener {

    /**
     * Document number; used to load header totals, as "djbh" in the submitted JSON, and passed to
     * the pay popup with a scanned code.
     */
    private String djbh;
    /**
     * Only used to build the account filter JSON in getData.
     */
    private String qdbh;
    private String zddm;
    private String czrq;
    private RecordAdapter adapter;
    /**
     * Stays null until getCommonFilterSuccess delivers the account list, so the click handler and
     * doRecord both guard against null.
     */
    private List<CommonFilterEntity.EntitiesDTO> entities;
    /**
     * Read from the "record_type" extra (default 0); 1 submits through recordPfckd, any other
     * value through recordPfthd, and the same value is passed to getRecordInfo.
     */
    private int recordType;

    /**
     * Header views found in initList; etYhje holds the discount amount read by doRecord.
     */
    private TextView tvZks,tvZjs,tvZje,etYhje;
    @Override
    public void initViewsAndEvents() {
        setTitleName("单据记账");
        setBackView();
        Intent intent = getIntent();
        if (intent != null) {
            djbh = intent.getStringExtra(Constants.DJBH);
            qdbh = intent.getStringExtra("qdbh");
            zddm = intent.getStringExtra("zddm");
            czrq = intent.getStringExtra(Constants.CZRQ);
            recordType = intent.getIntExtra("record_type",0);
        }
        // Must run before getData, because the presenter callbacks write into the adapter and
        // header views that initList creates.
        initList();//列表初始化
        getData();//数据刷新

        initSoundPool();
    }

    private void initList() {
        RecyclerView rvBankList = findViewById(R.id.rv_bank_list);
        TextView tvRecordCancel = findViewById(R.id.tv_record_cancel);
        TextView tvRecordConfirm = findViewById(R.id.tv_record_confirm);
        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        // entities is still null here, so the list starts empty and is filled later by setNewData.
        adapter = new RecordAdapter(entities);
        rvBankList.setAdapter(adapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_record_wholesale, null);
        tvZks = headerView.findViewById(R.id.tv_record_zks);
        tvZjs = headerView.findViewById(R.id.tv_record_zjs);
        tvZje = headerView.findViewById(R.id.tv_record_zje);
        etYhje = headerView.findViewById(R.id.edt_yhje);
        adapter.addHeaderView(headerView);

        tvRecordCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRecordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记账提交
                LogUtils.i("记账提交====");
                doRecord(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards the index so a click never reads past the end of the current list.
                if (entities!=null && entities.size()>position){
                    CommonFilterEntity.EntitiesDTO dto = entities.get(position);
                    // An attribute "1" account is exclusive: clicking it clears every check and
                    // leaves only itself checked. Other accounts toggle freely but clear any
                    // attribute "1" check. Example with A(1), B, C: click B, then C, and both are
                    // checked; click A, and only A is checked; click B, and A is cleared while B
                    // is checked.
                    if ("1".equals(dto.getAttribute())) {
                        for (CommonFilterEntity.EntitiesDTO entitiesDTO : entities) {
                            entitiesDTO.setCheck(false);
                        }
                        dto.setCheck(true);
                    }else {
                        for (CommonFilterEntity.EntitiesDTO entitiesDTO : entities) {
                            if ("1".equals(entitiesDTO.getAttribute())){
                                entitiesDTO.setCheck(false);
                            }
                        }
                        dto.setCheck(!dto.isCheck());
                    }


                    // Refreshes every row, since a click can change the check state of rows other
                    // than the one clicked.
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Builds the booking payload from the checked accounts. With isFromSqbPay false, it stops at
     * the first checked attribute "1" account and opens the pay popup instead. paySuccess calls it
     * again with true, which sends that account as a normal detail row.
     */
    private void doRecord(boolean isFromSqbPay) {
        String yhje = etYhje.getText().toString();
        // A blank discount is sent as "0".
        if (TextUtils.isEmpty(yhje)){
            yhje = "0";
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("djbh",djbh);
        jsonObject.put("czrq",czrq);
        jsonObject.put("czr", UserManager.getUserName());
        jsonObject.put("yhje",yhje);
        JSONArray jsonArray = new JSONArray();
        // Only checked accounts become detail rows {skzh, skje}; with no list or nothing checked,
        // "detail" is an empty array.
        for (int i = 0; entities != null && i < entities.size() ; i++) {
            CommonFilterEntity.EntitiesDTO dto = entities.get(i);
            if (dto.isCheck()) {
                String je = dto.getJe();
                String code = dto.getCode();//付款账户code
                LogUtils.i("====="+dto.getAttribute());
                // Accounts with attribute "1" are paid through the scan-pay dialog first
                if(isFromSqbPay==false && "1".equals(dto.getAttribute())) {
                    // The return abandons this whole submission; nothing is sent until the popup
                    // reports payment and doRecord(true) runs.
                    showBottomSheetDialog(je);
                    return;
                }


                JSONObject object = new JSONObject();
                object.put("skzh", code);
                // A checked account with a blank amount aborts the whole submission, so no partial
                // detail list is ever sent.
                if (TextUtils.isEmpty(je)){
                    ToastUtils.showShort("请输入金额");
                    return;
                }
                object.put("skje", je);
                jsonArray.add(object);
            }
        }
        jsonObject.put("detail", jsonArray);
        if (recordType == 1){
            mPresenter.recordPfckd(jsonObject.toString());
        }else {
            mPresenter.recordPfthd(jsonObject.toString());
        }

    }
    /**
     * Plays the payment success sound; it is created in initViewsAndEvents and released in
     * onDestroy.
     */
    private SoundPool soundPool;
    private int soundID;
    private void initSoundPool() {
        // Creating the SoundPool instance
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();

        // Loading is asynchronous; the returned id is what paySuccess plays.
        soundID = soundPool.load(this, R.raw.success_pay, 1);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release resources when not needed anymore
        if (soundPool != null) {
            soundPool.release();
        }
    }
    private BottomSqbPopupWindow popupWindow;
    private SYSqbPayPopupWindow sqbPayDialog;
    public static final int REQUEST_CODE_SCAN_SQB = 5;
    /**
     * Opens the scan-pay popup for the amount of the attribute "1" account. Blank text stops with
     * a toast. Text that fails to parse shows a toast, but the popup still opens with the initial
     * value 0.
     */
    private void showBottomSheetDialog(String yjkk) {
        if (TextUtils.isEmpty(yjkk)){
            ToastUtils.showShort("请输入金额");
            return;
        }
        double doubleYjkk = 0;
        try {
            doubleYjkk = Double.parseDouble(yjkk);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("金额异常");
        }
        // Kept in a field so onActivityResult can hand the scanned pay code to this same popup.
        sqbPayDialog = (SYSqbPayPopupWindow) new XPopup.Builder(this).asCustom(new SYSqbPayPopupWindow(this, doubleYjkk, UserManager.getUserName(), null,null));
        sqbPayDialog.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareScanSqb();
            }
        });
        sqbPayDialog.setOnEnsureClick(new SYSqbPayPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String ddh, String jkffm, String jkfje, String scdjbh) {

            }

            @Override
            public void paySuccess() {
                // Plays at full left and right volume, priority 2, no loop, normal rate.
                soundPool.play(soundID, 1, 1, 2, 0, 1);
                // The booking is submitted from the dismiss callback, so the success tip is shown
                // before the request goes out.
                TipDialog.show("收款成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog dialog) {
                        //记账提交
                        doRecord(true);
                    }
                });
            }
        });
        sqbPayDialog.show();

    }

    /**
     * Without camera permission, it first shows an explanation popup, and the scanner starts only
     * when the user confirms. With permission, it starts the scanner directly.
     */
    private void prepareScanSqb() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            final PermissionPopuWindown window = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            window.setYesOnClickListener(view -> {
                startScanSqb(CamActivity.class, "扫描付款码", false);
                window.dismiss();
            });
            window.show();
        } else {
            startScanSqb(CamActivity.class, "扫描付款码", false);
        }
    }
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Opens the scan screen with its title and continuous-scan flag as extras under KEY_TITLE and
     * KEY_IS_CONTINUOUS, and custom enter and exit animations. The result comes back under
     * REQUEST_CODE_SCAN_SQB.
     */
    private void startScanSqb(Class<?> cls, String title, boolean isContinuousScan) {
        ActivityOptionsCompat compat;
        compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);

        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN_SQB, compat.toBundle());
    }
    /**
     * Fires two independent requests: header totals for the document, and the account list
     * filtered by channel. Example: qdbh "A01" gives the filter {"QDDM":"A01"}.
     */
    private void getData() {
        mPresenter.getRecordInfo(djbh, recordType);
        String qdmc = "{\"QDDM\":\"" + qdbh +"\"}";
        mPresenter.getCommonFilter("45", 1, 15, qdmc, false);
    }


    @Override
    public WholesaleRecordPresenter initPresenter() {
        return new WholesaleRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_record;
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String title) {
        // The title is ignored and an empty text is always shown.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {
        // A null response leaves the current list and check states untouched.
        if (data != null) {
            entities = data.getEntities();
            adapter.setNewData(entities);
        }

    }

    @Override
    public void getRecordInfoSuccess(RecordInfoBean bean) {

        // Only the first data entry is shown. The "" + concatenation turns the values into
        // strings, so setText never treats them as resource ids.
        if (bean != null && tvZks != null) {
            List<RecordInfoBean.DataBean> dataBeanList = bean.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                RecordInfoBean.DataBean dataBean = dataBeanList.get(0);
                tvZks.setText("" + dataBean.getZks());
                tvZjs.setText("" + dataBean.getSl());
                tvZje.setText("" + dataBean.getJe());
            }
        }
    }

    @Override
    public void recordPfckd() {
        //记账
    }

    @Override
    public void recordPfthd() {
        //记账
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showSuccess(String successMessage) {
        Intent intent = new Intent();
        intent.putExtra("message", successMessage);
        // Result code 110 plus the "message" extra tell the calling screen that booking succeeded.
        setResult(110, intent);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only numeric scan results are forwarded, together with the document number, to the open
        // pay popup; anything else shows a toast.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_SQB && data != null) {
            String result = CameraScan.parseScanResult(data);
            LogUtils.i("====="+result);
            if (NumberUtils.isNumeric(result)){
                if (sqbPayDialog!=null){
                    sqbPayDialog.setPayCode(result, djbh);
                }
            }else{
                ToastUtils.showShort("请扫描正确的支付码");
            }
        }
    }

    @Override
    public void showPayCode(PayCodeBean bean) {

    }

    @Override
    public void showPayResult(PayResultBean bean) {

    }
}
