/*
 * Decodes a printer status reply into booleans and readable text. The reply is a byte array: bytes
 * 0 to 3 carry bit flags, and longer replies also use bytes 24, 25 and 28 to 31. The constructor
 * keeps the array and, when it has at least four bytes, builds three inner views from it:
 * MainStatus for busy/idle and job progress, WarningStatus for the paper-low bit and ErrorStatus
 * for faults. With fewer bytes these views stay null, and getDesc and isReady fall back to empty
 * text or false. Every flag test goes through the two-argument parseStatus mask check. The static
 * parseStatus(byte[]) builds a separate slash-joined summary that needs no instance.
 */
package com.sybero.sdk.command.status;

import android.util.Log;

import com.sybero.sdk.utils.DSDataUtils;

public class PrinterStatus
{
  private static final String TAG = "PrinterStatus";
  
  /**
   * Each mask is a single bit, tested against the byte its prefix names in the methods below:
   * STATE_ONE_ against byte 0, STATE_TWO_ against byte 1, STATE_THREE_ against byte 2, STATE_FOUR_
   * against byte 3, STATE_25_ against byte 24 and STATE_26_ against byte 25.
   */
  public static byte STATE_ONE_PAPER_RUN_OUT_WARNING = 1;
  
  public static byte STATE_ONE_POSITIONING_ERROR = 2;
  
  public static byte STATE_ONE_PAPER_JAM_ERROR = 4;
  
  public static byte STATE_ONE_TEARING_PAPER_ERROR = 8;
  
  public static byte STATE_ONE_ONLINE = 16;
  
  public static byte STATE_ONE_LACK_PAPER_ERROR = 32;
  
  public static byte STATE_ONE_CUTTER_ERROR = 64;
  
  /**
   * -128 is bit 7 (0x80) written as a signed Java byte; the same holds for the other -128 masks.
   */
  public static byte STATE_ONE_DEVICE_BUSY = -128;
  
  public static byte STATE_TWO_PAPER_LOAD_ERROR = 2;
  
  public static byte STATE_TWO_PRINT_FINISH = 1;
  
  public static byte STATE_TWO_CACHE_NO_EMPTY = 8;
  
  public static byte STATE_THREE_RIBBON_ERROR = 1;
  
  public static byte STATE_THREE_PRINTER_UP_ERROR = 2;
  
  public static byte STATE_THREE_PAPER_TYPE = 4;
  
  public static byte STATE_THREE_PRINT_MODE = 8;
  
  public static byte STATE_THREE_CUTTER_STATE = 16;
  
  public static byte STATE_THREE_PEELER_STATE = 32;
  
  public static byte STATE_THREE_PRINTER_HOT_ERROR = 64;
  
  public static byte STATE_FOUR_PRINTER_200DPI = 16;
  
  public static byte STATE_FOUR_PRINTER_300DPI = 32;
  
  public static byte STATE_FOUR_PRINTER_600DPI = 64;
  
  /**
   * Declared among the byte-3 masks but, like the other STATE_THREE_ masks, getDesc tests it
   * against byte 2.
   */
  public static byte STATE_THREE_SENSOR_STATE = -128;
  
  public static byte STATE_FOUR_RFID_DISCONNECT = 1;
  
  public static byte STATE_FOUR_RFID_NO_EPC = 2;
  
  public static byte STATE_25_PANEL_SETTING = 4;
  
  public static byte STATE_26_PAUSE = 2;
  
  public static byte STATE_26_RFID_ERROR = 1;
  
  public static byte STATE_25_RFID_READ_WRITE_TAG_FINISH = 2;
  
  public static byte STATE_26_RFID_READ_WRITE_TAG_FINISH = 4;
  
  public static byte STATE_26_DEVICE_BUSY = 8;
  
  public static byte STATE_26_RFID_RETRY_INVALIDATING = 16;
  
  public static byte STATE_26_RFID_PATCHING = 32;
  
  public static byte STATE_26_RFID_AUTO_VERIFYING = 64;
  
  public static byte STATE_26_RFID_COMMAND_EXECUTING = -128;
  
  public static byte STATE_FOUR_RFID_PATCHING_FAILED = 4;
  
  public static byte STATE_FOUR_RFID_CALIBRATION_FAILED = 8;
  
  /**
   * Stays null until the constructor sees at least four bytes; the outer methods check all three
   * views before using them.
   */
  public MainStatus mainStatus;

  public WarningStatus warningStatus;

  public ErrorStatus errorStatus;
  
  /**
   * The array as passed in, not copied, so later writes by the caller change what getDesc reads
   * from byte 2. The inner views were computed once at construction and do not follow such writes.
   */
  private byte[] originData;
  
  public PrinterStatus(byte[] data)
  {
    this.originData = data;
    // Null or shorter input leaves the three views null. The inner classes are non-static, so each
    // view is bound to this instance, and ErrorStatus.isReady reads originData through that link.
    if ((data != null) && (data.length >= 4))
    {
      this.mainStatus = new MainStatus(this.originData);
      this.warningStatus = new WarningStatus(this.originData);
      this.errorStatus = new ErrorStatus(this.originData);
    }
  }
  
  /**
   * Appends a slash-prefixed label for each set flag in byte 24 (panel setting) and byte 25 (RFID
   * and pause bits), in a fixed order. A reply of 5 to 25 bytes therefore adds nothing to the text
   * from parseStatus.
   */
  private static String parseC116Status(byte[] c116Data)
  {
    // bytes 24 and 25 are read below
    if (c116Data.length < 26) {
      return "";
    }
    String desc = "";
    byte panelSetting = c116Data[24];
    byte rfid = c116Data[25];
    boolean panelSettingState = parseStatus(panelSetting, STATE_25_PANEL_SETTING).booleanValue();
    if (panelSettingState) {
      desc = desc + "/面板设置状态";
    }
    boolean rfidError = parseStatus(rfid, STATE_26_RFID_ERROR).booleanValue();
    if (rfidError) {
      desc = desc + "/RFID报错";
    }
    boolean pause = parseStatus(rfid, STATE_26_PAUSE).booleanValue();
    if (pause) {
      desc = desc + "/暂停状态位";
    }
    // Uses the STATE_26_ mask (4) rather than STATE_25_RFID_READ_WRITE_TAG_FINISH (2), because the
    // test is on byte 25, as it is in MainStatus.
    boolean finish = parseStatus(rfid, STATE_26_RFID_READ_WRITE_TAG_FINISH).booleanValue();
    if (finish) {
      desc = desc + "/RFID读epc成功";
    }
    boolean retry = parseStatus(rfid, STATE_26_RFID_RETRY_INVALIDATING).booleanValue();
    if (retry) {
      desc = desc + "/重试作废流程进行中";
    }
    boolean patching = parseStatus(rfid, STATE_26_RFID_PATCHING).booleanValue();
    if (patching) {
      desc = desc + "/补打流程进行中";
    }
    boolean rfidAutoVerifying = parseStatus(rfid, STATE_26_RFID_AUTO_VERIFYING).booleanValue();
    if (rfidAutoVerifying) {
      desc = desc + "/rfid自动校验进行中";
    }
    boolean rfidCommandExecuting = parseStatus(rfid, STATE_26_RFID_COMMAND_EXECUTING).booleanValue();
    if (rfidCommandExecuting) {
      desc = desc + "/rfid自定义指令进行中";
    }
    return desc;
  }
  
  /**
   * Builds a pipe-separated line: the three describe() texts, then five either/or labels taken
   * from byte 2 of the live originData (paper type, print mode, cutter, peeler and sensor).
   * Returns empty if construction found fewer than four bytes.
   */
  public String getDesc()
  {
    if ((this.originData == null) || (this.mainStatus == null) || (this.warningStatus == null) || (this.errorStatus == null)) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    // Any exception is printed and the text built so far is returned, so a failure gives a
    // cut-short line instead of an exception to the caller.
    try
    {
      builder.append(this.mainStatus.describe());
      builder.append("|");
      builder.append(this.warningStatus.describe());
      builder.append("|");
      builder.append(this.errorStatus.describe());
      builder.append("|");
      // Example with byte 2 = 0x0C: bits 0x04 and 0x08 are set, so the label-paper and thermal
      // labels are chosen. Bits 0x10, 0x20 and 0x80 are clear, so cutter off, peeler off and
      // reflective sensing follow.
      boolean isLabelPaper = parseStatus(this.originData[2], STATE_THREE_PAPER_TYPE).booleanValue();
      if (isLabelPaper) {
        builder.append("标签纸");
      } else {
        builder.append("连续纸");
      }
      builder.append("|");
      
      boolean isPrintModeHeat = parseStatus(this.originData[2], STATE_THREE_PRINT_MODE).booleanValue();
      if (isPrintModeHeat) {
        builder.append("热敏");
      } else {
        builder.append("热转印");
      }
      builder.append("|");
      
      boolean isCutterOpen = parseStatus(this.originData[2], STATE_THREE_CUTTER_STATE).booleanValue();
      if (isCutterOpen) {
        builder.append("切刀开");
      } else {
        builder.append("切刀关");
      }
      builder.append("|");
      boolean isPeelerOpen = parseStatus(this.originData[2], STATE_THREE_PEELER_STATE).booleanValue();
      if (isPeelerOpen) {
        builder.append("剥离器开");
      } else {
        builder.append("剥离器关");
      }
      builder.append("|");
      
      boolean isTransmission = parseStatus(this.originData[2], STATE_THREE_SENSOR_STATE).booleanValue();
      if (isTransmission) {
        builder.append("穿透感应");
      } else {
        builder.append("反射感应");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return builder.toString();
  }
  
  public byte[] getOriginData()
  {
    return this.originData;
  }
  
  /**
   * True only when MainStatus reports idle and ErrorStatus reports online with no fault.
   * WarningStatus.isReady always returns true, so a paper-low warning never blocks readiness.
   */
  public boolean isReady()
  {
    if ((this.originData == null) || (this.mainStatus == null) || (this.warningStatus == null) || (this.errorStatus == null)) {
      return false;
    }
    if ((this.mainStatus.isDeviceIdle()) && (this.warningStatus.isReady()) && (this.errorStatus.isReady())) {
      return true;
    }
    return false;
  }
  
  /**
   * Reads bytes 0, 1 and 2 without a length check, so the caller must pass at least three bytes;
   * parseStatus(byte[]) calls it only with four or more. Each set flag adds '/' plus its label.
   * For example, 0x30 in byte 0 gives two entries, online and then lack of paper. Here online is
   * listed as a present state, whereas ErrorStatus reports its absence as offline.
   */
  private static String parseC106Status(byte[] c106Data)
  {
    String desc = "";
    boolean paperRunOut = parseStatus(c106Data[0], STATE_ONE_PAPER_RUN_OUT_WARNING).booleanValue();
    if (paperRunOut) {
      desc = desc + "/纸将尽";
    }
    boolean positioningError = parseStatus(c106Data[0], STATE_ONE_POSITIONING_ERROR).booleanValue();
    if (positioningError) {
      desc = desc + "/定位出错";
    }
    boolean paperJamError = parseStatus(c106Data[0], STATE_ONE_PAPER_JAM_ERROR).booleanValue();
    if (paperJamError) {
      desc = desc + "/卡纸出错";
    }
    boolean tearingPaperError = parseStatus(c106Data[0], STATE_ONE_TEARING_PAPER_ERROR).booleanValue();
    if (tearingPaperError) {
      desc = desc + "/撕纸位出错";
    }
    boolean online = parseStatus(c106Data[0], STATE_ONE_ONLINE).booleanValue();
    if (online) {
      desc = desc + "/联机";
    }
    boolean lackPaper = parseStatus(c106Data[0], STATE_ONE_LACK_PAPER_ERROR).booleanValue();
    if (lackPaper) {
      desc = desc + "/缺纸";
    }
    boolean cutterError = parseStatus(c106Data[0], STATE_ONE_CUTTER_ERROR).booleanValue();
    if (cutterError) {
      desc = desc + "/切刀出错";
    }
    boolean deviceBusy = parseStatus(c106Data[0], STATE_ONE_DEVICE_BUSY).booleanValue();
    if (deviceBusy) {
      desc = desc + "/设备忙";
    }
    boolean cacheNoEmpty = parseStatus(c106Data[1], STATE_TWO_CACHE_NO_EMPTY).booleanValue();
    if (cacheNoEmpty) {
      desc = desc + "/缓冲非空";
    }
    boolean printerUpError = parseStatus(c106Data[2], STATE_THREE_PRINTER_UP_ERROR).booleanValue();
    if (printerUpError) {
      desc = desc + "/打印头抬起";
    }
    boolean printerHotError = parseStatus(c106Data[2], STATE_THREE_PRINTER_HOT_ERROR).booleanValue();
    if (printerHotError) {
      desc = desc + "/打印头过热";
    }
    return desc;
  }
  
  /**
   * Static summary of a raw reply. Null gives empty text and fewer than four bytes gives only the
   * hex dump. Four bytes give the flags from bytes 0 to 2, and replies of 26 bytes or more also
   * get the flags from bytes 24 and 25. The input is logged in hex at info level before any of
   * this.
   */
  public static String parseStatus(byte[] status)
  {
    if (status == null) {
      return "";
    }
    Log.i(TAG, "parseStatus: " + DSDataUtils.bytesToHexString(status));
    if (status.length < 4) {
      return DSDataUtils.bytesToHexString(status);
    }
    String desc = parseC106Status(status);
    if (status.length > 4) {
      return desc + parseC116Status(status);
    }
    return desc;
  }
  
  /**
   * True only when every bit of state is also set in source. Both bytes widen to int with sign
   * extension, which still works for the -128 masks: a source with bit 7 set becomes 0xFFFFFFxx,
   * and masking it with 0xFFFFFF80 gives back state. Example: source 0x15 with state 4 gives 4, so
   * true; with state 8 it gives 0, so false.
   */
  public static Boolean parseStatus(byte source, byte state)
  {
    if ((source & state) == state) {
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Fault flags from bytes 0 to 3. Pause, the RFID error and a 32-bit status code are filled in
   * only for a reply of exactly 64 bytes; for any other length they keep their defaults of false
   * and 0.
   */
  public class ErrorStatus
  {
    public boolean online;
    public boolean positioningError;
    public boolean paperJamError;
    public boolean tearingPaperError;
    public boolean lackPaperError;
    public boolean cutterError;
    public boolean paperLoadError;
    public boolean ribbonError;
    public boolean printerUpError;
    public boolean printerHotError;
    public boolean rfidNoEpc;
    public boolean paused;
    public boolean rfidError;
    public boolean rfidPatchingFailed;
    public boolean rfidCalibrationFailed;
    public int statusCode;
    
    public ErrorStatus(byte[] errorData)
    {
      // With fewer than four bytes every field keeps its default. Because online stays false,
      // describe would then report the printer as offline.
      if ((errorData == null) || (errorData.length < 4)) {
        return;
      }
      this.online = PrinterStatus.parseStatus(errorData[0], PrinterStatus.STATE_ONE_ONLINE).booleanValue();
      this.positioningError = PrinterStatus.parseStatus(errorData[0], PrinterStatus.STATE_ONE_POSITIONING_ERROR).booleanValue();
      this.paperJamError = PrinterStatus.parseStatus(errorData[0], PrinterStatus.STATE_ONE_PAPER_JAM_ERROR).booleanValue();
      this.tearingPaperError = PrinterStatus.parseStatus(errorData[0], PrinterStatus.STATE_ONE_TEARING_PAPER_ERROR).booleanValue();
      this.lackPaperError = PrinterStatus.parseStatus(errorData[0], PrinterStatus.STATE_ONE_LACK_PAPER_ERROR).booleanValue();
      this.cutterError = PrinterStatus.parseStatus(errorData[0], PrinterStatus.STATE_ONE_CUTTER_ERROR).booleanValue();
      this.paperLoadError = PrinterStatus.parseStatus(errorData[1], PrinterStatus.STATE_TWO_PAPER_LOAD_ERROR).booleanValue();
      this.ribbonError = PrinterStatus.parseStatus(errorData[2], PrinterStatus.STATE_THREE_RIBBON_ERROR).booleanValue();
      this.printerUpError = PrinterStatus.parseStatus(errorData[2], PrinterStatus.STATE_THREE_PRINTER_UP_ERROR).booleanValue();
      this.printerHotError = PrinterStatus.parseStatus(errorData[2], PrinterStatus.STATE_THREE_PRINTER_HOT_ERROR).booleanValue();
      this.rfidNoEpc = PrinterStatus.parseStatus(errorData[3], PrinterStatus.STATE_FOUR_RFID_NO_EPC).booleanValue();
      this.rfidPatchingFailed = PrinterStatus.parseStatus(errorData[3], PrinterStatus.STATE_FOUR_RFID_PATCHING_FAILED).booleanValue();
      this.rfidCalibrationFailed = PrinterStatus.parseStatus(errorData[3], PrinterStatus.STATE_FOUR_RFID_CALIBRATION_FAILED).booleanValue();
      // Requires exactly 64 bytes, so a 26-byte reply that MainStatus decodes at byte 25 still
      // leaves rfidError and paused false here. In the status code, each byte is masked after
      // shifting so a negative byte's sign extension cannot spill into higher bytes; for example,
      // bytes 28 to 31 of 00 00 01 2C give 300.
      if (errorData.length == 64)
      {
        this.rfidError = PrinterStatus.parseStatus(errorData[25], PrinterStatus.STATE_26_RFID_ERROR).booleanValue();
        this.paused = PrinterStatus.parseStatus(errorData[25], PrinterStatus.STATE_26_PAUSE).booleanValue();
        
        // big-endian int from bytes 28..31
        this.statusCode = (0x0 | errorData[28] << 24 & 0xFF000000 | errorData[29] << 16 & 0xFFFFFF | errorData[30] << 8 & 0xFFFF | errorData[31] & 0xFF);
      }
    }
    
    /**
     * Lists each fault after the prefix with a trailing comma, then drops the last comma. The
     * online flag is inverted, so a printer that is not online is reported as offline here.
     */
    public String describe()
    {
      StringBuilder builder = new StringBuilder("错误:");
      if (this.paused) {
        builder.append("暂停,");
      }
      if (!this.online) {
        builder.append("脱机,");
      }
      if (this.positioningError) {
        builder.append("标签或黑标定位错误,");
      }
      if (this.paperJamError) {
        builder.append("卡纸错误,");
      }
      if (this.tearingPaperError) {
        builder.append("撕纸位错误,");
      }
      if (this.lackPaperError) {
        builder.append("缺纸错误,");
      }
      if (this.cutterError) {
        builder.append("切刀错误,");
      }
      if (this.paperLoadError) {
        builder.append("装纸错误,");
      }
      if (this.ribbonError) {
        builder.append("碳带错误,");
      }
      if (this.printerUpError) {
        builder.append("打印头抬起,");
      }
      if (this.printerHotError) {
        builder.append("打印头过热,");
      }
      if (this.rfidError) {
        builder.append("RFID错误,");
      }
      if (this.rfidNoEpc) {
        builder.append("RFID无EPC,");
      }
      if (this.rfidPatchingFailed) {
        builder.append("RFID补打失败,");
      }
      if (this.rfidCalibrationFailed) {
        builder.append("RFID校准失败,");
      }
      if (String.valueOf(builder.charAt(builder.length() - 1)).equals(",")) {
        builder.deleteCharAt(builder.length() - 1);
      }
      // Length 3 means the prefix alone, so this fallback relies on the prefix staying exactly
      // three characters.
      if (builder.length() == 3) {
        builder.append("无");
      }
      return builder.toString();
    }
    
    /**
     * 0 unless the reply was exactly 64 bytes long.
     */
    public int getStatusCode()
    {
      return this.statusCode;
    }
    
    public boolean getCutterError()
    {
      return this.cutterError;
    }
    
    public boolean getLackPaperError()
    {
      return this.lackPaperError;
    }
    
    public boolean getPaperLoadError()
    {
      return this.paperLoadError;
    }
    
    public boolean getOnline()
    {
      return this.online;
    }
    
    public boolean getPaperJamError()
    {
      return this.paperJamError;
    }
    
    public boolean getPaused()
    {
      return this.paused;
    }
    
    public boolean getPositioningError()
    {
      return this.positioningError;
    }
    
    public boolean getRfidNoEpc()
    {
      return this.rfidNoEpc;
    }
    
    public boolean getPrinterHotError()
    {
      return this.printerHotError;
    }
    
    public boolean getPrinterUpError()
    {
      return this.printerUpError;
    }
    
    public boolean getRfidCalibrationFailed()
    {
      return this.rfidCalibrationFailed;
    }
    
    public boolean getRfidError()
    {
      return this.rfidError;
    }
    
    public boolean getRfidPatchingFailed()
    {
      return this.rfidPatchingFailed;
    }
    
    public boolean getRibbonError()
    {
      return this.ribbonError;
    }
    
    public boolean getTearingPaperError()
    {
      return this.tearingPaperError;
    }
    
    /**
     * False when the enclosing PrinterStatus has no data. Otherwise it needs online set and every
     * fault flag clear, including pause and the RFID flags, which stay false by default for
     * shorter replies.
     */
    public boolean isReady()
    {
      if (PrinterStatus.this.originData == null) {
        return false;
      }
      return (!this.paused) && (this.online) && (!this.positioningError) && (!this.paperJamError) && (!this.tearingPaperError) && (!this.lackPaperError) && (!this.cutterError) && (!this.paperLoadError) && (!this.ribbonError) && (!this.printerUpError) && (!this.printerHotError) && (!this.rfidError) && (!this.rfidNoEpc) && (!this.rfidPatchingFailed) && (!this.rfidCalibrationFailed);
    }
  }
  
  /**
   * Holds only the paper-low bit, byte 0 bit 0, which is treated as a warning and does not affect
   * readiness.
   */
  public class WarningStatus
  {
    public boolean paperRunOut;
    
    public WarningStatus(byte[] warningData)
    {
      if ((warningData == null) || (warningData.length < 4)) {
        return;
      }
      this.paperRunOut = PrinterStatus.parseStatus(warningData[0], PrinterStatus.STATE_ONE_PAPER_RUN_OUT_WARNING).booleanValue();
    }
    
    /**
     * Same pattern as ErrorStatus.describe: drop the trailing comma, and append the none marker
     * when only the three-character prefix remains.
     */
    public String describe()
    {
      StringBuilder builder = new StringBuilder("警告:");
      if (this.paperRunOut) {
        builder.append("纸将尽,");
      }
      if (String.valueOf(builder.charAt(builder.length() - 1)).equals(",")) {
        builder.deleteCharAt(builder.length() - 1);
      }
      if (builder.length() == 3) {
        builder.append("无");
      }
      return builder.toString();
    }
    
    public boolean getPaperRunOut()
    {
      return this.paperRunOut;
    }
    
    /**
     * Always true; PrinterStatus.isReady still calls it alongside the other two checks.
     */
    public boolean isReady()
    {
      return true;
    }
  }
  
  /**
   * Busy/idle and job-progress flags. Bytes 1 and 3 are read for any reply of four or more bytes.
   * The panel and RFID progress flags need at least 26 bytes and otherwise stay false.
   */
  public class MainStatus
  {
    public boolean cacheNotEmpty;
    public boolean deviceIdle;
    public boolean panelSetting;
    public boolean rfidReadWriteFinish;
    public boolean rfidDisconnected;
    public boolean rfidRetryInvalidating;
    public boolean rfidPatching;
    public boolean rfidAutoVerifying;
    public boolean rfidCommandExecuting;
    
    public MainStatus(byte[] mainData)
    {
      if ((mainData == null) || (mainData.length < 4)) {
        return;
      }
      // With 26 or more bytes the device counts as idle only when neither byte 0 bit 7 nor byte 25
      // bit 3 is set. For example, byte 0 = 0x10 with byte 25 = 0x08 gives busy.
      if (mainData.length >= 26)
      {
        this.deviceIdle = ((!PrinterStatus.parseStatus(mainData[0], PrinterStatus.STATE_ONE_DEVICE_BUSY).booleanValue()) && (!PrinterStatus.parseStatus(mainData[25], PrinterStatus.STATE_26_DEVICE_BUSY).booleanValue()));
        
        this.panelSetting = PrinterStatus.parseStatus(mainData[24], PrinterStatus.STATE_25_PANEL_SETTING).booleanValue();
        this.rfidReadWriteFinish = PrinterStatus.parseStatus(mainData[25], PrinterStatus.STATE_26_RFID_READ_WRITE_TAG_FINISH).booleanValue();
        this.rfidRetryInvalidating = PrinterStatus.parseStatus(mainData[25], PrinterStatus.STATE_26_RFID_RETRY_INVALIDATING).booleanValue();
        this.rfidPatching = PrinterStatus.parseStatus(mainData[25], PrinterStatus.STATE_26_RFID_PATCHING).booleanValue();
        this.rfidAutoVerifying = PrinterStatus.parseStatus(mainData[25], PrinterStatus.STATE_26_RFID_AUTO_VERIFYING).booleanValue();
        this.rfidCommandExecuting = PrinterStatus.parseStatus(mainData[25], PrinterStatus.STATE_26_RFID_COMMAND_EXECUTING).booleanValue();
      }
      else
      {
        // Shorter replies rely on byte 0 bit 7 alone.
        this.deviceIdle = (!PrinterStatus.parseStatus(mainData[0], PrinterStatus.STATE_ONE_DEVICE_BUSY).booleanValue());
      }
      this.cacheNotEmpty = PrinterStatus.parseStatus(mainData[1], PrinterStatus.STATE_TWO_CACHE_NO_EMPTY).booleanValue();
      this.rfidDisconnected = PrinterStatus.parseStatus(mainData[3], PrinterStatus.STATE_FOUR_RFID_DISCONNECT).booleanValue();
    }
    
    /**
     * Always begins with the idle or busy label and then the buffer state, so unlike the other
     * describe methods it never needs the none marker. The last trailing comma is removed at the
     * end.
     */
    public String describe()
    {
      StringBuilder builder = new StringBuilder("主状态:");
      if (!this.deviceIdle) {
        builder.append("设备忙,");
      } else {
        builder.append("设备空闲,");
      }
      if (this.cacheNotEmpty) {
        builder.append("打印机有打印数据,");
      } else {
        builder.append("打印机无打印数据");
      }
      if (this.panelSetting) {
        builder.append("面板处于设置状态,");
      }
      if (this.rfidDisconnected) {
        builder.append("没有RFID模块,");
      }
      if (this.rfidReadWriteFinish) {
        builder.append("标签读写完成,");
      }
      if (this.rfidRetryInvalidating) {
        builder.append("重试作废流程进行中,");
      }
      if (this.rfidPatching) {
        builder.append("补打流程进行中,");
      }
      if (this.rfidAutoVerifying) {
        builder.append("rfid自动校验进行中,");
      }
      if (this.rfidCommandExecuting) {
        builder.append("rfid自定义指令进行中,");
      }
      if (String.valueOf(builder.charAt(builder.length() - 1)).equals(",")) {
        builder.deleteCharAt(builder.length() - 1);
      }
      return builder.toString();
    }
    
    public boolean getCacheNotEmpty()
    {
      return this.cacheNotEmpty;
    }
    
    public boolean getDeviceIdle()
    {
      return this.deviceIdle;
    }
    
    /**
     * Returns the same value as getDeviceIdle; PrinterStatus.isReady calls this one.
     */
    public boolean isDeviceIdle()
    {
      return this.deviceIdle;
    }
    
    public boolean getPanelSetting()
    {
      return this.panelSetting;
    }
    
    public boolean getRfidAutoVerifying()
    {
      return this.rfidAutoVerifying;
    }
    
    public boolean getRfidCommandExecuting()
    {
      return this.rfidCommandExecuting;
    }
    
    public boolean getRfidDisconnected()
    {
      return this.rfidDisconnected;
    }
    
    public boolean getRfidPatching()
    {
      return this.rfidPatching;
    }
    
    public boolean getRfidReadWriteFinish()
    {
      return this.rfidReadWriteFinish;
    }
    
    public boolean getRfidRetryInvalidating()
    {
      return this.rfidRetryInvalidating;
    }
  }
}
