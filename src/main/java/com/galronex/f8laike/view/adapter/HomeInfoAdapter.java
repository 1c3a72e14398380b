/*
 * Binds the home performance cards. Each card shows a period label, a store or personal title with
 * the monthly target, and sales figures with their change percentages, rankings and member counts.
 * It also draws a completion ring. While the loading flag is on, each card shows only its loading
 * layer and skips all field binding.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class HomeInfoAdapter extends BaseQuickAdapter<HomeInfoBean.DataBean, BaseViewHolder> {

    /**
     * When true, convert shows the loading layer and returns early, leaving every other field as
     * it was.
     */
    private boolean isLoading = false;

    public HomeInfoAdapter(List<HomeInfoBean.DataBean> xsllerbies) {
        super(R.layout.item_home_info, xsllerbies);
        addChildClickViewIds(R.id.tv_info_time,R.id.tv_info_more);
    }

    /**
     * Calls notifyDataSetChanged so every visible card rebinds at once with the new loading state.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoBean.DataBean item) {
        // The loading layer is shown or hidden on every bind, so turning loading off clears it on
        // the next refresh.
        helper.setVisible(R.id.rl_loading_linshou,isLoading);
        if (isLoading)
            return;
        String type = item.getDz();
        String date = item.getDate();
        // Maps the period codes MONTH, WEEK and TODAY to their labels; any other value sets no
        // label text.
        if ("MONTH".equals(date)) {
            helper.setText(R.id.tv_info_time, "本月");
        } else if ("WEEK".equals(date)) {
            helper.setText(R.id.tv_info_time, "本周");
        } else if ("TODAY".equals(date)) {
            helper.setText(R.id.tv_info_time, "今日");
        }
        // A dz of "1" gives the store title; any other value gives the personal title. Both
        // include the monthly target zbje.
        helper.setText(R.id.tv_info_title, "1".equals(type)?"门店业绩 (月目标: "+ item.getZbje()+"元)":"个人业绩 (月目标: "+ item.getZbje()+"元)");
        helper.setText(R.id.tv_info_xsje,item.getXsje()+"");
        helper.setText(R.id.tv_info_qypm,"第"+ NumberUtils.fromat3(item.getQypx())+"名");
        helper.setText(R.id.tv_info_mdpm,"第"+ NumberUtils.fromat3(item.getSdpx())+"名");
        // The store ranking and its caption are shown only when dz is "0".
        helper.setVisible(R.id.tv_info_mdpm,"0".equals(type));
        helper.setVisible(R.id.tv_info_mdpm_title,"0".equals(type));
        // A change of exactly 0 shows "-" and hides the arrow. Otherwise the value is formatted
        // with fromat1 and a "%" suffix, with an up arrow for a positive change and a down arrow
        // for a negative one.
        if (item.getXsjetb() == 0) {
            helper.setText(R.id.tv_info_tb, "-");
            helper.setGone(R.id.iv_info_tbfx, true);
        } else {
            helper.setText(R.id.tv_info_tb, NumberUtils.fromat1(item.getXsjetb()) + "%");
            helper.setImageResource(R.id.iv_info_tbfx, item.getXsjetb() > 0 ? R.mipmap.img_info_up : R.mipmap.img_info_down);
        }
        if (item.getXsjehb() == 0) {
            helper.setText(R.id.tv_info_hb, "-");
            helper.setGone(R.id.iv_info_hbfx, true);
        } else {
            helper.setText(R.id.tv_info_hb, NumberUtils.fromat1(item.getXsjehb()) + "%");
            helper.setImageResource(R.id.iv_info_hbfx, item.getXsjehb() > 0 ? R.mipmap.img_info_up : R.mipmap.img_info_down);
        }
        helper.setText(R.id.tv_xsje, NumberUtils.fromat2(item.getXsje()));
        helper.setText(R.id.tv_kdj, NumberUtils.fromat2(item.getKdj()));
        helper.setText(R.id.tv_hxe, NumberUtils.fromat2(item.getVipxsje()));
        helper.setText(R.id.tv_xsdj, NumberUtils.fromat2(item.getAvgdj()));
        helper.setText(R.id.tv_ldl, NumberUtils.fromat2(item.getLdl()));
        helper.setText(R.id.tv_hxb, NumberUtils.fromat2(item.getHxb()));
        helper.setText(R.id.tv_xsjs, NumberUtils.fromat3(item.getXssl()));
        //拓客排名
        helper.setText(R.id.tv_tkpm,NumberUtils.fromat3(item.getXzvippx()));
        helper.setText(R.id.tv_czye,NumberUtils.fromat2(item.getCzye()));
        helper.setText(R.id.tv_qdhy,NumberUtils.fromat3(item.getViprs()));
        helper.setText(R.id.tv_hyxf,NumberUtils.fromat3(item.getVipxfrs()));
        //今日会员
        helper.setText(R.id.tv_jrhy,NumberUtils.fromat3(item.getTodayxzvipsl()));
        // The target is cast to int, so any target below 1, such as 0.5, truncates to 0 and the
        // ring shows 100.
        int zbje = (int) item.getZbje();
        double round;
        if (zbje == 0) {
            round = 100;
        } else {
            // The completion rate is clamped to 0..1 before scaling. For example, 1.37 becomes 1
            // and shows 100, -0.2 becomes 0, and 0.456 shows 45.6.
            double wcl = item.getWcl()>1?1: (item.getWcl()<0?0:item.getWcl());
            round = wcl * 100;
        }
        CircleProgressBar pvIndicator = helper.getView(R.id.cp_info_progress);
        pvIndicator.setMaxStepNum(100);
        // The value goes through NumberUtils.fromat3 and is then parsed back with
        // Double.parseDouble, so the text fromat3 returns must be a plain decimal or this call
        // throws.
        pvIndicator.update(Double.parseDouble(NumberUtils.fromat3(round)), 1000, "完成率");
    }
}
