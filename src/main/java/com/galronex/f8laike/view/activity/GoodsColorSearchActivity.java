/*
 * Lets the user search colors by keyword, build up a set of selected colors and return that set to
 * the caller. Colors passed in under GOODS_COLORS are deduplicated by code and shown as selected
 * chips in an upper grid. Each successful search rebuilds the lower result grid. The two grids
 * keep their selection state in step by matching codes, and selectedColor holds the chips. The
 * confirm button turns the still-selected chips back into EntitiesDTO objects and returns them
 * under the same extra key with RESULT_OK.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.GridSpacingItemDecoration;
import com.galronex.f8laike.databinding.ActivityGoodsSearchColorBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.entity.bean.GoodsGg1ColorBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GoodsColorSearchActivity extends XDBaseActivity {
    private ActivityGoodsSearchColorBinding binding;
    /**
     * Colors handed in by the caller, after removeDuplicateColorItems has kept one entry per code.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    /**
     * Backing list of the upper chip grid; it can hold the same CustomEntity objects as
     * customEntities when a chip came from a search result, so flag changes show in both.
     */
    private List<CustomEntity> selectedColor;
    /**
     * Results of the latest search, rebuilt from scratch by classifyData on each successful
     * response.
     */
    private List<CustomEntity> customEntities;
    private BaseQuickAdapter childAdapter, searchAdapter;
    /**
     * Starts empty, so a search with no text typed sends an empty keyword.
     */
    private String keyword = "";

    @Override
    protected View getLayoutView() {
        binding = ActivityGoodsSearchColorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("搜索颜色");
        Intent intent = getIntent();
        if (intent != null) {
            currentSelectList = (List<CommonFilterEntity.EntitiesDTO>) intent.getSerializableExtra("GOODS_COLORS");
            if (currentSelectList != null && currentSelectList.size() > 0) {
                // Deduplication runs only for a non-empty list, so a null extra leaves
                // currentSelectList null and no chips are built.
                currentSelectList = removeDuplicateColorItems(currentSelectList);
            }
        }
        initView();
        initSearcher();
    }


    /**
     * Keeps the first item seen for each code and preserves order; for example codes A, B, A, C
     * give A, B, C. Because HashSet accepts null, all items with a null code collapse to the first
     * of them.
     */
    public List<CommonFilterEntity.EntitiesDTO> removeDuplicateColorItems(List<CommonFilterEntity.EntitiesDTO> originalList) {
        List<CommonFilterEntity.EntitiesDTO> modifiableList = new ArrayList<>();
        Set<String> seenCodes = new HashSet<>();
        for (CommonFilterEntity.EntitiesDTO item : originalList) {
            String code = item.getCode();
            if (!seenCodes.contains(code)) {
                seenCodes.add(code);
                modifiableList.add(item);
            }
        }
        return modifiableList;
    }

    private void initSearcher() {
        binding.ivSearchBtn.setOnClickListener(this);
        binding.ivSearchCancel.setOnClickListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a fetch; returning true consumes it,
                // and any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.edtSearch.getText().toString();
                    getData();
                    return true;
                }
                return false;
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds text and is hidden again once
                // it is emptied.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getData() {
        // The loading indicator is hidden in both the success and failure callbacks; a failure
        // shows no message.
        baseShowLoading("");
        NetworkUtils.searchGoodsColor(keyword, new NetworkUtils.ApiCallback<GoodsGg1ColorBean>() {
            @Override
            public void onSuccess(GoodsGg1ColorBean response) {
                // A status of 1 means success; any other status shows the server's message as a
                // toast and leaves the previous results in place.
                if (response.getStatus() == 1) {
                    // Results are processed only on API 24 or newer; older devices just get a
                    // toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        customEntities = classifyData(response);
                        // Results whose code matches a currently selected chip start out selected.
                        if (selectedColor != null && selectedColor.size() > 0) {
                            for (CustomEntity entity : customEntities) {
                                for (CustomEntity temp : selectedColor) {
                                    if (temp.isHasPermision() && entity.getCode().equals(temp.getCode())) {
                                        entity.setHasPermision(true);
                                    }
                                }
                            }
                        }
                        // Each successful search builds a new result adapter over the fresh
                        // customEntities list.
                        setMenuView();
                    } else {
                        ToastUtils.showShort("系统版本过低");
                    }
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
                baseHideLoading();
            }

            @Override
            public void onFailure(Throwable error) {
                baseHideLoading();
            }
        });
    }

    private void initView() {
        // Every passed-in color becomes a chip that starts selected, and the chip section is shown
        // only when there is at least one.
        if (currentSelectList != null && currentSelectList.size() > 0) {
            selectedColor = new ArrayList<>();
            for (CommonFilterEntity.EntitiesDTO entitiesDTO : currentSelectList) {
                CustomEntity entity = new CustomEntity(entitiesDTO.getName(), entitiesDTO.getCode(), true, "", 0, 2, "");
                selectedColor.add(entity);
            }
            binding.llColorSelected.setVisibility(View.VISIBLE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(this, 4, 6);
        binding.rvColorSelected.setLayoutManager(gridLayoutManager);
        // Existing decorations are removed before adding the spacing one, so spacing is not
        // applied twice if this setup runs again.
        while (binding.rvColorSelected.getItemDecorationCount() > 0) {
            binding.rvColorSelected.removeItemDecorationAt(0);
        }
        binding.rvColorSelected.addItemDecoration(spacingItemDecoration);
        // The adapter is given selectedColor directly, so adding to or removing from that list and
        // calling notifyDataSetChanged updates the chips.
        childAdapter = new BaseQuickAdapter<CustomEntity, BaseViewHolder>(R.layout.item_add_color, selectedColor) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, CustomEntity o) {
                baseViewHolder.setText(R.id.tv_add_color_name, o.getName());
                baseViewHolder.setText(R.id.tv_add_color_code, o.getCode());
                LinearLayout llAddSize = baseViewHolder.getView(R.id.ll_add_clor);
                TextView tvColorName = baseViewHolder.getView(R.id.tv_add_color_name);
                TextView tvColorCode = baseViewHolder.getView(R.id.tv_add_color_code);
                // The selected state drives the item's selected-state styling on the container and
                // both labels together.
                llAddSize.setSelected(o.isHasPermision());
                tvColorCode.setSelected(o.isHasPermision());
                tvColorName.setSelected(o.isHasPermision());
            }
        };
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<CustomEntity> entities = (List<CustomEntity>) adapter.getData();
                if (entities.size() > position) {
                    CustomEntity entity = entities.get(position);
                    if (entity != null) {
                        // Flips the chip's flag; a selected chip becomes unselected and is removed
                        // from selectedColor further down.
                        entity.setHasPermision(!entity.isHasPermision());
                        if (customEntities != null && customEntities.size() > 0) {
                            for (CustomEntity temp : customEntities) {
                                // The new state is copied to every search result with the same
                                // code, so the lower grid matches the chip just toggled.
                                if (entity.getCode().equals(temp.getCode())) {
                                    temp.setHasPermision(entity.isHasPermision());
                                }
                            }
                            searchAdapter.notifyDataSetChanged();
                        }

                        if (entity.isHasPermision()) {
                            selectedColor.add(entity);
                        } else {
                            selectedColor.remove(entity);
                        }
                        // The chip section is hidden once no chips remain.
                        if (selectedColor.size() > 0) {
                            binding.llColorSelected.setVisibility(View.VISIBLE);
                        } else {
                            binding.llColorSelected.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        });
        binding.rvColorSelected.setAdapter(childAdapter);
        binding.tvColorConfirm.setOnClickListener(v -> {
            List<CommonFilterEntity.EntitiesDTO> colors = new ArrayList<>();
            // A null selectedColor, when nothing was passed in or picked, yields an empty result
            // list rather than an error.
            for (CustomEntity tmp : selectedColor != null ? selectedColor : new ArrayList<CustomEntity>()) {
                // Only chips still flagged as selected are returned; their name, code and menu
                // code are copied into new EntitiesDTO objects.
                if (tmp.isHasPermision()) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(tmp.getName());
                    entitiesDTO.setCode(tmp.getCode());
                    entitiesDTO.setAttribute(tmp.getMenuCode());
                    colors.add(entitiesDTO);
                }
            }
            Intent intentResult = new Intent();
            // The list is returned under the same key it was read from, so the caller can pass it
            // straight back on the next visit.
            intentResult.putExtra("GOODS_COLORS", (Serializable) colors);
            setResult(RESULT_OK, intentResult);
            finish();

        });
        addHeaderView();
    }

    private void setMenuView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(this, 4, 6);
        binding.rvColorSearch.setLayoutManager(gridLayoutManager);
        // setMenuView runs after every successful search, so clearing old decorations here stops
        // spacing from piling up with each search.
        while (binding.rvColorSearch.getItemDecorationCount() > 0) {
            binding.rvColorSearch.removeItemDecorationAt(0);
        }
        binding.rvColorSearch.addItemDecoration(spacingItemDecoration);

        searchAdapter = new BaseQuickAdapter<CustomEntity, BaseViewHolder>(R.layout.item_add_color, customEntities) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, CustomEntity entity1) {
                baseViewHolder.setText(R.id.tv_add_color_name, entity1.getName());
                baseViewHolder.setText(R.id.tv_add_color_code, entity1.getCode());
                LinearLayout llAddSize = baseViewHolder.getView(R.id.ll_add_clor);
                TextView tvColorName = baseViewHolder.getView(R.id.tv_add_color_name);
                TextView tvColorCode = baseViewHolder.getView(R.id.tv_add_color_code);
                llAddSize.setSelected(entity1.isHasPermision());
                tvColorCode.setSelected(entity1.isHasPermision());
                tvColorName.setSelected(entity1.isHasPermision());
            }
        };
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<CustomEntity> entities = (List<CustomEntity>) adapter.getData();
                if (entities.size() > position) {
                    CustomEntity entity = entities.get(position);
                    if (entity != null) {
                        // Toggling a result adds that same object to the chip list when selected,
                        // so later chip toggles change this result too.
                        entity.setHasPermision(!entity.isHasPermision());
                        adapter.notifyDataSetChanged();
                        // The chip list is created lazily when nothing was passed in.
                        if (selectedColor == null) {
                            selectedColor = new ArrayList<>();
                        }
                        if (entity.isHasPermision()) {
                            selectedColor.add(entity);
                        } else {
                            // Deselection removes every chip with the same code, not just this
                            // object, using the iterator so removal during the loop does not
                            // throw.
                            Iterator<CustomEntity> iterator = selectedColor.iterator();
                            while (iterator.hasNext()) {
                                CustomEntity variable = iterator.next();
                                if (entity.getCode().equals(variable.getCode())) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (selectedColor.size() > 0) {
                            binding.llColorSelected.setVisibility(View.VISIBLE);
                            if (childAdapter != null) {
                                // Points the chip adapter at selectedColor, which matters when the
                                // list was created here after the adapter was built without it.
                                childAdapter.setNewData(selectedColor);
                                childAdapter.notifyDataSetChanged();
                            }
                        } else {
                            binding.llColorSelected.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        binding.rvColorSearch.setAdapter(searchAdapter);

    }

    /**
     * Turns a response into unselected color entities and switches between the empty-state text
     * and the result grid. For example, three entries with one blank name give two entities. Null
     * or empty data shows the empty text and returns an empty list.
     */
    public List<CustomEntity> classifyData(GoodsGg1ColorBean entity1) {
        if (entity1 != null && entity1.getData() != null && !entity1.getData().isEmpty()) {
            binding.tvColorEmpty.setVisibility(View.GONE);
            binding.rvColorSearch.setVisibility(View.VISIBLE);
            List<CustomEntity> customEntityList = new ArrayList<>();
            for (GoodsGg1ColorBean.DataBean dataBean : entity1.getData()) {
                // Entries without a color name are skipped, so a response can produce fewer
                // entities than it has entries.
                if (TextUtils.isEmpty(dataBean.getGGMC())) {
                    continue;
                }
                customEntityList.add(new CustomEntity(dataBean.getGGMC(), dataBean.getGGDM(), false, "", 0, 2, ""));
            }
            return customEntityList;
        } else {
            binding.tvColorEmpty.setVisibility(View.VISIBLE);
            binding.rvColorSearch.setVisibility(View.GONE);
        }
        return new ArrayList<>();

    }

    private void addHeaderView() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Both clicks are wired in initSearcher; the icon search also hides the soft keyboard, which
     * the keyboard search action does not.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                keyword = binding.edtSearch.getText().toString();
                getData();
                CommonUtils.hideSoftInputMethod(this);
                break;
            case R.id.iv_search_cancel:
                // Clearing the box resets the keyword but does not run a new search, so the last
                // results stay on screen.
                binding.edtSearch.setText("");
                keyword = "";
                break;

        }
    }
}
