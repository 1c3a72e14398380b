/*
 * Builds the editable list of home-screen sections from the permission entries passed in the
 * intent, and saves the user's choice and order of sections to the "home_list" preference.
 * initViewsAndEvents adds one HomeSetEntity per permitted menu code and marks it selected through
 * judgeLocal. It then orders the entries by the saved positions from getLocalShort, or by type
 * when nothing is saved. It hands the same list to the adapter and to the drag listener. Taps
 * toggle selection and long-press drags reorder that shared list. The save button then writes the
 * selected entries, in their current order, back as JSON and finishes with result 200.
 */
package com.galronex.f8laike.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.HomeSetEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.view.adapter.HomeSettingAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeSettingActivity extends XDBaseActivity implements OnItemClickListener {

    @BindView(R.id.rcv_setting)
    SwipeRecyclerView recyclerView;

    /**
     * Single list shared by the adapter, the drag listener, the tap handler and the save handler,
     * so all of them see one order and one selection state.
     */
    List<HomeSetEntity> list = new ArrayList<>();
    HomeSettingAdapter adapter;
    /**
     * Permission entries read from the "children" intent extra; only these decide which sections
     * can appear.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children;
    private Serializable childrenSer;


    /**
     * Decides whether a section of the given type starts selected. With no saved setting, or with
     * a saved empty array, every type returns true. Otherwise a type returns true only if it
     * appears in the saved list: for saved types [0, 3], judgeLocal(3) is true and judgeLocal(1)
     * is false.
     */
    public boolean judgeLocal(int type) {

        String home_list_str = SPUtils.getInstance().getString("home_list");

        if (!TextUtils.isEmpty(home_list_str)) {

            List<HomeSetEntity> homeSetEntityList = JSONArray.parseArray(home_list_str, HomeSetEntity.class);

            if (homeSetEntityList.size() > 0) {

                boolean b = false;

                for (int i = 0; i < homeSetEntityList.size(); i++) {
                    if (homeSetEntityList.get(i).getType() == type) {
                        b = true;
                        break;
                    }
                }

                return b;
            }

        }

        return true;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_setting;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("首页设置");

        // The extra is cast unchecked to the ChildrenDTO list, and the loop below reads it
        // directly.
        childrenSer = getIntent().getSerializableExtra("children");
        if (childrenSer != null) {
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) childrenSer;
        }

        // Each menu code maps to a fixed section type from 0 to 8. An entry is added only when its
        // hasPermission flag is set, and unknown codes are skipped, so the list can be shorter
        // than nine.
        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i);
            String menuCode = childrenDTO.getMenuCode();
            boolean hasPermission = childrenDTO.isHasPermission();
            switch (menuCode) {
                case "MSA04": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("零售", judgeLocal(0), 0));
                }
                break;
                case "MSA05": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("会员", judgeLocal(1), 1));
                }
                break;
                case "MSA49": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("导购任务完成情况", judgeLocal(2), 2));
                }
                break;
                case "MSA06": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("区域销售实现情况", judgeLocal(3), 3));
                }
                break;
                case "MSA07": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("发货客户状况", judgeLocal(4), 4));
                }
                break;
                case "MSA08": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("销售之星", judgeLocal(5), 5));
                }
                break;
                case "MSA09": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("品类销售", judgeLocal(6), 6));
                }
                break;
                case "MSA129": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("品牌汇总", judgeLocal(7), 7));
                }
                break;
                case "MSA144": {
                    if (hasPermission)
                        list.add(new HomeSetEntity("客户欠款", judgeLocal(8), 8));
                }
                break;
            }
        }


        // With no saved setting, sections are shown in ascending type order, 0 first.
        if (getLocalShort() == null) {
            if (list != null && list.size() > 0) {
                Collections.sort(list, new Comparator<HomeSetEntity>() {
                    @Override
                    public int compare(HomeSetEntity o1, HomeSetEntity o2) {
                        return o1.getType() - o2.getType();
                    }
                });
            }
        } else {


            // The stored JSON is parsed a second time here. Each saved entry's index becomes the
            // order of the matching section: for saved types [3, 0], type 3 gets order 0 and type
            // 0 gets order 1.
            List<HomeSetEntity> hosteeList = getLocalShort();

            for (int i = 0; i < hosteeList.size(); i++) {

                HomeSetEntity h1 = hosteeList.get(i);
                int type = h1.getType();
                // A saved type whose section is no longer permitted finds no match and is ignored.
                // A permitted section absent from the saved list keeps whatever order the entity
                // already holds.
                for (int j = 0; j < list.size(); j++) {
                    if (type == list.get(j).getType()) {
                        list.get(j).setOrder(i);
                        break;
                    }
                }


            }

            // Comparing by subtraction is safe here because orders are small list indexes.
            Collections.sort(list, new Comparator<HomeSetEntity>() {
                @Override
                public int compare(HomeSetEntity o1, HomeSetEntity o2) {
                    return o1.getOrder() - o2.getOrder();
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list instance, so swaps and selection changes made through
        // the list show up after a notify call.
        adapter = new HomeSettingAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Long-press dragging is what lets the user reorder sections. The resulting order is what
        // gets saved.
        recyclerView.setLongPressDragEnabled(true);
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item，第二个是目标位置的Item。

                // 交换数据，并更新adapter。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // The backing list is swapped as well as the view, so the save button writes the
                // order the user sees.
                Collections.swap(list, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);

                // 返回true，表示数据交换成功，ItemView可以交换位置。
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。

                // 刷新Adapter。
                int adapterPosition = srcHolder.getAdapterPosition();
                adapter.notifyItemRemoved(adapterPosition);
            }
        };
        recyclerView.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。

    }


    @OnClick(R.id.btn_save)
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_save: {
                // Only selected sections are kept, in current screen order. Their index in this
                // list becomes their saved order on the next visit.
                List<HomeSetEntity> eList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        eList.add(list.get(i));
                    }
                }

                JSONArray js = new JSONArray();
                // With nothing selected, an empty JSONArray is stored as "[]". That string is not
                // empty, so getLocalShort returns an empty list and judgeLocal treats every
                // section as selected.
                if (eList.size() > 0) {
                    js = (JSONArray) JSONArray.toJSON(eList);
                }
                SPUtils.getInstance().put("home_list", js.toJSONString());
                // Result code 200 tells the opener that the setting was saved.
                setResult(200);
                finish();
            }
            break;

            default:
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Flips the selection of the tapped section and redraws the whole list.
        list.get(position).setSelect(!list.get(position).isSelect());
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the saved sections in saved order, or null when the preference is missing or empty.
     */
    public List<HomeSetEntity> getLocalShort() {

        String home_list_str = SPUtils.getInstance().getString("home_list");

        if (!TextUtils.isEmpty(home_list_str)) {

            return JSONArray.parseArray(home_list_str, HomeSetEntity.class);

        }

        return null;
    }

}
