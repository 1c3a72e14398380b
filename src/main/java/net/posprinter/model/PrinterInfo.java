/*
 * Holds printer identity fields that callers set directly; only connectionType is set by the
 * constructor.
 */
package net.posprinter.model;

/**
 * 打印机信息
 */
public class PrinterInfo {

    public String modelName;
    public String firmwareVersion;
    public String markerName;
    public String connectionType;
    public String modelId;
    public String serialNumber;
    public String printerUniqueId;

    public PrinterInfo(int i) {
        String[] methods = new String[]{"USB", "", "NET", "SERIAL", "NFC"};
        // i is 1-based: 1 gives USB, 3 NET, 4 SERIAL, 5 NFC; values outside 1..5 throw
        // ArrayIndexOutOfBoundsException.
        this.connectionType = methods[i - 1];
    }

    @Override
    public String toString() {
        return "PrinterInfo{" +
                "modelName='" + modelName + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", markerName='" + markerName + '\'' +
                ", connectionType='" + connectionType + '\'' +
                ", modelId='" + modelId + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", printerUniqueId='" + printerUniqueId + '\'' +
                '}';
    }
}
