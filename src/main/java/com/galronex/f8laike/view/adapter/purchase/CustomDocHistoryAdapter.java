/*
 * Renders each history row, given as a map from field name to value, as a title pair plus a
 * two-column grid of label and value cells. The field definitions come from the CustomDocBean
 * passed to setDocBean. For every definition, convert looks up the row's value by field name and
 * turns it into text according to the edit type and the value's runtime type. It adds the cell
 * only when the definition is flagged for grid display. The key-field definition fills the title
 * views instead, and a null bean gives an empty grid.
 */
package com.galronex.f8laike.view.adapter.purchase;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.adapter.CustomDocItemAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomDocHistoryAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    /**
     * Field definitions shared by every row. While null, convert skips the loop and binds an empty
     * grid.
     */
    private CustomDocBean docBean;


    public CustomDocHistoryAdapter(List<Map<String, Object>> data) {
        super(R.layout.item_custom_doc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_custom_list);
        // The nested list gets a fresh two-span grid manager on every bind, so each row's cells
        // always lay out in two columns.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                CommonUtils.dip2px(getContext(), 0.0F), false));
        recyclerView.setLayoutManager(layoutManager);
        List<NewDisPlayNameEntity> list=new ArrayList<>();
        if(null!=docBean){
            // Each definition yields at most one cell, and cells keep the order of
            // docBean.getData().
            for(CustomDocBean.DataBean dataBean:docBean.getData()){
                NewDisPlayNameEntity model=new NewDisPlayNameEntity();
                String fdisplyname = dataBean.getFDISPLYNAME();
                String feditType = dataBean.getFEDITTYPE();
                model.setKeyName(fdisplyname);
                String ffieldname = dataBean.getFFIELDNAME();
                String fIsGridView = dataBean.getFISGRIDVIEW();
                // A missing key and a null value are handled alike and go to the else branch at
                // the end. There, edit type 2 shows the no label, and every other edit type leaves
                // the cell value unset.
                Object o = item.get(ffieldname);
                if(null!=o){
                    if(o instanceof String){
                        if("1".equals(dataBean.getFPKFLD())){//是否桌面单据编号
                            helper.setText(R.id.tv_custom_title,fdisplyname);
                            helper.setText(R.id.tv_custom_title_value,(String)o);
                            // Skipping the rest of the loop keeps the key field out of the grid,
                            // so it is not shown twice.
                            continue;
                        }
                        // Edit type 2 is a flag. Only the string "1" gives the yes label; any
                        // other string, including an empty one, gives no.
                        if("2".equals(feditType)){
                            String oo = (String) o;
                            if("1".equals(oo)){
                                model.setValue("是");
                            }else{
                                model.setValue("否");
                            }
                        }else if("4".equals(feditType)){//前台选择
                            // The stored code is matched against each option's field name, and the
                            // first match's display name is shown. With a null list or no match,
                            // the cell value stays unset.
                            List<CustomConditionBelowBean.DataBean> conditionList = dataBean.getConditionList();
                            if(null!=conditionList){
                                for(CustomConditionBelowBean.DataBean c:conditionList){
                                    String fieldname=c.getFFIELDNAME();
                                    if(fieldname.equals((String)o)){
                                        model.setValue(c.getFDISPLYNAME());//显示前台
                                        break;
                                    }

                                }
                            }
                        }else{
                            model.setValue((String)o);
                        }
                    }else if(o instanceof Double){
                        if("2".equals(feditType)){
                            double d = ((Double) o).doubleValue();
                            if(d==1.d){
                                model.setValue("是");
                            }else{
                                model.setValue("否");
                            }
                        }else{
                            model.setValue(NumberUtils.fromatDouble2((Double) o));
                        }
                    }else if(o instanceof Integer){
                        if("2".equals(feditType)){
                            int i = ((Integer) o).intValue();
                            if(i==1){
                                model.setValue("是");
                            }else{
                                model.setValue("否");
                            }
                        }else{
                            model.setValue(((Integer) o).intValue()+"");
                        }
                    }else if(o instanceof BigDecimal){
                        if("2".equals(feditType)){
                            BigDecimal d2 = (BigDecimal) o;
                            // compareTo ignores scale, so 1.00 counts as yes here, where
                            // BigDecimal.equals would not.
                            if(d2.compareTo(BigDecimal.ONE)==0){
                                model.setValue("是");
                            }else{
                                model.setValue("否");
                            }
                        }else{
                            // Rounds half up to two places, so 12.345 becomes "12.35" and 3
                            // becomes "3.00".
                            BigDecimal bigDecimal = ((BigDecimal) o).setScale(2, RoundingMode.HALF_UP);
                            model.setValue(bigDecimal.toString());
                        }
                    }
                }else{
                    if("2".equals(feditType)){
                        model.setValue("否");
                    }
                }

                // Definitions not flagged "1" are still converted but dropped from the grid.
                if("1".equals(fIsGridView)){
                    list.add(model);
                }
            }
        }
        // A new child adapter per bind holds only this row's cells.
        CustomDocItemAdapter adapter = new CustomDocItemAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Affects only rows bound after the call, because nothing here refreshes rows already on
     * screen.
     */
    public void setDocBean(CustomDocBean docBean) {
        this.docBean = docBean;
    }
}
