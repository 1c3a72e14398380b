/*
 * Turns each CameraX analysis frame into at most one decoded text. analyze packs the frame's first
 * plane into a plain byte array and tries decode on it, and only if that finds nothing tries a
 * rotated copy with width and height swapped. One MultiFormatReader, set up with the format and
 * decoding hints in the constructor, serves every frame and is reset after each attempt. Every
 * frame is closed in finally whatever happens, since CameraX needs that before it delivers the
 * next one.
 */
package com.galronex.f8laike.view.activity.scanning;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Reads bar codes and QR codes from camera frames. Each frame's luminance (Y) plane is decoded
 * with zxing as delivered and, failing that, turned a quarter so that a bar code lying across a
 * portrait screen is found too. A decoded text goes to the listener on the analysis thread.
 */
public class BarcodeAnalyzer implements ImageAnalysis.Analyzer {

    /** Gets each decoded text. The return value is not used. */
    public interface OnBarcodeListener {
        Void onBarcode(String barcode);
    }

    private final OnBarcodeListener listener;
    /**
     * Keeps the hints given to setHints, which decodeWithState reuses on every call.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    public BarcodeAnalyzer(OnBarcodeListener listener) {
        this.listener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(
                BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        // TRY_HARDER makes zxing search each frame more thoroughly at the cost of speed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            int width = image.getWidth();
            int height = image.getHeight();
            byte[] luminance = readLuminance(image.getPlanes()[0], width, height);
            String text = decode(luminance, width, height);
            if (text == null) {
                // Width and height are swapped because the rotated image is height pixels wide:
                // for a 640x480 frame the second try decodes a 480x640 picture.
                text = decode(rotate(luminance, width, height), height, width);
            }
            if (text != null && listener != null) {
                listener.onBarcode(text);
            }
        } catch (RuntimeException e) {
            // A frame that cannot be read is skipped; the next one is tried.
        } finally {
            // Runs after success, failure and exceptions alike, so no frame is left open.
            image.close();
        }
    }

    /** Copies the plane into a tightly packed width x height array (rows may be padded). */
    private static byte[] readLuminance(ImageProxy.PlaneProxy plane, int width, int height) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] out = new byte[width * height];
        // The plane is already packed, so one bulk copy is enough; if the buffer holds fewer than
        // width*height bytes, the rest of out stays zero.
        if (pixelStride == 1 && rowStride == width) {
            buffer.get(out, 0, Math.min(out.length, buffer.remaining()));
            return out;
        }
        byte[] row = new byte[rowStride];
        for (int y = 0; y < height; y++) {
            // Each row starts at y*rowStride: with width 640 and rowStride 704, the first 640
            // samples of each row are kept and the 64 padding bytes are skipped.
            buffer.position(y * rowStride);
            // The last row may be shorter than rowStride, so the read is capped at what remains in
            // the buffer.
            int length = Math.min(rowStride, buffer.remaining());
            buffer.get(row, 0, length);
            // With pixelStride above 1 only every pixelStride-th byte is a sample, and the bound
            // on x*pixelStride stops at the end of the bytes actually read.
            for (int x = 0; x < width && x * pixelStride < length; x++) {
                out[y * width + x] = row[x * pixelStride];
            }
        }
        return out;
    }

    /** Quarter turn clockwise: the result is height wide and width high. */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) goes to row x, column height-1-y; for width 4 and height 2 the
                // top-left pixel (0, 0) lands at index 1, the right end of the first row of the
                // 2-wide result.
                rotated[x * height + (height - 1 - y)] = data[y * width + x];
            }
        }
        return rotated;
    }

    private String decode(byte[] data, int width, int height) {
        // The whole array is the crop and is not mirrored; data must hold at least width*height
        // bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Resetting after both success and failure keeps one attempt's state from carrying
            // into the next.
            reader.reset();
        }
    }
}
