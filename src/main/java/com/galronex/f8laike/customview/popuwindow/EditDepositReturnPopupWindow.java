/*
 * Shows a centered popup listing the deposit payment rows from a DepositReturnInfoBean and, on
 * confirm, turns the rows that carry a return amount into a JSON string for the caller. The
 * constructor stores the bean with the record code, remark and member code. onCreate binds the
 * rows to a DepositReturnInfoAdapter. onClick reads the rows back from that adapter, builds the
 * payload and hands it to OnDepositReturnListener.returnMoney before dismissing. setTitle may be
 * called before or after the view exists.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.view.adapter.DepositReturnInfoAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class EditDepositReturnPopupWindow extends CenterPopupView implements View.OnClickListener {

    private String title;

    public String price;
    private EditText etPrice;

    private OnDepositReturnListener onDepositReturnListener;
    private DepositReturnInfoAdapter adapter;
    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private TextView tvYes, tvNo;
    private TextView name;
    private ImageView imgOne;
    private float max = Integer.MAX_VALUE;
    private String bz;
    private String djbh;
    private String vip_code;
    /**
     * Read in onCreate through getData(), so it must be non-null by the time the popup is shown.
     */
    private DepositReturnInfoBean returnInfoBean;

    public EditDepositReturnPopupWindow(Context context, DepositReturnInfoBean returnInfoBean,
                                        String bz, String vip_code, String djbh) {
        super(context);

        this.returnInfoBean = returnInfoBean;
        this.bz = bz;
        this.djbh = djbh;
        this.vip_code = vip_code;
    }

    /**
     * Receives the whole return request as one JSON text, built only when the yes button is
     * tapped.
     */
    public interface OnDepositReturnListener {
        void returnMoney(String data);
    }

    public void setYesOnClickListener(OnClickListener onClickListener) {
        this.onYesClickListener = onClickListener;
    }

    public void setOnDepositReturnListener(OnDepositReturnListener onDepositReturnListener) {
        this.onDepositReturnListener = onDepositReturnListener;
    }

    public void setNoOnClickListener(OnClickListener onClickListener) {
        this.onNoClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        name = findViewById(R.id.tv_name);
        RecyclerView rvReturnList = findViewById(R.id.rv_return_list);
        rvReturnList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same adapter is read back in onClick, so the return_je each row holds at confirm
        // time is what gets sent.
        List<DepositReturnInfoBean.DataBean> data = returnInfoBean.getData();
        adapter = new DepositReturnInfoAdapter(data);
        rvReturnList.setAdapter(adapter);

        // Applies a title that setTitle stored before the view was inflated.
        name.setText(title);
    }

    public void setTitle(String str) {
        title = str;
        if (name != null) {
            name.setText(str);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // With no listener set, yes only dismisses and no payload is built.
                if (onDepositReturnListener != null) {
                    JSONObject depositReturn = new JSONObject();

                    depositReturn.put("record_code", djbh);
                    depositReturn.put("remark", bz);

                    JSONArray returnArray = new JSONArray();
                    for (DepositReturnInfoBean.DataBean bean : adapter.getData()) {
                        // Rows with an empty return amount are left out, e.g. three rows where
                        // only one has an amount give a payments array of one element.
                        if (!TextUtils.isEmpty(bean.getReturn_je())) {
                            JSONObject object = new JSONObject();

                            object.put("jsdm", bean.getJsdm());
                            object.put("je", bean.getReturn_je());
                            // A null or empty member code is sent as an empty string in every
                            // payment.
                            object.put("dm", TextUtils.isEmpty(vip_code) ? "" : vip_code);

                            returnArray.add(object);
                        }
                    }
                    depositReturn.put("payments", returnArray);
                    // The text has the shape {record_code, remark, payments:[{jsdm, je, dm},
                    // ...]}.
                    onDepositReturnListener.returnMoney(depositReturn.toJSONString());
                }

                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_deposit_confirm2;
    }
}
