/*
 * Describes a barcode printed inside a table row and turns it into ESC/POS command arrays. Width,
 * height, alignment and text position keep their defaults unless a longer constructor sets them.
 */
package net.posprinter.model;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.command.EscPosCommands;

public class TableBarcode {
    String data;
    int codeType;
    int width = 2;
    int height = 80;
    int alignment = 0;
    int textPosition = 2;

    public TableBarcode(String data, int codeType) {
        this.data = data;
        this.codeType = codeType;
    }

    /**
     * Returns the commands in send order: justification, HRI text position, module width, height,
     * then the barcode itself. Data length is taken as its char count.
     */
    public List<byte[]> toBytes() {
        List<byte[]> list = new ArrayList<>();
        list.add(EscPosCommands.setJustification(alignment));
        list.add(EscPosCommands.setHriPosition(textPosition));
        list.add(EscPosCommands.setBarcodeWidth(width));
        list.add(EscPosCommands.setBarcodeHeight(height));
        list.add(EscPosCommands.barcode(codeType, data.length(), data, "UTF-8"));
        // A non-zero alignment is set back to 0 afterwards, so the table lines that follow are not
        // printed with it.
        if (alignment != 0) {
            list.add(EscPosCommands.setJustification(0));
        }

        return list;
    }

    /**
     * @param data     条码内容
     * @param codeType 条码类型
     */
    public TableBarcode(String data, int codeType, int height) {
        this.data = data;
        this.codeType = codeType;
        this.height = height;
    }

    public TableBarcode(String data, int codeType, int width, int height, int alignment) {
        this.data = data;
        this.codeType = codeType;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
    }

    public TableBarcode(String data, int codeType, int width, int height, int alignment, int textPosition) {
        this.data = data;
        this.codeType = codeType;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.textPosition = textPosition;
    }
}
