/*
 * Draws a picture in each SmartTable cell, taking the cell's text as an image URL. draw looks the
 * URL up in the LruCache, and on a miss calls load, which starts at most one Glide request per
 * URL; the loading set filters out repeats. Glide decodes the picture centre-cropped to imageWidth
 * x imageHeight, and the result is put in the cache. The table from setTableView is then
 * invalidated, so the next draw finds the picture. setTableView should therefore be called before
 * cells are drawn, or a loaded picture shows only on some later redraw.
 */
package com.galronex.f8laike.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashSet;
import java.util.Set;

/**
 * SmartTable cell format that shows the picture whose URL is the cell's text, at a fixed size
 * (scaled with the table's zoom). Pictures are loaded with Glide in the background, kept in a
 * small cache, and the table set through setTableView is redrawn when one arrives. An empty URL
 * or a failed load leaves the cell blank.
 */
public class UrlBitmapDrawFormat<T> implements IDrawFormat<T> {
    private final Context context;
    private final int imageWidth;
    private final int imageHeight;
    /**
     * LruCache counts entries here because sizeOf is not overridden, so at most 60 bitmaps are
     * kept and the least recently used URL is dropped first.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(60);
    /**
     * URLs whose request has already been started. draw adds to this set on the UI thread, and
     * Glide delivers target callbacks on the main thread too.
     */
    private final Set<String> loading = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private SmartTable<?> tableView;

    public UrlBitmapDrawFormat(Context context, int imageWidth, int imageHeight) {
        // Keeping the application context means the format holds no Activity, and Glide ties these
        // requests to the application rather than to a screen.
        this.context = context.getApplicationContext();
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /** The table to redraw once a picture has loaded. */
    public void setTableView(SmartTable<?> tableView) {
        this.tableView = tableView;
    }

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        return imageWidth;
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        return imageHeight;
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        String url = cellInfo.value;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bitmap bitmap = cache.get(url);
        if (bitmap == null) {
            load(url);
            return;
        }
        float zoom = config.getZoom();
        // Scales by the table zoom but never beyond the cell. For example, imageWidth 80 at zoom
        // 1.5 asks for 120 px, but a 100 px wide cell limits it to 100.
        int w = Math.min(rect.width(), Math.round(imageWidth * zoom));
        int h = Math.min(rect.height(), Math.round(imageHeight * zoom));
        // Centres the picture in the cell: a 100 px wide cell with a 60 px picture gives left =
        // rect.left + 20.
        int left = rect.left + (rect.width() - w) / 2;
        int top = rect.top + (rect.height() - h) / 2;
        c.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), paint);
    }

    private void load(final String url) {
        if (!loading.add(url)) {
            return;
        }
        // With centerCrop and the target's fixed size, the bitmap fills imageWidth x imageHeight
        // without distortion, and whatever spills over is cut off.
        Glide.with(context).asBitmap().load(url).centerCrop()
                .into(new CustomTarget<Bitmap>(imageWidth, imageHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        cache.put(url, resource);
                        if (tableView != null) {
                            tableView.invalidate();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Stays in loading, so a broken URL is not fetched again on every redraw.
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when it releases the bitmap. The bitmap leaves the
                        // cache so it is no longer drawn, and the URL leaves loading so the next
                        // draw requests it again.
                        cache.remove(url);
                        loading.remove(url);
                    }
                });
    }
}
