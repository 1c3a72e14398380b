/*
 * Describes one element of a print template inside a status/data/message envelope. Data holds that
 * element's type, title, barcode settings, sizes, alignment and margins. The same Data type is the
 * element type of BluetoothPrintTemplateDetailResponse.Data.details, so any field change here
 * changes both responses. All fields are read-only; nothing shown assigns them.
 */
package com.galronex.f8laike.entity.print;

public class BluetoothPrintDetailEntity {

    private int status;
    private Data data;
    private String message;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {

        private String type;
        private String title;
        /**
         * printContent is an int while boundContent is a String; they are separate fields and
         * nothing here ties them together.
         */
        private int printContent;
        private String boundContent;
        private String barcodeFormat;
        private int fontMagnification;
        /**
         * isFixedPosition, autoWrap, isMultiLine and isLineBreak are ints rather than booleans, so
         * their meaning rests on the numbers callers compare against; absent values read as 0.
         */
        private int isFixedPosition;
        private int alignment;
        private int autoWrap;
        private int isMultiLine;
        private int barcodeHeight;
        private int titleSize;
        private int contentSize;
        /**
         * Margins are floats while the sizes above are ints, so fractional margins survive but
         * fractional sizes do not.
         */
        private float topMargin;
        private float leftMargin;
        private float bottomMargin;
        private String id;
        private int isLineBreak;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getPrintContent() {
            return printContent;
        }

        public String getBoundContent() {
            return boundContent;
        }

        public String getBarcodeFormat() {
            return barcodeFormat;
        }

        public int getFontMagnification() {
            return fontMagnification;
        }

        public int getIsFixedPosition() {
            return isFixedPosition;
        }

        public int getAlignment() {
            return alignment;
        }

        public int getAutoWrap() {
            return autoWrap;
        }

        public int getIsMultiLine() {
            return isMultiLine;
        }

        public int getBarcodeHeight() {
            return barcodeHeight;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public int getContentSize() {
            return contentSize;
        }

        public float getTopMargin() {
            return topMargin;
        }

        public float getLeftMargin() {
            return leftMargin;
        }

        public float getBottomMargin() {
            return bottomMargin;
        }

        public String getId() {
            return id;
        }

        public int getIsLineBreak() {
            return isLineBreak;
        }
    }
}
