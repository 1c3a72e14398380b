// Text layout shared by the stand-ins for built-in receipt printers (com.histonepos.npsdk, com.sunmi.peripheral):
// they keep what they print as text lines, laid out the way the paper would show them.
package com.galronex.f8laike.stubs;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptLayout {
    private ReceiptLayout() {
    }

    /** The text placed in a line of the given width (0 left, 1 centre, 2 right), without trailing spaces. */
    public static String align(String text, int width, int align) {
        return rtrim(pad(text, width, align));
    }

    /**
     * One table row: the line width is shared out by weight, each cell is wrapped within its column and placed by
     * its alignment; the result is one or more lines, each ending with a newline.
     */
    public static String columns(String[] texts, int[] weights, int[] aligns, int width) {
        int total = 0;
        for (int weight : weights) {
            total += weight;
        }
        List<List<String>> cells = new ArrayList<>();
        int[] cellWidths = new int[texts.length];
        int rows = 1;
        for (int i = 0; i < texts.length; i++) {
            cellWidths[i] = Math.max(1, width * weights[i] / Math.max(1, total));
            List<String> wrapped = wrap(texts[i] == null ? "" : texts[i], cellWidths[i]);
            cells.add(wrapped);
            rows = Math.max(rows, wrapped.size());
        }
        StringBuilder out = new StringBuilder();
        for (int row = 0; row < rows; row++) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < texts.length; i++) {
                String cell = row < cells.get(i).size() ? cells.get(i).get(row) : "";
                line.append(pad(cell, cellWidths[i], aligns[i]));
            }
            out.append(rtrim(line)).append('\n');
        }
        return out.toString();
    }

    private static List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int used = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int w = charWidth(c);
            if (used + w > width && line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
                used = 0;
            }
            line.append(c);
            used += w;
        }
        lines.add(line.toString());
        return lines;
    }

    private static String pad(String text, int width, int align) {
        int space = Math.max(0, width - displayWidth(text));
        int left = align == 1 ? space / 2 : align == 2 ? space : 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < left; i++) {
            sb.append(' ');
        }
        sb.append(text);
        for (int i = 0; i < space - left; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static String rtrim(CharSequence line) {
        int end = line.length();
        while (end > 0 && line.charAt(end - 1) == ' ') {
            end--;
        }
        return line.subSequence(0, end).toString();
    }

    private static int displayWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += charWidth(text.charAt(i));
        }
        return width;
    }

    /** Chinese and other wide characters take two places on the paper. */
    private static int charWidth(char c) {
        return c > 0xFF ? 2 : 1;
    }
}
