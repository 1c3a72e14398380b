/*
 * Glide bitmap transformation that centre-crops an image to the requested size and then rounds its
 * corners, converting the dp radius with the system display density. equals, hashCode and
 * updateDiskCacheKey all depend only on the class ID and the dp radius. As a result, Glide's
 * memory and disk caches treat two instances with the same radius as the same transformation.
 */
package com.galronex.f8laike.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Centre crop to the target size, then rounded corners. The radius is given in dp.
 */
public class RoundedCornerCenterCrop extends BitmapTransformation {

    private static final String ID = "com.galronex.f8laike.utils.glide.RoundedCornerCenterCrop";

    private final int radiusDp;

    public RoundedCornerCenterCrop(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // At density 3 a 4 dp radius becomes 12 px; the result is never below 1 px, so a 0 dp
        // radius still rounds by 1 px.
        int radiusPx = Math.max(1, Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density));
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerCenterCrop && ((RoundedCornerCenterCrop) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
