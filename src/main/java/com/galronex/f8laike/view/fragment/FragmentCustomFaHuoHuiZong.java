/*
 * Shows a per-customer summary screen inside CustomDetailActivity. The activity is captured in
 * onAttach so that initViewsAndEvents can ask it for field permissions. When it has none, the same
 * list is dug out of the stored permission tree. That list decides whether two figures are shown
 * or masked with "*". The CustomDetailFaHuoHuiZong passed through newInstance then comes back from
 * the fragment arguments and fills the text views. Its list of gathering entries goes into a
 * four-column grid, or a no-data label is shown instead. loadData does nothing, so all content
 * comes from the arguments.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.view.activity.CustomDetailActivity;

import java.io.Serializable;
import java.util.List;

public class FragmentCustomFaHuoHuiZong extends XDBaseFragment {


    @BindView(R.id.tv_whole_fahuochengben)
    TextView tvljfhe;
    @BindView(R.id.tv_whole_lirun)
    TextView tvljks;
    @BindView(R.id.tv_whole_tongbi2)
    TextView tvljfhjs;
    @BindView(R.id.tv_whole_huanbi2)
    TextView tvljds;


    @BindView(R.id.tv_whole_lirunlv)
    TextView tvzjfhrq;
    @BindView(R.id.tv_yewuyuan)
    TextView tvzjthrq;
    @BindView(R.id.tv_note)
    TextView tvdqqk;
    @BindView(R.id.tv_address)
    TextView tvzjfhje;
    @BindView(R.id.tv_create_file)
    TextView tvzjthje;

    @BindView(R.id.tv_fhje)
    TextView tvFhje;
    @BindView(R.id.tv_fhjs)
    TextView tvFhjs;
    @BindView(R.id.tv_fhds)
    TextView tvFhds;
    @BindView(R.id.tv_jfhs)
    TextView tvjfhs;

    @BindView(R.id.tv_pjdj)
    TextView tvPjdj;
    @BindView(R.id.tv_mlje)
    TextView tvMlje;
    @BindView(R.id.tv_fhjetb)
    TextView tvFhjetb;


    @BindView(R.id.tv_thje)
    TextView tvThje;
    @BindView(R.id.tv_thjs)
    TextView tvThjs;
    @BindView(R.id.tv_thds)
    TextView tvThds;
    @BindView(R.id.tv_jfhe)
    TextView tvJfhe;

    @BindView(R.id.tv_pjzk)
    TextView tvPjzk;
    @BindView(R.id.tv_mlv)
    TextView tvMlv;
    @BindView(R.id.tv_fhjehb)
    TextView tvFhjehb;

    @BindView(R.id.rcv_data)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Set by the one-argument constructor, then replaced by the copy read from the arguments in
     * initViewsAndEvents whenever that copy is non-null.
     */
    CustomDetailFaHuoHuiZong data;
    private CustomDetailActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CustomDetailActivity; any other host makes this cast throw
        // ClassCastException when the fragment attaches.
        activity = (CustomDetailActivity) context;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_custom_fahuohuizong;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        // The activity's list is used when it is non-null. Otherwise the code walks MSA01, then
        // its child MSA07, then a grandchild MSA51302, and takes that grandchild's field
        // permissions. If several entries match, the last one visited wins. If nothing matches,
        // fieldPermission stays null and both figures stay hidden.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission = activity.getFieldPermission();
        if (fieldPermission == null) {
            PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
            if (permission != null) {
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
                if (menuPermissions != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO childrenDTO : menuPermissions) {
                        if ("MSA01".equals(childrenDTO.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = childrenDTO.getChildren();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childDTO : children) {
                                if ("MSA07".equals(childDTO.getMenuCode())) {
                                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children1 = childDTO.getChildren();
                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenPermission : children1) {
                                        if ("MSA51302".equals(childrenPermission.getMenuCode())) {
                                            fieldPermission = childrenPermission.getFieldPermission();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both flags start false, so a missing permission list or a missing field code hides the
        // value behind "*".
        boolean showMlje = false;
        boolean showMll = false;
        if (fieldPermission != null) {
            for (int i = 0; i < fieldPermission.size(); i++) {
                // Upper-casing makes the match ignore case: "lrje" counts as LRJE. Codes other
                // than the two cases are ignored. If a code appears more than once, the last entry
                // sets the flag.
                String fieldCode = fieldPermission.get(i).getFieldCode().toUpperCase();
                switch (fieldCode) {
                    case "LRJE":
                        showMlje = fieldPermission.get(i).isHasPermission();
                        break;
                    case "LRL":
                        showMll = fieldPermission.get(i).isHasPermission();

                        break;
                }
            }
        }


        // The arguments bundle is the source read here, so the values still display after the
        // system recreates the fragment through the no-arg constructor. Without a "data" entry, no
        // view is filled.
        Serializable serializable = getArguments().getSerializable("data");
        if (serializable != null) {
            data = (CustomDetailFaHuoHuiZong) serializable;

            CustomDetailFaHuoHuiZong.SaleStoreDeliverySummaryDTO summaryDTO = data.getSaleStoreDeliverySummary();
            tvljfhe.setText("¥"+ NumberUtils.fromat2(summaryDTO.getLjfhje()));
            tvljks.setText(NumberUtils.fromat2(summaryDTO.getLjfhks()));
            tvljfhjs.setText(NumberUtils.fromat2(summaryDTO.getLjfhsl()));
            tvljds.setText(NumberUtils.fromat2(summaryDTO.getLjfhdjs()));

            tvzjfhrq.setText(CommonUtils.getString(summaryDTO.getLastfhrq()));
            tvzjfhje.setText("¥"+NumberUtils.fromat2(summaryDTO.getLastfhje()));
            tvzjthrq.setText(CommonUtils.getString(summaryDTO.getLastthrq()));
            tvzjthje.setText("¥"+NumberUtils.fromat2(summaryDTO.getLastthje()));
            tvdqqk.setText("¥"+NumberUtils.fromat2(summaryDTO.getQkje()));

            CustomDetailFaHuoHuiZong.CurrentWholeSaleStoreDTO currentWholeSaleStoreDTO = data.getCurrentWholeSaleStore();

            //当前情况下面
            tvFhje.setText("¥"+NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfxhje()));
            tvThje.setText("¥"+NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfthje()));
            tvFhjs.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfxhsl()));
            tvThjs.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfthsl()));
            tvFhds.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfxhdjs()));
            tvThds.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfthdjs()));
            // The net figures are the first amount minus the returned amount: for example, 10 and
            // 3 show 7. The net count has no "¥" prefix.
            tvjfhs.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfxhsl() - currentWholeSaleStoreDTO.getPfthsl()));
            tvJfhe.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfxhje()-currentWholeSaleStoreDTO.getPfthje()));
            tvPjdj.setText("¥"+NumberUtils.fromat2(currentWholeSaleStoreDTO.getAvgdj()));

            tvPjzk.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getAvgzk()));

            // With permission, the value is shown with a "¥" prefix. Without it, only "*" is
            // shown, so the number never reaches the view.
            tvMlje.setText(showMlje ? "¥" + NumberUtils.fromat2(currentWholeSaleStoreDTO.getLrje()) : "*");

            // Ratios arrive as fractions and are scaled by 100 before formatting: 0.125 becomes
            // 12.5 and is then shown with a trailing "%".
            tvMlv.setText(showMll ? NumberUtils.fromat2(currentWholeSaleStoreDTO.getLrl() * 100.0) + "%" : "*");

            tvFhjetb.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfxhtb()*100.0) + "%");
            tvFhjehb.setText(NumberUtils.fromat2(currentWholeSaleStoreDTO.getPfxhhb()*100.0) + "%");

            // A null list and an empty list are treated the same: the grid is hidden and the
            // no-data label is shown in its place.
            if (data.getWholeSaleStoreGatherings() != null && data.getWholeSaleStoreGatherings().size() > 0) {
                initRecyclerView(data.getWholeSaleStoreGatherings());
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    private void initRecyclerView(List<CustomDetailFaHuoHuiZong.WholeSaleStoreGatheringsDTO> mlist) {
        // Four columns, so each row of the grid holds four gathering entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<CustomDetailFaHuoHuiZong.WholeSaleStoreGatheringsDTO, BaseViewHolder>(R.layout.item_kmmx_layout, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, CustomDetailFaHuoHuiZong.WholeSaleStoreGatheringsDTO wholeSaleStoreGatheringsEntity) {
                // Each cell shows the amount formatted by fromatDouble2 next to the skfsmc text of
                // the same entry.
                String je = NumberUtils.fromatDouble2(wholeSaleStoreGatheringsEntity.getJe());
                helper.setText(R.id.tv_pfdz_mx_je, je);
                helper.setText(R.id.tv_pfdz_mx_method, wholeSaleStoreGatheringsEntity.getSkfsmc());

            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public void loadData() {

    }

    /**
     * The object is handed over in two ways, to the constructor and to the arguments bundle under
     * "data". The bundle copy is the one initViewsAndEvents reads.
     */
    public static Fragment newInstance(CustomDetailFaHuoHuiZong customDetailFaHuoHuiZong){
        FragmentCustomFaHuoHuiZong fragment = new FragmentCustomFaHuoHuiZong(customDetailFaHuoHuiZong);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",customDetailFaHuoHuiZong);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needed so the system can rebuild the fragment on its own, after which the state comes only
     * from the arguments.
     */
    public FragmentCustomFaHuoHuiZong() {
    }

    /**
     * Only sets the data field; the views are filled later from the arguments, not from this
     * value.
     */
    public FragmentCustomFaHuoHuiZong(CustomDetailFaHuoHuiZong customDetailFaHuoHuiZong) {
        this.data = customDetailFaHuoHuiZong;
    }
}
