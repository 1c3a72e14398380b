/*
 * Lets the user split a daily target across a list of people and save that split. On start it
 * chains three requests: getDyListFriend fills dyList, getDyList appends a second list, and
 * getGuildList copies stored zbqz and zbje values onto matching rows and refreshes the adapter,
 * which is built over the same dyList instance. getData runs alongside this chain and loads the
 * target into indicators. The split button runs allocate(indicators) over the checked rows. The
 * confirm button posts the checked rows through saveFtzb, which refuses a total below indicators.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivitySyftzbBinding;
import com.galronex.f8laike.databinding.HeaderSySalespersonBinding;
import com.galronex.f8laike.entity.bean.FtzbBean;
import com.galronex.f8laike.entity.bean.FtzbDyBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SYFtzbActivity extends XDBaseActivity {

    private ActivitySyftzbBinding binding;
    /**
     * Row list shared by both guide requests, the adapter and the select-all header; row editors
     * and allocate change its items in place.
     */
    private List<SyGuideEntity.DataDTOX.DataDTO> dyList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Saved rows from getSYDyzb, kept after they have been merged into dyList.
     */
    private List<FtzbDyBean.DataBeanX.DataBean> dataBeanList;
    /**
     * Date passed in by the caller under "cash_time"; used as both bounds of the two load queries
     * and as the date for the save request.
     */
    private String cash_time;
    /**
     * Target taken from the first getSYZbsz row. It stays 0 if that request fails or returns no
     * rows, and then any checked total passes the save check.
     */
    private int indicators;

    @Override
    protected View getLayoutView() {
        binding = ActivitySyftzbBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("指标设置");
        cash_time = getIntent().getStringExtra("cash_time");
        binding.tvSyDate.setText(cash_time);
        initRecyclerView();
        // The load chain closes this indicator, not getData, which runs in parallel with the
        // chain.
        baseShowLoading("");
        getDyListFriend();
        getData();
        initClick();


    }

    /**
     * First step of the load chain. Every returned row starts with zbqz 1 and checked, which
     * matches the select-all header that also starts checked. Only a status-1 response goes on to
     * getDyList; any other result or a failure just hides the loading indicator.
     */
    private void getDyListFriend() {
        NetworkUtils.getGuildDataFriend(new NetworkUtils.ApiCallback<SyGuideEntity>() {
            @Override
            public void onSuccess(SyGuideEntity response) {
                if (response != null) {
                    if (response.getStatus() == 1) {
                        List<SyGuideEntity.DataDTOX.DataDTO> dyList = response.getData().getData();
                        for (SyGuideEntity.DataDTOX.DataDTO b : dyList) {
                            b.setZbqz(1);
                            b.setChecked(true);
                        }
                        SYFtzbActivity.this.dyList.addAll(dyList);
                        LogUtils.i("---------" + dyList.size());
                        getDyList();

                    } else {
                        baseHideLoading();
                    }
                } else {
                    baseHideLoading();
                }

            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }

    /**
     * Second step of the load chain. It appends its rows to the same dyList with the same
     * defaults. It calls getGuildList after any successful callback, whatever the status, so saved
     * values are still merged; only onFailure ends the chain here.
     */
    private void getDyList() {
        NetworkUtils.getGuildData(new NetworkUtils.ApiCallback<SyGuideEntity>() {
            @Override
            public void onSuccess(SyGuideEntity response) {
                if (response != null) {
                    if (response.getStatus() == 1) {
                        List<SyGuideEntity.DataDTOX.DataDTO> dyList = response.getData().getData();
                        for (SyGuideEntity.DataDTOX.DataDTO b : dyList) {
                            b.setZbqz(1);
                            b.setChecked(true);
                        }
                        SYFtzbActivity.this.dyList.addAll(dyList);
                        LogUtils.i("---------" + dyList.size());

                    } else {
                        baseHideLoading();
                    }
                } else {
                    baseHideLoading();
                }
                getGuildList();

            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }

    private void initClick() {
        binding.tvRzbConfirm.setOnClickListener(this);
        binding.tvRzbFt.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.rvRzbDydm.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds dyList itself, so rows the requests add show up once the adapter is
        // notified.
        adapter = new BaseQuickAdapter<SyGuideEntity.DataDTOX.DataDTO, BaseViewHolder>(R.layout.item_sy_zbft, dyList) {
            @Override
            protected void convert(BaseViewHolder holder, SyGuideEntity.DataDTOX.DataDTO item) {
                // Rows are numbered from 1 in the first column.
                holder.setText(R.id.tv_index, "" + (getItemPosition(item) + 1));
                holder.setText(R.id.tv_name, item.getUser_name());

                // Views are recycled, so the previous binding's listeners are detached before
                // values are written. Otherwise setChecked and setText below would fire the old
                // listeners and overwrite the previous row's item.
                EditText etWeight = holder.getView(R.id.et_weight);
                EditText etMoney = holder.getView(R.id.et_target);
                CheckBox checkBox = holder.getView(R.id.cb_select);

                // 移除之前的监听器
                checkBox.setOnCheckedChangeListener(null);

                // 移除之前的 TextWatcher
                if (etWeight.getTag() != null && etWeight.getTag() instanceof TextWatcher) {
                    etWeight.removeTextChangedListener((TextWatcher) etWeight.getTag());
                }
                if (etMoney.getTag() != null && etMoney.getTag() instanceof TextWatcher) {
                    etMoney.removeTextChangedListener((TextWatcher) etMoney.getTag());
                }
                // 设置复选框状态
                checkBox.setChecked(item.isChecked());

                // 设置输入框值
                holder.setText(R.id.et_weight, NumberUtils.formatDouble(item.getZbqz()));
                holder.setText(R.id.et_target, NumberUtils.formatDouble(item.getZbje()));

                // 添加新的 TextWatcher
                TextWatcher weightWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            // Text that does not parse, including an empty field while the user
                            // clears it, stores 0 instead of keeping the old value.
                            double weight = Double.parseDouble(s.toString());
                            item.setZbqz(weight);
                        } catch (NumberFormatException e) {
                            item.setZbqz(0);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                etWeight.addTextChangedListener(weightWatcher);
                // The watcher is kept in the view tag so the next bind of this recycled view can
                // find and remove it.
                etWeight.setTag(weightWatcher);


                TextWatcher targetWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            double target = Double.parseDouble(s.toString());
                            item.setZbje(target);
                        } catch (NumberFormatException e) {
                            item.setZbje(0);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                etMoney.addTextChangedListener(targetWatcher);
                etMoney.setTag(targetWatcher);

                // 设置复选框监听器
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writes straight into the item, so allocate and saveFtzb see the box
                        // state without reading the views.
                        item.setChecked(isChecked);
                    }
                });

            }
        };

        binding.rvRzbDydm.setAdapter(adapter);
        // The header is added after the adapter is set; its select-all box acts on dyList
        // directly.
        addHeaderView();


    }

    /**
     * Splits totalTarget across the checked rows, using zbqz as weights, and writes each share
     * into zbje before redrawing. Checked rows with zbqz above 0 share the target by weight. If no
     * checked row has a positive weight, the whole amount is split evenly instead. In both modes
     * the last row takes the remainder, so the shares add up exactly to totalTarget.
     */
    public void allocate(int totalTarget) {


        // 获取数据
        List<SyGuideEntity.DataDTOX.DataDTO> allItems = adapter.getData();

        // 筛选已勾选的项
        List<SyGuideEntity.DataDTOX.DataDTO> checkedItems = new ArrayList<>();
        for (SyGuideEntity.DataDTOX.DataDTO item : allItems) {
            if (item.isChecked()) {
                checkedItems.add(item);
            }
        }

        // 如果没有已勾选项，直接返回
        if (checkedItems.isEmpty()) {
            return;
        }

        // 只获取权重大于0的已勾选项
        List<SyGuideEntity.DataDTOX.DataDTO> validItems = new ArrayList<>();
        for (SyGuideEntity.DataDTOX.DataDTO item : checkedItems) {
            if (item.getZbqz() > 0) {
                validItems.add(item);
            }
        }

        // 计算有效项的权重总和
        double totalWeight = 0;
        for (SyGuideEntity.DataDTOX.DataDTO item : validItems) {
            totalWeight += item.getZbqz();
        }


        // 如果权重总和为0，平均分配
        if (totalWeight == 0) {
            // A lone checked row with no positive weight gets 0, not the whole target.
            if (checkedItems.size() == 1) {
                checkedItems.get(0).setZbje(0); // 只有一个已勾选项且权重为0时，指标金额设为0
                adapter.notifyDataSetChanged();
                return;
            } else {
                // Example: 100 over three checked rows gives 100 / 3 = 33 by integer division, so
                // the first two rows get 33 and the last gets 100 - 66 = 34.
                int eachTarget = totalTarget / checkedItems.size(); // 给每个已勾选项分配均等的金额
                int totalAllocated = 0;

                // 给前面的项分配等额金额
                for (int i = 0; i < checkedItems.size() - 1; i++) {
                    SyGuideEntity.DataDTOX.DataDTO item = checkedItems.get(i);
                    item.setZbje(eachTarget);
                    totalAllocated += eachTarget; // 累加已分配金额
                }

                // 最后一个已勾选项分配剩余的金额
                SyGuideEntity.DataDTOX.DataDTO lastItem = checkedItems.get(checkedItems.size() - 1);
                lastItem.setZbje(totalTarget - totalAllocated); // 分配剩余的金额给最后一个已勾选项

                adapter.notifyDataSetChanged();
                return; // 完成均等分配后返回
            }
        }
        double allocated = 0;
        // 按权重分配目标金额
        for (int i = 0; i < validItems.size(); i++) {
            SyGuideEntity.DataDTOX.DataDTO item = validItems.get(i);
            if (i < validItems.size() - 1) {
                double ratio = item.getZbqz() / totalWeight;
                // Example: a target of 100 and weights 1, 1, 1 give a ratio of 1/3. The first two
                // rows get round(33.33) = 33 each, and the last gets 100 - 66 = 34.
                double itemTarget = Math.round(totalTarget * ratio);
                item.setZbje(itemTarget);
                allocated += itemTarget;
            } else {
                // 最后一个有效项获取剩余的指标金额，避免由于四舍五入导致的误差
                item.setZbje(totalTarget - allocated);
            }
        }

        // 对于权重为0的已勾选项，指标金额设为0
        for (SyGuideEntity.DataDTOX.DataDTO item : checkedItems) {
            // Checked rows whose zbqz is exactly 0 are set to 0; unchecked rows keep whatever zbje
            // they had.
            if (item.getZbqz() == 0) {
                item.setZbje(0);
            }

        }


        adapter.notifyDataSetChanged();

    }

    /**
     * The box is checked before the listener is attached, so setting the first state does not run
     * the loop. After that, toggling it sets every row in dyList and redraws, which overrides any
     * single-row choices.
     */
    private void addHeaderView() {
        HeaderSySalespersonBinding headerBinding = HeaderSySalespersonBinding.inflate(getLayoutInflater());
        headerBinding.cbSelectAll.setChecked(true);
        headerBinding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (SyGuideEntity.DataDTOX.DataDTO dto : dyList) {
                    dto.setChecked(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.addHeaderView(headerBinding.getRoot());
    }

    /**
     * Queries with cash_time as both start and end and takes indicators from the first returned
     * row only. An empty list or a failure leaves indicators and its label unchanged.
     */
    private void getData() {
        NetworkUtils.getSYZbsz(cash_time, cash_time, new NetworkUtils.ApiCallback<FtzbBean>() {
            @Override
            public void onSuccess(FtzbBean response) {
                if (response != null) {
                    FtzbBean.DataBeanX data = response.getData();
                    List<FtzbBean.DataBeanX.DataBean> dataBeanXList = data.getData();
                    if (dataBeanXList.size() > 0) {
                        FtzbBean.DataBeanX.DataBean dataBean = dataBeanXList.get(0);
                        indicators = dataBean.getIndicators();
                        binding.tvSyRzb.setText("" + indicators);


                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Last step of the load chain, so this is where the loading indicator is hidden. Each saved
     * row is applied to every dyList row whose name and code both match, replacing the default
     * zbqz of 1; rows with no match keep their defaults.
     */
    private void getGuildList() {
        NetworkUtils.getSYDyzb(cash_time, cash_time, new NetworkUtils.ApiCallback<FtzbDyBean>() {
            @Override
            public void onSuccess(FtzbDyBean response) {
                baseHideLoading();
                if (response != null) {
                    FtzbDyBean.DataBeanX data = response.getData();
                    dataBeanList = data.getData();
                    LogUtils.i(dataBeanList.size() + "============" + dyList.size());
                    for (FtzbDyBean.DataBeanX.DataBean dto : dataBeanList) {
                        for (SyGuideEntity.DataDTOX.DataDTO dto2 : dyList) {
                            if (dto.getDymc().equals(dto2.getUser_name()) && dto.getDydm().equals(dto2.getUser_code())) {
                                dto2.setZbqz(dto.getZbqz());
                                dto2.setZbje(dto.getZbje());
                            }
                        }
                    }
                    adapter.setNewData(dyList);

                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }

    /**
     * Sends only the checked rows, each as code, user_name, weight (zbqz) and day_indicators
     * (zbje), serialised into one JSON array string. The zbje sum must reach indicators, and this
     * is checked before any request. For example, with a target of 100, shares totalling 99 show a
     * toast and nothing is sent.
     */
    private void saveFtzb() {
        List<SyGuideEntity.DataDTOX.DataDTO> data = adapter.getData();
        JSONArray array = new JSONArray();
        double dmbxs = 0.0;
        for (SyGuideEntity.DataDTOX.DataDTO dto : data) {
            if (dto.isChecked()) {
                JSONObject object = new JSONObject();
                object.put("_X_ROW_KEY", "");
                object.put("code", dto.getUser_code());
                object.put("day_indicators", dto.getZbje());
                object.put("user_name", dto.getUser_name());
                object.put("weight", dto.getZbqz());
                array.add(object);
                dmbxs = dmbxs + dto.getZbje();
            }

        }
        if (dmbxs < indicators) {
            ToastUtils.showShort("分摊合计不能小于日指标");
            return;
        }
        baseShowLoading("");
        String dataArray = array.toJSONString();
        NetworkUtils.saveSYDyzb(cash_time, dataArray, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                baseHideLoading();
                // On status 1 it opens the sales screen for the same date with goods_type 0,
                // stores the date under SY_FTZB_DATE in shared preferences and closes this screen.
                // Otherwise it shows the server message.
                if (response.getStatus() == 1) {
                    Intent intent = new Intent(SYFtzbActivity.this, SYXiaoShouActivity.class);
                    intent.putExtra("cash_time", cash_time);
                    intent.putExtra("goods_type", 0);
                    SYFtzbActivity.this.startActivity(intent);
                    SPUtils.getInstance().put("SY_FTZB_DATE", cash_time);
                    SYFtzbActivity.this.finish();

                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }


    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first. Then the confirm id saves, and the split id runs
        // allocate with the loaded target.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_rzb_confirm) {
            saveFtzb();
        } else if (id == R.id.tv_rzb_ft) {
            allocate(indicators);
        }
    }
}
