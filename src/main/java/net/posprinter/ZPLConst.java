/*
 * Holds only public constants, with no methods or state. They are grouped by use: byte codes for
 * where human-readable barcode text goes, string identifiers for barcode types and text rotation,
 * and int code page numbers and connection states. It also has single-character codes for RFID
 * data format, fonts and cut or feed handling. Each group is a set of plain values, so nothing
 * checks that a value passed elsewhere belongs to its group.
 */
package net.posprinter;

public class ZPLConst {

    /**
     * HRI text position: none, above or below
     */
    public static final byte HRI_TEXT_NONE = 0x00;
    /**
     * The byte values 0, 1 and 2 match the hri codes documented on TSPLPrinter.barcode (0 none, 1
     * above, 2 below), so they can be passed there after widening to int.
     */
    public static final byte HRI_TEXT_ABOVE = 0x01;
    public static final byte HRI_TEXT_BELOW = 0x02;


    // define Upc_A Upc_E EAN13 EAN8 CODE39 ITF CODABAR CODE93 CODE128
    public static final String BCS_UPCA = "";
    public static final String BCS_UPCE = "";
    public static final String BCS_EAN13 = "";
    public static final String BCS_EAN8 = "";
    public static final String BCS_CODE39 = "";
    public static final String BCS_INTERLEAVED2OF5 = "";
    public static final String BCS_CODABAR = "";
    public static final String BCS_CODE93 = "";
    public static final String BCS_CODE128 = "";
    public static final String BCS_UPC_EAN = "";
    public static final String BCS_CODE11 = "";
    public static final String BCS_MSI = "";
    public static final String BCS_PLESSEY = "";

    // CODE_PAGE_NUM
    public static final int CODE_PAGE_USA1 = 0;
    public static final int CODE_PAGE_USA2 = 1;
    public static final int CODE_PAGE_UK = 2;
    public static final int CODE_PAGE_NL = 3;
    public static final int CODE_PAGE_DK = 4;
    public static final int CODE_PAGE_SWEDE = 5;
    public static final int CODE_PAGE_GER = 6;
    public static final int CODE_PAGE_FR1 = 7;
    public static final int CODE_PAGE_FR2 = 8;
    public static final int CODE_PAGE_ITA = 9;
    public static final int CODE_PAGE_ES = 10;
    /**
     * Numbers jump from 10 to 28 here, and CODE_PAGE_JA below is 12. The values form no contiguous
     * or ordered range, so look each one up by name instead of counting from a neighbour.
     */
    public static final int CODE_PAGE_UTF8 = 28;
    public static final int CODE_PAGE_UTF16 = 29;
    public static final int CODE_PAGE_UTF16_2 = 30;
    public static final int CODE_PAGE_JA = 12;


    // STS
    public static final int STS_DISCONNECT = 0;
    /**
     * Connection state is a plain int with two defined values, and any other number matches
     * neither constant.
     */
    public static final int STS_CONNECT = 1;

    // TextBlock ROTATION
    public static final String ROTATION_0 = "";
    public static final String ROTATION_90 = "";
    public static final String ROTATION_180 = "";
    public static final String ROTATION_270 = "";

    // RFID
    public static final char RFID_FORMAT_ASCII = 'A';
    /**
     * The RFID format codes are single chars: 'A', 'H' and 'E'.
     */
    public static final char RFID_FORMAT_HEX = 'H';
    public static final char RFID_FORMAT_EPC = 'E';

    // FNT
    public static final char FNT_0 = '0';
    public static final char FNT_A = 'A';
    public static final char FNT_B = 'B';
    public static final char FNT_C = 'D';
    public static final char FNT_D = 'D';
    public static final char FNT_E = 'E';
    public static final char FNT_F = 'F';
    public static final char FNT_G = 'G';
    public static final char FNT_H = 'H';
    public static final char FNT_P = 'P';
    public static final char FNT_Q = 'Q';
    public static final char FNT_R = 'R';
    public static final char FNT_S = 'S';
    public static final char FNT_T = 'T';
    public static final char FNT_U = 'U';
    public static final char FNT_V = 'V';

    /**
     * CutPage Feed
     */
    public static final char CLOSE_HEAD_C_FORM = 'A';// form
    public static final char CLOSE_HEAD_BACK = 'B'; // Back-abort
    public static final char CLOSE_HEAD_CALIBRATE = 'C'; // Calibrate
    public static final char CLOSE_HEAD_SMART = 'D';// SmartStrip
    public static final char CLOSE_HEAD_FEED = 'F'; // Immediate
    /**
     * NONE and DETECTING use 'N' and 'L', outside the 'A' to 'F' run of the codes above.
     */
    public static final char CLOSE_HEAD_NONE = 'N';
    public static final char CLOSE_HEAD_DETECTING = 'L';
}
