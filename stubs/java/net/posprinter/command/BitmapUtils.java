// Stand-in for the printer SDK's image helpers (net.posprinter.command), written from its callers in this tree.
package net.posprinter.command;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Scales the image to the given width in dots, keeping its proportions. Returns the same image when it already
     * has that width (callers recycle the result only when it is a new image).
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Cuts the image into strips of the given height, top to bottom; each strip is a new image. */
    public static List<Bitmap> splitBitmap(int stripHeight, Bitmap bitmap) {
        List<Bitmap> strips = new ArrayList<>();
        for (int y = 0; y < bitmap.getHeight(); y += stripHeight) {
            int h = Math.min(stripHeight, bitmap.getHeight() - y);
            Bitmap strip = Bitmap.createBitmap(bitmap, 0, y, bitmap.getWidth(), h);
            if (strip == bitmap) {
                strip = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            strips.add(strip);
        }
        return strips;
    }

    /** zlib compression, as used by ZPL's Z64 graphic data. */
    public static byte[] compress(byte[] data) {
        return zlib(data, Deflater.DEFAULT_COMPRESSION);
    }

    /** zlib compression at the best level, as used by TSPL's compressed BITMAP. */
    public static byte[] deflate(byte[] data) {
        return zlib(data, Deflater.BEST_COMPRESSION);
    }

    private static byte[] zlib(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 4));
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }
}
