/*
 * Lets the user pick goods colors grouped by category, starting from the list passed in the
 * "GOODS_COLORS" extra and returning the chosen list in the same extra with RESULT_OK. getData
 * fetches the color rows, classifyData groups them into parent entries that each hold a child
 * list, and checkSelectStatus marks the children whose code appears in currentSelectList.
 * Selection lives in each CustomEntity's hasPermision flag, which the adapter displays and the
 * click handlers change. The search header sends the current selection to
 * GoodsColorSearchActivity, and the launcher callback re-marks the list from what that screen
 * returns.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.customview.popuwindow.EditAddColorPopuWindown;
import com.galronex.f8laike.databinding.ActivityGoodsAddColorBinding;
import com.galronex.f8laike.databinding.HeaderAddColorSearchBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.entity.bean.GoodsGg1ColorBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.adapter.GroupColorListAdapter;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsAddColorActivity extends XDBaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Assigned in getLayoutView; initView and addHeaderView read its views, so they depend on it
     * having run first.
     */
    private ActivityGoodsAddColorBinding binding;

    private GroupColorListAdapter adapter;
    private ActivityResultLauncher launcher;
    /**
     * Holds the codes to show as selected. It comes from the launching intent and later from the
     * search result. It is not changed by manual toggles, and checkSelectStatus re-applies it
     * after every successful fetch.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList;

    @Override
    protected View getLayoutView() {
        binding = ActivityGoodsAddColorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("设置颜色");

        // The launcher is registered here, during setup, because registerForActivityResult must be
        // called before the activity reaches STARTED.
        initLauncher();

        Intent intent = getIntent();
        if (intent != null) {
            currentSelectList = (List<CommonFilterEntity.EntitiesDTO>) intent.getSerializableExtra("GOODS_COLORS");
        }

        // The adapter has to exist before getData runs, because the fetch callback hands its
        // result to adapter.setNewData.
        initView();
        baseShowLoading("");
        getData();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Handles the result of GoodsColorSearchActivity, which receives the
                        // current selection and sends back a new one under the same key.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                currentSelectList = (List<CommonFilterEntity.EntitiesDTO>) data.getSerializableExtra("GOODS_COLORS");
                                // If the list has not loaded yet, only currentSelectList is
                                // stored; checkSelectStatus applies it once the fetch succeeds.
                                if (customEntities == null) return;
                                if (currentSelectList != null && currentSelectList.size() > 0) {
                                    for (CustomEntity e : customEntities) {

                                        List<CustomEntity> secondList = e.getSecondList();
                                        // All children are cleared first, so a color that is
                                        // missing from the returned list ends up unselected rather
                                        // than keeping its old flag.
                                        for (CustomEntity custom : secondList) {
                                            custom.setHasPermision(false);
                                        }


                                        for (CustomEntity custom : secondList) {
                                            for (CommonFilterEntity.EntitiesDTO dto : currentSelectList) {
                                                if (custom.getCode().equals(dto.getCode())) {
                                                    custom.setHasPermision(true);
                                                }
                                            }
                                        }

                                        // A parent counts as fully selected only when every child
                                        // is flagged. With children red and blue and only red
                                        // returned, the flag stays false. An empty child list
                                        // leaves it true.
                                        boolean isSelectAll = true;
                                        for (CustomEntity custom : secondList) {
                                            if (!custom.isHasPermision()) {
                                                isSelectAll = false;
                                                break;
                                            }
                                        }

                                        if (isSelectAll) {
                                            LogUtils.i("====true==");
                                            e.setHasPermision(true);
                                        }

                                    }


                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty or missing result clears every parent and child
                                    // flag.
                                    for (CustomEntity e : customEntities) {
                                        e.setHasPermision(false);
                                        List<CustomEntity> secondList = e.getSecondList();
                                        for (CustomEntity custom : secondList) {
                                            custom.setHasPermision(false);
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    private void getData() {
        NetworkUtils.getGoodsColorList(ApiConstants.SYBaseUrl, new NetworkUtils.ApiCallback<GoodsGg1ColorBean>() {
            @Override
            public void onSuccess(GoodsGg1ColorBean colorBean) {
                if (colorBean.getStatus() == 1) {
                    // HashMap.computeIfAbsent in classifyData needs API 24. On older systems the
                    // list is never filled; a toast is shown instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        customEntities = classifyData(colorBean);
                        checkSelectStatus();
                        adapter.setNewData(customEntities);

                    } else {
                        ToastUtils.showShort("系统版本落后");
                    }
                } else {
                    ToastUtils.showShort(colorBean.getMessage());
                }
                // The spinner is hidden after any response, including a non-1 status. On failure
                // it is only hidden and no message is shown.
                baseHideLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
            }
        });
    }

    /**
     * Adds flags without clearing any first, so it relies on being called on freshly built
     * entities whose flags classifyData set to false. Codes are matched by equals against each
     * entry of currentSelectList.
     */
    private void checkSelectStatus() {
        if (currentSelectList != null && currentSelectList.size() > 0) {
            for (CustomEntity e : customEntities) {

                List<CustomEntity> secondList = e.getSecondList();


                for (CustomEntity custom : secondList) {
                    for (CommonFilterEntity.EntitiesDTO dto : currentSelectList) {
                        if (custom.getCode().equals(dto.getCode())) {
                            custom.setHasPermision(true);
                        }
                    }
                }

                boolean isSelectAll = true;
                for (CustomEntity custom : secondList) {
                    if (!custom.isHasPermision()) {
                        isSelectAll = false;
                        break;
                    }
                }

                if (isSelectAll) {
                    LogUtils.i("====true==");
                    e.setHasPermision(true);
                }

            }
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvColor.setLayoutManager(layoutManager);
        // customEntities is still null at this point; the data arrives later through setNewData in
        // getData.
        adapter = new GroupColorListAdapter(customEntities);
        binding.rcvColor.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<CustomEntity> data = baseQuickAdapter.getData();
                // Guards against a position past the end of the adapter's data list.
                if (data.size() > position) {
                    CustomEntity customEntity = data.get(position);
                    int id = view.getId();
                    if (id == R.id.tv_add_color) {
                        XPopup.Builder builder = new XPopup.Builder(GoodsAddColorActivity.this);
                        // The popup receives the tapped group's code.
                        EditAddColorPopuWindown windown = (EditAddColorPopuWindown) builder.asCustom(new EditAddColorPopuWindown(GoodsAddColorActivity.this, customEntity.getCode()));
                        windown.setYesOnClickListener(new EditAddColorPopuWindown.CusOnClick() {
                            @Override
                            public void onClick() {
                                //编辑过后，重新刷新列表
                                getData();
                            }
                        });
                        windown.show();
                    } else if (id == R.id.img_meau || id == R.id.tv_name) {
                        // Tapping a group's icon or name flips the group flag and copies the new
                        // value to all of its children. For example, a group with three selected
                        // children becomes fully cleared.
                        customEntity.setHasPermision(!customEntity.isHasPermision());
                        LogUtils.i(position + "===============" + customEntity.isHasPermision());
                        List<CustomEntity> secondList = customEntity.getSecondList();
                        if (secondList != null && secondList.size() > 0) {
                            for (int j = 0; j < secondList.size(); j++) {
                                secondList.get(j).setHasPermision(customEntity.isHasPermision());
                            }

                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Collects every flagged child across all groups, skipping children named "新增颜色". Parent
        // flags are not read; only the children's flags decide the result.
        binding.tvColorConfirm.setOnClickListener(view -> {
            List<CustomEntity> customList = adapter.getData();
            List<CommonFilterEntity.EntitiesDTO> selectList = new ArrayList<>();
            for (CustomEntity custom : customList) {
                List<CustomEntity> secondList = custom.getSecondList();
                for (CustomEntity second : secondList) {
                    if (second.isHasPermision()) {
                        if (!"新增颜色".equals(second.getName())) {
                            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                            dto.setName(second.getName());
                            dto.setCode(second.getCode());
                            // The attribute is taken from the child's menu code, which
                            // classifyData filled with the group key.
                            dto.setAttribute(second.getMenuCode());
                            selectList.add(dto);
                        }
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("GOODS_COLORS", (Serializable) selectList);
            setResult(RESULT_OK, intent);
            finish();
        });

        addHeaderView();
    }

    private void addHeaderView() {
        HeaderAddColorSearchBinding searchBinding = HeaderAddColorSearchBinding.inflate(getLayoutInflater());
        // Builds the same selection as the confirm button and sends it to the search screen, so
        // that screen opens with the current picks.
        searchBinding.llSearch.setOnClickListener(view -> {
            List<CustomEntity> customList = adapter.getData();
            List<CommonFilterEntity.EntitiesDTO> selectList = new ArrayList<>();
            for (CustomEntity custom : customList) {
                List<CustomEntity> secondList = custom.getSecondList();
                for (CustomEntity second : secondList) {
                    if (second.isHasPermision()) {
                        if (!"新增颜色".equals(second.getName())) {
                            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                            dto.setName(second.getName());
                            dto.setCode(second.getCode());
                            dto.setAttribute(second.getMenuCode());
                            selectList.add(dto);
                        }
                    }
                }
            }
            Intent intent = new Intent(this, GoodsColorSearchActivity.class);
            intent.putExtra("GOODS_COLORS", (Serializable) selectList);
            // The result comes back through the callback registered in initLauncher.
            launcher.launch(intent);
        });
        adapter.addHeaderView(searchBinding.getRoot());
    }

    /**
     * Null until the first successful fetch. Each refetch replaces it, so flags held on the old
     * entries are lost.
     */
    private List<CustomEntity> customEntities;

    /**
     * Returns an empty list for a null bean or for missing or empty data, so the caller never
     * receives null.
     */
    public List<CustomEntity> classifyData(GoodsGg1ColorBean colorBean) {
        if (colorBean == null || colorBean.getData() == null || colorBean.getData().isEmpty())
            return new ArrayList<>();

        // 使用 HashMap 存储分组数据
        Map<String, List<GoodsGg1ColorBean.DataBean>> classificationMap = new HashMap<>();

        // 遍历数据并按 GPDM 分组
        for (GoodsGg1ColorBean.DataBean data : colorBean.getData()) {
            // Groups rows by GPDM. For example, rows with GPDM A, A and B give group A with two
            // rows and group B with one.
            List<GoodsGg1ColorBean.DataBean> list = classificationMap.computeIfAbsent(
                    data.getGPDM(), k -> new ArrayList<>()
            );
            // 添加到列表中
            list.add(data);
        }


        List<CustomEntity> oneBeanList = new ArrayList<>();
        // 遍历 HashMap，为每个分类生成一级条目及其二级列表
        for (Map.Entry<String, List<GoodsGg1ColorBean.DataBean>> entry : classificationMap.entrySet()) {

            String key = entry.getKey();
            List<GoodsGg1ColorBean.DataBean> dataList = entry.getValue();
            // The group name is the first row's GPMC. It falls back to "其它" when that value is
            // empty or null.
            String name = !dataList.isEmpty() ? dataList.get(0).getGPMC() : "其它";
            if (TextUtils.isEmpty(name)) name = "其它";
            // The parent's code and menu code are both the group key.
            CustomEntity customEntity = new CustomEntity(name, key
                    , false, key, 0, 1, "");

            List<CustomEntity> special = new ArrayList<>();
            for (GoodsGg1ColorBean.DataBean dto : dataList) {
                // Rows with an empty GGMC get no child, so a group can end up with an empty child
                // list.
                if (TextUtils.isEmpty(dto.getGGMC())) continue;
                special.add(new CustomEntity(dto.getGGMC(), dto.getGGDM(),
                        false, key, 0, 2, ""));
            }
            customEntity.setSecondList(special);
            oneBeanList.add(customEntity);
        }
        return oneBeanList;
    }
}
