/*
 * One band of packed one-bit pixels: index from the top, width in bytes per row, height in rows,
 * row-major data.
 */
package com.sybero.sdk.utils.Image;

/**
 * 分段打印图片的分段数据类
 */
public class DSSegmentsImagePart {

    public int index;
    public int width;
    public int height;
    public byte[] data;

    public DSSegmentsImagePart(int index, int width, int height, byte[] data) {
        this.index = index;
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
