/*
 * Lists the goods lines of a detail record that is passed in as a serializable list, using view
 * binding for its layout and no presenter. Each row shows the product image, the name with its
 * code, the two spec names and two quantities, and tapping the image opens a full-size preview.
 * The rows are bound once in initViewsAndEvents, and loadData only caches the host activity.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.FragmentJcdDetailBinding;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.activity.SYGkjcDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JcdDetailFragment extends XDBaseFragment {
    private SYGkjcDetailActivity activity;

    private FragmentJcdDetailBinding binding;

    /**
     * The list is stored as a Serializable argument, so the caller's list must be serializable;
     * initViewsAndEvents reads it back under the same key.
     */
    public static JcdDetailFragment newInstance(List<JcdDetailBean.DataBean.GkjcdmxBean> detail) {

        JcdDetailFragment fragment = new JcdDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", (Serializable) detail);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        // The root view comes from this binding rather than a layout id, which is why getLayoutId
        // returns 0.
        binding = FragmentJcdDetailBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            List<JcdDetailBean.DataBean.GkjcdmxBean> detail = (List<JcdDetailBean.DataBean.GkjcdmxBean>) arguments.getSerializable("detail");
            // Without the argument list the RecyclerView gets no adapter and stays empty.
            if (detail == null) {
                return;
            }
            binding.rvJcdDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
            BaseQuickAdapter<JcdDetailBean.DataBean.GkjcdmxBean, BaseViewHolder> adapter = new BaseQuickAdapter<JcdDetailBean.DataBean.GkjcdmxBean, BaseViewHolder>(R.layout.item_jcd_detail, detail) {
                @Override
                protected void convert(BaseViewHolder helper, JcdDetailBean.DataBean.GkjcdmxBean item) {
                    ImageFilterView img_goods = helper.getView(R.id.img_goods);
                    GlideUtils.with(getContext(), item.getSmall_img(), R.mipmap.ic_placeholder, img_goods);
                    img_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview uses every big image of the row when it has any,
                            // otherwise its single big_img, and always opens at the first image.
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img = item.getImg();
                            ArrayList<String> imgList = new ArrayList<>();
                            if (img != null && img.size() > 0) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : img) {
                                    imgList.add(imgBean.getBig_img());
                                }
                            } else {
                                imgList.add(item.getBig_img());
                            }
                            Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", imgList);
                            intent.putExtra("index", 0);
                            getContext().startActivity(intent);
                        }
                    });
                    // The name goes through CommonUtils.getString while the code is appended
                    // directly; the two spec names are separated by four spaces.
                    helper.setText(R.id.tv_good_name, CommonUtils.getString(item.getSpmc()) + "(" + item.getSpdm() + ")");
                    helper.setText(R.id.tv_color, item.getGg1mc() + "    " +item.getGg2mc());
                    helper.setText(R.id.tv_yt_sl, item.getYtsl() + "");
                    helper.setText(R.id.tv_jc_sl, item.getSl() + "");
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {

                }
            });
            binding.rvJcdDetail.setAdapter(adapter);
        }
    }

    @Override
    public void loadData() {
        // Caches the host only when it is an SYGkjcDetailActivity.
        if (getActivity() instanceof SYGkjcDetailActivity) {
            activity = (SYGkjcDetailActivity) getActivity();

        }
    }

    @Override
    public Object initPresenter() {
        // No presenter is created; the fragment only displays the passed-in data.
        return null;
    }

}
