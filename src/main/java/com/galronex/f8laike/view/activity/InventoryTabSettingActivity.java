/*
 * Lets the user edit table column settings, each row showing a column name, a show toggle and a
 * width slider from 0 to 200. Columns come from the tab_setting extra when present, otherwise they
 * are built from the TAB_HEAD names. Only the width of the warehouse column (仓库) persists, through
 * the warehouse_column_width preference, which is read when rows are built and written on confirm.
 * Confirm returns the whole edited list as tab_setting with result code 201; cancel finishes
 * without setting a result.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityInventoryTabSettingBinding;
import com.galronex.f8laike.entity.bean.InventTabBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventoryTabSettingActivity extends XDBaseActivity {

    private ActivityInventoryTabSettingBinding binding;
    /**
     * Edited in place by the slider and the toggle, and returned whole on confirm.
     */
    private List<InventTabBean> tabBeanList;

    @Override
    protected View getLayoutView() {
        binding = ActivityInventoryTabSettingBinding.inflate(getLayoutInflater());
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
        setTitleName("表格配置");
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        binding.tvTabCancel.setOnClickListener(v -> finish());
        binding.tvTabConfirm.setOnClickListener(v -> {
            if (tabBeanList != null) {
                //仅保存仓库列宽
                for (InventTabBean bean : tabBeanList) {
                    // Only the first column named 仓库 is stored; other widths travel back only in
                    // the returned list.
                    if ("仓库".equals(bean.getName())) {
                        //保存用户自定义配置
                        SPUtils.getInstance().put("warehouse_column_width", bean.getWidth());
                        LogUtils.i("========保存仓库宽度配置: "+bean.getWidth());
                        break;
                    }
                }
            }

            Intent intent = new Intent();
            intent.putExtra("tab_setting", (Serializable) tabBeanList);
            // The caller reads the edits from the tab_setting extra under result code 201.
            setResult(201, intent);
            finish();
        });
    }

    private void initRecyclerView() {
        Intent intent = getIntent();
        ArrayList<String> tab_heads = intent.getStringArrayListExtra("TAB_HEAD");
        // A passed list takes precedence; when tab_setting is missing, the list is built from
        // TAB_HEAD, so that extra is needed then.
        tabBeanList = (List<InventTabBean>) intent.getSerializableExtra("tab_setting");
        if (tabBeanList != null) {
            //回显仓库列宽
            for (InventTabBean bean : tabBeanList) {
                if ("仓库".equals(bean.getName())) {
                    // A saved width overrides the passed one; the passed width is the fallback
                    // when nothing is saved.
                    int savedWidth = SPUtils.getInstance().getInt("warehouse_column_width", bean.getWidth());
                    bean.setWidth(savedWidth);
                    LogUtils.i("========回显仓库宽度配置: "+savedWidth);
                    break;
                }
            }
        } else {
            tabBeanList = new ArrayList<>();
            for (int i = 0; i < tab_heads.size(); i++) {
                String name = tab_heads.get(i);
                // Defaults are 100 for the first column and 50 for the rest. Example: heads [A,
                // 仓库, B] give 100, the saved warehouse width or 50, and 50, all shown.
                int width = 50;
                if (i == 0) {
                    width = 100;
                }

                // 仓库列特殊处理
                if ("仓库".equals(name)) {
                    int savedWidth = SPUtils.getInstance().getInt("warehouse_column_width", width);
                    tabBeanList.add(new InventTabBean(name, savedWidth, true));
                    LogUtils.i("========回显仓库宽度配置: "+savedWidth);
                } else {
                    tabBeanList.add(new InventTabBean(name, width, true));
                }
            }
        }

        binding.rvTab.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<InventTabBean, BaseViewHolder> quickAdapter = new BaseQuickAdapter<InventTabBean, BaseViewHolder>(R.layout.item_inventory_tab, tabBeanList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, InventTabBean inventTabBean) {
                holder.setText(R.id.tv_tab_name, inventTabBean.getName());
                holder.setImageResource(R.id.img_tab, inventTabBean.isShow() ? R.mipmap.ic_switch_close : R.mipmap.ic_switch_open);

                SeekBar seekBar = holder.getView(R.id.sb_tab);
                TextView tvProgress = holder.getView(R.id.tv_progress);

                // Width maps directly to slider progress, so a width above 200 displays as 200.
                seekBar.setMax(200);
                int currentWidth = inventTabBean.getWidth();
                seekBar.setProgress(currentWidth);

                // 显示当前宽度
                if (tvProgress != null) {
                    tvProgress.setText(String.valueOf(currentWidth));
                }

                // A fresh listener on each bind makes a recycled row write to its current bean;
                // the fromUser check ignores progress set by setProgress, so binding never alters
                // a width.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            LogUtils.i("=======" + progress);
                            inventTabBean.setWidth(progress);

                            // 更新进度显示
                            if (tvProgress != null) {
                                tvProgress.setText(String.valueOf(progress));
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        };
        // Registers img_tab so its taps reach the child click listener below.
        quickAdapter.addChildClickViewIds(R.id.img_tab);
        binding.rvTab.setAdapter(quickAdapter);
        quickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The bounds check skips a stale position; after toggling isShow, a full rebind
                // refreshes the icon.
                if (tabBeanList.size() > position) {
                    InventTabBean inventTabBean = tabBeanList.get(position);
                    inventTabBean.setShow(!inventTabBean.isShow());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

}
