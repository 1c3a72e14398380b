/*
 * Shows a list of detail records passed in as fragment arguments, one row each with a thumbnail,
 * name and code, two spec names, clerk name, remark, three quantities and a time. newInstance
 * stores the list in the arguments under "detail", and initViewsAndEvents reads it back and binds
 * it to an inline adapter on the inflated layout. Tapping a thumbnail opens ImgPreviewActivity
 * with that record's large image URLs. The layout comes from view binding in getLayoutView rather
 * than from a resource id.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.FragmentJcdDetailBinding;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JczlsDetailFragment extends XDBaseFragment {
    private FragmentJcdDetailBinding binding;

    public static JczlsDetailFragment newInstance(List<JcdDetailBean.DataBean.GkjcdlszBean> detail) {

        JczlsDetailFragment fragment = new JczlsDetailFragment();
        Bundle args = new Bundle();
        // The cast lets any List be stored; initViewsAndEvents reads it back under the same
        // "detail" key.
        args.putSerializable("detail", (Serializable) detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutView(@Nullable ViewGroup container) {

        // The root is not attached here because the fragment host attaches it; the binding is kept
        // so initViewsAndEvents can reach the RecyclerView.
        binding = FragmentJcdDetailBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // No resource id is given because the view is supplied by getLayoutView.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The unchecked cast relies on newInstance having stored a list of this element type.
            List<JcdDetailBean.DataBean.GkjcdlszBean> detail = (List<JcdDetailBean.DataBean.GkjcdlszBean>) bundle.getSerializable("detail");
            // Without the list no layout manager or adapter is set, so the RecyclerView stays
            // empty.
            if (detail == null) {
                return;
            }
            binding.rvJcdDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter is handed the argument list itself and draws one item_jczls row per
            // element.
            BaseQuickAdapter<JcdDetailBean.DataBean.GkjcdlszBean, BaseViewHolder> adapter = new BaseQuickAdapter<JcdDetailBean.DataBean.GkjcdlszBean, BaseViewHolder>(R.layout.item_jczls, detail) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, JcdDetailBean.DataBean.GkjcdlszBean bean) {
                    ImageFilterView img_goods = helper.getView(R.id.img_goods);
                    GlideUtils.with(getContext(), bean.getSmall_img(), R.mipmap.ic_placeholder, img_goods);
                    img_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> imgBeans = bean.getImg();
                            ArrayList<String> path = new ArrayList<>();
                            // With three img entries the preview gets three large URLs in their
                            // order; with a null or empty img list it gets one, the record's own
                            // big_img.
                            if (imgBeans != null && imgBeans.size() > 0) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : imgBeans) {
                                    path.add(imgBean.getBig_img());
                                }
                            } else {
                                path.add(bean.getBig_img());
                            }
                            Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", path);
                            // The preview always opens on the first URL.
                            intent.putExtra("index", 0);
                            getContext().startActivity(intent);
                        }
                    });
                    // For example, name "Shirt" with code "A01" shows as "Shirt(A01)".
                    helper.setText(R.id.tv_good_name, CommonUtils.getString(bean.getSpmc()) + "(" + bean.getSpdm() + ")");
                    helper.setText(R.id.tv_color, "规格：" + bean.getGg1mc() + " " + bean.getGg2mc());
                    helper.setText(R.id.tv_dymc, "店员名称：" + CommonUtils.getString(bean.getDymc()));
                    helper.setText(R.id.tv_bz, "备注：" + CommonUtils.getString(bean.getRemark()));
                    // Appending "" turns each quantity into a String so it is set as text.
                    helper.setText(R.id.tv_qc_sl, bean.getQcsl()+"");
                    helper.setText(R.id.tv_bd_sl, bean.getBdsl() + "");
                    helper.setText(R.id.tv_qm_sl, bean.getQmsl() + "");
                    helper.setText(R.id.tv_jcls_time, "操作时间:" + CommonUtils.getString(bean.getCzsj()));


                }
            };
            binding.rvJcdDetail.setAdapter(adapter);
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public Object initPresenter() {
        return null;
    }

}
