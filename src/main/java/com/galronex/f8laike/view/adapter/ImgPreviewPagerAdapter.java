/*
 * Backs a ViewPager that previews images full screen. Each page is a new zoomable PhotoView loaded
 * from the URL at its position, with a placeholder image. Tapping a page closes the hosting
 * activity. The page view itself is the key returned to the pager, which is why isViewFromObject
 * compares by identity.
 */
package com.galronex.f8laike.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * 类说明: 图片预览adapter
 */
public class ImgPreviewPagerAdapter extends PagerAdapter {
    private List<String> imgs;
    private LayoutInflater mInflater;
    private Activity mContext;

    public ImgPreviewPagerAdapter(List<String> imgs, Activity context) {
        this.imgs = imgs;
        this.mContext=context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public View instantiateItem(ViewGroup view, final int position) {
        // A new view is created for every page rather than reused; destroyItem removes it from the
        // container again.
        PhotoView photoView = new PhotoView(view.getContext());
        // The bounds check guards only the log line.
        if (imgs != null && imgs.size() > position) {
            LogUtils.i("打开的大图地址:  "+imgs.get(position));
        }
        // Empty entries are passed as "" to GlideUtils, so the placeholder resource is what shows
        // for them.
        GlideUtils.with(mContext, CommonUtils.isEmpty(imgs.get(position))?"":imgs.get(position), R.mipmap.ic_placeholder, photoView);
        view.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the image finishes the activity that was passed in, so the preview is
                // dismissed by touch.
                mContext.finish();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // True only for the same object, because instantiateItem returns the view as its key.
        return view == o;
    }
}
