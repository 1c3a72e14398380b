/*
 * Lets the user choose how many of each deposited item to take out of a deposit slip, then submits
 * the withdrawal. The slip number, a code and the item rows arrive as Intent extras.
 * initRecyclerView starts each row's use_num at its available amount (sl minus ytsl) and binds a
 * list whose rows can be changed by typing or with the minus and plus buttons. Both paths write
 * back into the same bean objects. The confirm handler reads those beans from the adapter, builds
 * a JSON array and sends it with NetworkUtils.useJcd, and the screen closes with RESULT_OK only
 * when the response status is 1.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.databinding.ActivitySygkjcdUseBinding;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;

import java.util.List;

public class SYGkjcdUseActivity extends XDBaseActivity {
    private ActivitySygkjcdUseBinding binding;
    /**
     * Rows from the JCD_DETAIL extra; the adapter is built over this same list, so typed edits and
     * the position-based click handler both change these objects.
     */
    private List<JcdDetailBean.DataBean.GkjcdmxBean> gkjcdmx;
    /**
     * Slip number, passed as the first argument to useJcd.
     */
    private String djbh;
    /**
     * Copied into the dydm field of every submitted row.
     */
    private String dydm;
    private BaseQuickAdapter adapter;

    @Override
    protected View getLayoutView() {
        binding = ActivitySygkjcdUseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("商品寄存");
        Intent intent = getIntent();
        djbh = intent.getStringExtra(Constants.DJBH);
        dydm = intent.getStringExtra("DYDM");
        // May be null, in which case initRecyclerView returns before any adapter is built.
        gkjcdmx = intent.getParcelableArrayListExtra("JCD_DETAIL");
        initRecyclerView();

        binding.tvRecordConfirm.setOnClickListener(v -> {
            List<JcdDetailBean.DataBean.GkjcdmxBean> data = adapter.getData();
            String bz = binding.etJcdBz.getText().toString().trim();
            JSONArray array = new JSONArray();
            // Total of all use_num values; a total of 0 stops submission with a toast, but
            // individual rows at 0 are still sent when the total is positive.
            int sumEt = 0;
            for (JcdDetailBean.DataBean.GkjcdmxBean bean : data) {
                sumEt +=bean.getUse_num();
            }
            if (sumEt == 0){
                ToastUtils.showShort("提取总数量不能为0");
                return;
            }
            // One JSON object per row, including rows with use_num 0; kysl is recomputed as sl -
            // ytsl and the note bz is repeated on every row.
            for (JcdDetailBean.DataBean.GkjcdmxBean bean : data) {
                int kysl = bean.getSl() - bean.getYtsl();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bz", bz);
                jsonObject.put("sl", bean.getUse_num());
                jsonObject.put("kysl", kysl);
                jsonObject.put("spdm", bean.getSpdm());
                jsonObject.put("gg1dm", bean.getGg1dm());
                jsonObject.put("gg2dm", bean.getGg2dm());
                jsonObject.put("dydm", dydm);

                array.add(jsonObject);
            }

            NetworkUtils.useJcd(djbh, array.toJSONString(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                @Override
                public void onSuccess(FormNullEntity data) {
                    // Only status 1 closes the screen with RESULT_OK; any other status leaves it
                    // open and shows nothing.
                    if (data.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
        });

        binding.tvRecordCancel.setOnClickListener(v -> finish());
    }
    private void initRecyclerView() {
        if (gkjcdmx == null)return;
        for (JcdDetailBean.DataBean.GkjcdmxBean gkjcdmxBean : gkjcdmx) {
            // Each row defaults to taking everything still available, e.g. sl 5 and ytsl 2 give
            // use_num 3.
            gkjcdmxBean.setUse_num(gkjcdmxBean.getSl() - gkjcdmxBean.getYtsl());
        }
        binding.rvJcdDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<JcdDetailBean.DataBean.GkjcdmxBean, BaseViewHolder>(R.layout.item_jcd_use, gkjcdmx) {
            @Override
            protected void convert(BaseViewHolder holder, JcdDetailBean.DataBean.GkjcdmxBean bean) {
                ImageFilterView imgGoods = holder.getView(R.id.img_goods);
                EditText etSl = holder.getView(R.id.et_sl);
                etSl.setTag(R.id.et_sl,null);
                // 移除之前的TextWatcher
                TextWatcher oldWatcher = (TextWatcher) etSl.getTag();
                // Rows are recycled, so without removing it the EditText would keep a watcher
                // bound to an earlier row's bean and write its edits there.
                if (oldWatcher != null) {
                    etSl.removeTextChangedListener(oldWatcher);
                }
                int number = bean.getUse_num();
                // The text is set before the new watcher is attached, so filling in the value does
                // not run the validation below.
                etSl.setText(String.valueOf(number));
                etSl.setSelection(String.valueOf(number).length());
                // tempSl holds the last accepted value, which is written back into the field
                // whenever input is rejected.
                bean.setTempSl(number);
                int kysl = bean.getSl() - bean.getYtsl();

                // 创建新的TextWatcher
                TextWatcher newWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        String text = s.toString().trim();

                        // An empty field is left as it is and use_num keeps its last value, so
                        // clearing the box does not count as 0.
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }

                        try {
                            int number = Integer.parseInt(text);
                            // 0 is rejected unless the last accepted value was already 0, e.g.
                            // with tempSl 2, typing 0 puts 2 back.
                            if (number == 0 && bean.getTempSl() != 0) {
                                ToastUtils.showShort("提取数量不能为0");
                                etSl.setText(String.valueOf(bean.getTempSl()));
                                etSl.setSelection(String.valueOf(bean.getTempSl()).length());
                            } else if (number > kysl) {
                                ToastUtils.showShort("提取数量不能超过可用数量");
                                etSl.setText(String.valueOf(bean.getTempSl()));
                                etSl.setSelection(String.valueOf(bean.getTempSl()).length());
                            } else {
                                bean.setUse_num(number);
                                bean.setTempSl(number);
                            }
                        } catch (NumberFormatException e) {
                            // Text that is not a valid int, such as more digits than an int can
                            // hold, also falls back to tempSl.
                            etSl.setText(String.valueOf(bean.getTempSl()));
                            etSl.setSelection(String.valueOf(bean.getTempSl()).length());
                        }
                    }
                };

                etSl.addTextChangedListener(newWatcher);
                etSl.setTag(newWatcher); // 将新的TextWatcher存储在Tag中

                holder.setText(R.id.tv_good_name, CommonUtils.getString(bean.getSpmc()) + "(" + bean.getSpdm() + ")");
                holder.setText(R.id.tv_color, "规格：" + bean.getGg1mc() + "  " + bean.getGg2mc());
                holder.setText(R.id.tv_kysl, "可用数量：" + (bean.getSl() - bean.getYtsl()));
                holder.setText(R.id.tv_ytsl, "已提数量：" + bean.getYtsl());
            }

        };
        // Registers the minus and plus buttons so their taps reach the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_subtract, R.id.tv_add);



        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads the row by position from gkjcdmx, the same list the adapter shows; the
                // size check skips positions past its end.
                if (gkjcdmx.size() > position) {
                    JcdDetailBean.DataBean.GkjcdmxBean gkjcdmxBean = gkjcdmx.get(position);
                    int kysl = gkjcdmxBean.getSl() - gkjcdmxBean.getYtsl();
                    int number = gkjcdmxBean.getUse_num();
                    if (view.getId() == R.id.tv_subtract) {
                        number--;
                        // Decrementing stops at 0: from use_num 0 the toast shows and nothing
                        // changes.
                        if (number < 0) {
                            ToastUtils.showShort("数量不能为负数");
                            return;
                        } else {
                            gkjcdmxBean.setUse_num(number);
                        }
                    } else if (view.getId() == R.id.tv_add) {
                        number++;

                        // Incrementing is capped at kysl: with use_num 3 and kysl 3, tapping plus
                        // shows the toast and keeps 3.
                        if (number > kysl) {
                            ToastUtils.showShort("不能大于可用数量");
                            return;
                        } else {
                            gkjcdmxBean.setUse_num(number);
                        }
                    }
                    // Rebinding redraws the EditText with the new use_num; because convert sets
                    // the text before attaching the watcher, this does not run the typed-input
                    // validation.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.rvJcdDetail.setAdapter(adapter);
    }
}
