/*
 * Shows a list of image URLs as ViewPager pages, creating one full-size, center-cropped ImageView
 * per page when the pager asks for it. instantiateItem adds that view to the container and returns
 * it as the page key. isViewFromObject matches the key by identity and destroyItem removes it
 * again. A null list gives zero pages.
 */
package com.galronex.f8laike.view.activity.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 创建ImageView并加载图片
        ImageView imageView = new ImageView(context);
        // Each page fills the pager; the crop scale type fills it without distortion.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 设置缩放类型为CENTER_CROP

        //Glide加载图片
        GlideUtils.with(context, imageUrls.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
