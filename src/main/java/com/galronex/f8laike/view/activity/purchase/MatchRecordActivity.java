/*
 * Books ("记账") a document against settlement accounts. It reads the document number, qdbh, zddm,
 * business date and record type from the Intent. getData then starts two presenter requests:
 * getRecordInfoSuccess fills the header totals, and getCommonFilterSuccess supplies the selectable
 * account list. The user toggles accounts and confirms, and doRecord sends the checked accounts
 * with their amounts. If a checked account has attribute "1", a password popup appears first and
 * the send happens only after its confirm. On success, showSuccess returns result code 110 with
 * the message and closes the screen.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IMatchRecordContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSqbPopupWindow;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.presenter.MatchRecordPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.purchase.RecordAdapter;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class MatchRecordActivity extends XDBaseActivity<IMatchRecordContract.View, MatchRecordPresenter> implements IMatchRecordContract.View, View.OnClickListener {
    private RecordAdapter adapter;
    /**
     * The same list object is handed to the adapter through setNewData, so toggling the check flag
     * on an element is what the adapter draws and doRecord reads. It stays null until the filter
     * response arrives.
     */
    private List<CommonFilterEntity.EntitiesDTO> entities;
    private String djbh, qdbh, zddm, ywrq;
    /**
     * Header views found in initList and written only by getRecordInfoSuccess.
     */
    private TextView tvZks, tvZjs, tvZje;
    private double jeMain;
    /**
     * Holds the most recent password popup created by showBottomSheetDialog.
     */
    private BottomSqbPopupWindow popupWindow;
    /**
     * 1 selects the return booking (recordPhckd); any other value, including the default 0 when
     * the extra is missing, selects recordPtrkd.
     */
    private int recordType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_record;
    }

    @Override
    public void initViewsAndEvents() {
        setTitleName("单据记账");
        setBackView();
        Intent intent = getIntent();
        if (intent != null) {
            djbh = intent.getStringExtra(Constants.DJBH);
            qdbh = intent.getStringExtra("qdbh");
            zddm = intent.getStringExtra("zddm");
            ywrq = intent.getStringExtra(Constants.CZRQ);
            recordType = intent.getIntExtra("record_type", 0);
        }
        initList();
        getData();
    }

    private void initList() {
        RecyclerView rvBankList = findViewById(R.id.rv_bank_list);
        TextView tvCancel = findViewById(R.id.tv_record_cancel);
        TextView tvConfirm = findViewById(R.id.tv_record_confirm);
        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        // entities is still null here; the rows arrive later through setNewData.
        adapter = new RecordAdapter(entities);
        rvBankList.setAdapter(adapter);

        View header = LayoutInflater.from(this).inflate(R.layout.header_record_match, null);
        adapter.addHeaderView(header);
        tvZks = header.findViewById(R.id.tv_record_zks);
        tvZjs = header.findViewById(R.id.tv_record_zjs);
        tvZje = header.findViewById(R.id.tv_record_zje);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("记账提交====");
                doRecord(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against clicks before the list has loaded and against positions beyond
                // its end.
                if (null == entities || entities.size() <= position) {
                    return;
                }
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(position);
                // Flips selection in place; notifyDataSetChanged redraws the rows to show the new
                // state.
                entitiesDTO.setCheck(!entitiesDTO.isCheck());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showAlert(String checkMsg, String okTxt) {
        AlertPopuWindow alert = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, checkMsg, okTxt));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRecord(false);
            }
        });
        alert.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alert.show();
    }

    /**
     * Builds {djbh, czrq, czr, detail:[{skzh, skje}]} from the checked accounts. With isSubmit
     * false, the first checked account with attribute "1" stops the whole send and opens the
     * password popup with that account's amount. Example: A checked (je "100", attribute "0") and
     * B checked (je "", attribute "1"). The first pass opens the popup and sends nothing. Confirm
     * calls doRecord(true), which sends detail [{A,"100"},{B,"0"}].
     */
    private void doRecord(boolean isSubmit) {
        JSONObject object = new JSONObject();
        object.put("djbh", djbh);
        object.put("czrq", ywrq);
        object.put("czr", UserManager.getUserName());
        JSONArray detail = new JSONArray();
        // A null list or no checked accounts still sends the document with an empty detail array.
        for (int i = 0; entities != null && i < entities.size(); i++) {
            CommonFilterEntity.EntitiesDTO dto = entities.get(i);
            if (dto.isCheck()) {
                String je = dto.getJe();
                String skzh = dto.getCode();
                if (!isSubmit && "1".equals(dto.getAttribute())) {
                    showBottomSheetDialog(je);//区域账户密码弹窗
                    return;
                }
                JSONObject object1 = new JSONObject();
                object1.put("skzh", skzh);
                // An empty amount is sent as "0".
                if (TextUtils.isEmpty(je)) {
                    je = "0";
                }
                object1.put("skje", je);
                detail.add(object1);
            }
        }
        object.put("detail", detail);
        // The same payload goes to one of two presenter calls depending on recordType.
        if (recordType == 1) {
            //退货记账
            mPresenter.recordPhckd(object.toString());
        } else {
            mPresenter.recordPtrkd(object.toString());
        }
    }

    @Override
    public void recordPfckd() {

    }

    @Override
    public void recordPfthd() {

    }

    private void showBottomSheetDialog(String je) {
        BottomSqbPopupWindow recordPopup =
                (BottomSqbPopupWindow) new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(new BottomSqbPopupWindow(this, je, djbh, zddm));
        recordPopup.setOnEnsureClick(new BottomSqbPopupWindow.OnEnsureClick() {
            @Override
            public void confirm() {
                doRecord(true);
            }

            @Override
            public void onCancel() {

            }
        });
        popupWindow = recordPopup;
        recordPopup.show();
    }

    private void getData() {
        mPresenter.getRecordInfo(djbh, recordType);
        //结算方式筛选
        String filter = "{\"QDDM\":\"" + qdbh + "\"}";
        LogUtils.i(filter);
        // Results arrive in getCommonFilterSuccess, which replaces the account list.
        mPresenter.getCommonFilter("45", 1, 15, filter, false);
    }


    @Override
    public MatchRecordPresenter initPresenter() {
        return new MatchRecordPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The message passed in is ignored; the loading indicator always shows an empty text.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        // A null response keeps the previously shown list.
        if (null != commonFilterEntity) {
            entities = commonFilterEntity.getEntities();
            adapter.setNewData(entities);
        }
    }

    @Override
    public void getRecordInfoSuccess(RecordInfoBean recordInfoBean) {
        if (null != recordInfoBean) {
            List<RecordInfoBean.DataBean> data = recordInfoBean.getData();
            if (data.size() > 0) {
                // Only the first record fills the header; later entries are ignored.
                RecordInfoBean.DataBean recordInfo = data.get(0);
                tvZks.setText(recordInfo.getZks() + "");
                tvZjs.setText(recordInfo.getSl() + "");
                jeMain = recordInfo.getJe();
                // A double concatenated with "" prints in Java's default form, e.g. 1200 shows as
                // "1200.0".
                tvZje.setText(jeMain + "");
            }
        }
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void showPayCode(PayCodeBean payCodeBean) {
    }

    @Override
    public void showPayResult(PayResultBean payResultBean) {
    }

    @Override
    public void showErrorType(int errorCode) {
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showSuccess(String msg) {
        Intent data = new Intent();
        data.putExtra("message", msg);
        // Result code 110 plus the message tells the caller that booking succeeded.
        setResult(110, data);
        finish();
    }

}
