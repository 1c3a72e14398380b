/*
 * Keeps an optional plain-text log for the SDK under external storage. Logging stays off until
 * configLog turns it on. configLog then starts a background thread that removes old dated folders
 * from the default directory, chooses the log directory and creates a per-day folder. That folder
 * gets a new timestamped file, whose path is stored in logFilePath. SetDsLog appends one
 * timestamped line per call to that file. Each line is indented by how deep the call sits in SDK
 * code. writeBytesToNewFile stores raw bytes in the same dated folder layout under logDirPath.
 */
package com.sybero.sdk.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 使用说明: 调用 configLog 开启日志保存并配置日志目录,
 * 之后通过 DSLogUtils.SetDsLog("保存日志:"); 将日志写入日志文件
 */
public final class DSLogUtils {
    private static final String TAG = DSLogUtils.class.getSimpleName();
    private static String logFilePath;
    private static String defaultLogDirName = "/DsLog";//目录
    /**
     * Computed once at class load from the external storage root, so it always ends with the
     * directory name followed by a separator.
     */
    public static final String defaultLogDirPath = Environment.getExternalStorageDirectory() + defaultLogDirName + File.separator;
    /**
     * Starts equal to the default path and is only replaced inside configLog's background thread;
     * writeBytesToNewFile builds its paths from it.
     */
    private static String logDirPath = defaultLogDirPath;//实际存储目录
    /**
     * Compared against a folder's age in whole days, so with 5 any dated folder at least five full
     * days old is deleted.
     */
    private static int logCleanTime = 5;//天 - 清除多少天前的log目录
    private static boolean isSaveLog = false;//是否保存记录了
    private static boolean isSaveCmd = false;//是否保存Cmd
    private static final String SPACE = "\t\t";

    /**
     * @brief 记录日志, 在日志前面加上时间和按调用层级缩进的前缀, 建议写法SetDsLog(String.format("%s %s %s",logItem1,logItem2,logItem3))
     * @details 将日志追加到当前日志文件 logFilePath
     * @param[in] log 要记录的日志
     */
    public static void SetDsLog(String log) {
        if (TextUtils.isEmpty(log)) {  //如果为传进来为空
            return;
        }
        if (isSaveLog()) {
            // logFilePath stays null until createLogPath has run on configLog's background thread,
            // so lines logged before that are silently dropped.
            if (TextUtils.isEmpty(logFilePath)) {
                return;
            }
            Date date = new Date();
            SimpleDateFormat loggerSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dstime = loggerSdf.format(date);
            // Each line has the form "yyyy-MM-dd HH:mm:ss : " + indent + message + CRLF and is
            // appended, never overwriting earlier lines.
            dstime = dstime + " : " + getLineSpaceStr() + log + "\r\n";
            FileIOUtils.writeFileFromString(logFilePath, dstime, true);
        }
    }

    /**
     * 清除默认日志目录下 logCleanTime 天前的日期目录
     */
    private static void cleanLog() {
        String logDir = "";//清理的目录
        String logPath = "";//完整目录
        // Cleanup always scans the default directory, not logDirPath, so folders under a custom
        // path are never removed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android 11
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + defaultLogDirName + File.separator;
        } else {
            logPath = Environment.getExternalStorageDirectory().toString() + defaultLogDirName + File.separator;
        }
        // Collapses a doubled separator, which appears when the storage root string already ends
        // with a slash.
        logDir = logPath.replace("//", "/");//去掉多余的'/'
        if (!logDir.isEmpty()) {
            Log.e(TAG, "cleanLog: " + logDir);
            Date date = new Date();
            SimpleDateFormat sdfday = new SimpleDateFormat("yyyyMMdd");
            String nowday = sdfday.format(date);
            SimpleDateFormat formatForStringDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String[] dirChild = new File(logDir).list();//把此文件路径下的文件名称存储在 dirChild 数组里面
            if (dirChild != null && dirChild.length > 0) {//如果数组不为空
                for (int i = 0; i < dirChild.length; i++) {//循环 dirChild 数组
                    String itemDir = dirChild[i];
                    Date dateChild = null;
                    try {//处理文件名称不是yyyyMMdd格式而程序停止crash问题
                        // Only entries whose names parse as yyyyMMdd get a date; other names
                        // throw, are logged and left alone.
                        dateChild = sdfday.parse(itemDir);
                    } catch (Exception ex) {
                        Log.e(TAG, "cleanLog exception: " + ex.getMessage());
                    }
                    if (dateChild != null) {
                        Log.i(TAG, "cleanLog: date.getTime() - dateChild.getTime()=" + (date.getTime() - dateChild.getTime()));
                        // Age is whole days by integer division: a folder parsed to midnight and
                        // examined five days and three hours later gives 5 and is deleted when
                        // logCleanTime is 5.
                        long intervalTime = (date.getTime() - dateChild.getTime()) / (1000 * 3600 * 24);
                        if (intervalTime >= logCleanTime) {
                            String deleteDir = logDir + itemDir;
                            Log.i(TAG, "cleanLog: deleteDir =>" + deleteDir + "  :" + DSFileUtils.deleteDir(deleteDir));
                        }
                    }
                }
            }
        }

    }

    /**
     * @param isSaveLog 是否保存日志
     * @brief 配置生成日志，使用默认日志目录
     */
    public static void configLog(boolean isSaveLog) {
        configLog(isSaveLog, null);
    }

    /**
     * 配置生成日志
     *
     * @param isSave  是否保存日志
     * @param logPath 日志目录, 为空时使用默认目录
     * 只有调用此方法开启保存后, 日志才会写入文件
     * 已设置自定义目录后, 再次以默认目录开启不会切换回默认目录
     */
    public static void configLog(boolean isSave, String logPath) {
        // The on/off flag is changed synchronously before the thread starts; a call with the same
        // state only writes a start or end marker.
        if (isSaveLog() != isSave) {
            setIsSaveLog(isSave);
            String targetDir;
            if (TextUtils.isEmpty(logPath)) {
                targetDir = defaultLogDirPath;
            } else {
                targetDir = logPath;
            }
            // Cleanup, directory choice, file creation and the start marker all run on a new
            // thread, so they may finish after configLog has returned.
            new Thread(() -> {
                if (!isSaveLog()) {
                    SetDsLog("======end=========");
                } else {
                    cleanLog();
                    // This is false only when logDirPath is non-empty, the target is the default
                    // path and logDirPath differs from it, so a custom directory chosen earlier is
                    // kept when logging is re-enabled with the default.
                    if (TextUtils.isEmpty(logDirPath) || (!TextUtils.isEmpty(logDirPath) && (targetDir.equals(logDirPath) || (!TextUtils.isEmpty(logDirPath) && !targetDir.equals(defaultLogDirPath))))) {
                        Log.i(TAG, "设置日志路径:" + targetDir);
                        logDirPath = targetDir;
                        createLogPath(targetDir);
                        // The default uncaught-exception handler is replaced each time a directory
                        // is set, not only once.
                        setGlobalExceptionCatch();
                    } else {
                        Log.i(TAG, "单次启动中已设置日志路径,无需再次设置");
                    }
                    SetDsLog("======start=======");
                }
            }).start();
        } else {
            Log.i(TAG, "configLog: 与原先设置相同无需变更");
            if (isSaveLog()) {
                SetDsLog("======start=======");
            } else {
                SetDsLog("======end=========");
            }
        }
    }

    /**
     * 创建日志文件，如果已存在则跳过
     *
     * @param logPathDir 日志目录
     */
    private static void createLogPath(String logPathDir) {
        if (TextUtils.isEmpty(logPathDir)) {
            return;
        }
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat dfLog = new SimpleDateFormat("yyyyMMddHHmmss");
        String strDate = dfLog.format(date);
        String strDateDay = df.format(date);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android 11
            // Produces <dir>/<yyyyMMdd>/<yyyyMMddHHmmss>.txt, so every enabling call that reaches
            // here starts a new file inside the day's folder.
            logPathDir = logPathDir + File.separator + strDateDay + File.separator;
            File pathfile = new File(logPathDir);
            if (!pathfile.exists()) {
                pathfile.mkdirs();
            }
            logPathDir = logPathDir.toString() + File.separator + strDate + ".txt";
        } else {
            logPathDir = logPathDir + "/" + strDateDay + "/" + strDate + ".txt";
        }

        // Removes the double slash left when the configured directory already ends with a
        // separator, as the default one does.
        logPathDir = logPathDir.replace("//", "/");//去掉多余的'/'

        boolean isCreate = false;
        isCreate = FileUtils.createOrExistsFile(logPathDir);
        Log.i(TAG, "createLogPath: " + isCreate);
        // The file path is published only after the file has been requested, so SetDsLog never
        // sees a half-built path.
        logFilePath = logPathDir;
    }

    /**
     * 根据 sdk 内的调用层级生成日志缩进
     *
     * @return 缩进字符串
     */
    private static String getLineSpaceStr() {
        StringBuilder lineSpaceStr = new StringBuilder();
        // The trace is read from the current thread; its frames run from innermost outward, so the
        // SetDsLog frame comes before its callers.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length == 0) return lineSpaceStr.toString();
        else {
            int keyWantLogEntry = 0;
            boolean lineSpace;
            for (int i = 0; i < stackTrace.length; i++) {
                StackTraceElement item = stackTrace[i];
                String method = item.getMethodName();
                // A frame counts for indentation only if it is not a run method, a name containing
                // '$', a native method or one of the listed send, receive and wait helpers.
                lineSpace = !method.equals("run") && !method.contains("$") && !method.equals("sendBytes") && !method.equals("sendString") && !item.isNativeMethod() && !method.contains("checkReady") && !method.contains("waitPrinterOk") && !method.equals("receiveBytes");
                String temp_str = item.getClassName();
                // Only frames from SDK classes are considered: state 0 waits for SetDsLog, state 1
                // skips the first counting caller, and every later counting frame adds one SPACE;
                // for A called by B called by C, B and C give four tabs.
                if (temp_str.startsWith("com.sybero.sdk")) {
                    switch (keyWantLogEntry) {
                        case 0:
                            if (item.getMethodName().equals("SetDsLog")) keyWantLogEntry++;
                            break;
                        case 1:
                            if (lineSpace) keyWantLogEntry++;
                            break;
                        default:
                            if (lineSpace) {
                                keyWantLogEntry++;
                                lineSpaceStr.append(SPACE);
                            }
                            break;
                    }
                }
            }
        }

        return lineSpaceStr.toString();
    }

    /**
     * 设置全局异常捕捉
     */
    private static void setGlobalExceptionCatch() {
        Thread.UncaughtExceptionHandler UncaughtException = new DSSdkExceptionHandler();
        // The handler applies to every thread in the process that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtException);
    }

    public static int getLogCleanTime() {
        return logCleanTime;
    }

    public static void setLogCleanTime(int logCleanTime) {
        DSLogUtils.logCleanTime = logCleanTime;
    }

    public static boolean isSaveCmd() {
        return isSaveCmd;
    }

    public static void setIsSaveCmd(boolean isSaveCmd) {
        DSLogUtils.isSaveCmd = isSaveCmd;
    }

    /**
     * 记录字节到文件
     *
     * @param byteTemp
     */
    public static void writeBytesToNewFile(byte[] byteTemp, String fileName) {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String str = df.format(date);
        if (TextUtils.isEmpty(fileName)) {
            df = new SimpleDateFormat("yyyyMMdd");
            // Without a name the bytes go to cmd-<yyyyMMdd>.txt inside the day's folder under
            // logDirPath.
            fileName = "cmd-" + df.format(date);
        }
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android 11
            path = DSLogUtils.logDirPath + File.separator + str;
            path.replace("///", "/");
            path.replace("//", "/");
            File pathfile = new File(path);
            if (!pathfile.exists()) {
                pathfile.mkdirs();
            }
            path = path + File.separator + fileName + ".txt";
        } else {
            path = DSLogUtils.logDirPath + "/" + str + "/" + fileName + ".txt";
        }
        path = path.replace("///", "/");
        path = path.replace("//", "/");
        // Bytes are appended, so repeated calls on the same day with the same name extend one
        // file; the logging flags are not checked here.
        boolean isWrite = FileIOUtils.writeFileFromBytesByStream(path, byteTemp, true, null);
        Log.i(TAG, "writeBytesToNewFile: " + path + "=>" + isWrite);
    }

    public static boolean isSaveLog() {
        return isSaveLog;
    }

    public static void setIsSaveLog(boolean isSaveLog) {
        DSLogUtils.isSaveLog = isSaveLog;
    }

    public static String getLogDirPath() {
        return logDirPath;
    }
}
