/*
 * File helpers for recursive directory deletion, directory creation, reading a whole file as bytes
 * or UTF-8 text, extension and MIME lookup, and building a shareable Uri. getStringFromFile builds
 * on getBytesFromFile, and deleteDir on deleteDirWithFile; the rest stand alone.
 */
package com.sybero.sdk.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class DSFileUtils {
    private static final String TAG = DSFileUtils.class.getSimpleName();

    /**
     * 通过文件路径删除目录中的所有文件
     *
     * @param path 文件路径
     * @return 删除结果
     */
    public static boolean deleteDir(String path) {
        File dir = new File(path);
        return deleteDirWithFile(dir);
    }

    /**
     * 通过文件路径删除目录中的所有文件
     *
     * @param dir
     * @return
     */
    public static boolean deleteDirWithFile(File dir) {
        // Only an existing directory is processed: files inside are deleted and subdirectories
        // recursed into. The result is just whether the directory itself was removed, which fails
        // if anything inside could not be deleted.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return false;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWithFile(file); // 递规的方式删除文件夹
        }
        return dir.delete();// 删除目录本身
    }

    /**
     * 判断路径文件是否存在
     *
     * @param path_file
     * @return
     */
    public static boolean fileIsExist(String path_file) {

        File file = new File(path_file);
        // A missing path is created as a directory tree, and the result is then whether mkdirs
        // succeeded; an existing path of any kind returns true.
        if (!file.exists()) {
            // 文件不存在,目录也不存在
            return file.mkdirs();
        }

        return true;
    }

    /**
     * 通过路径读取文件内容
     *
     * @param absolutePath 文件绝对路径
     * @return 返回结果
     */
    public static byte[] getBytesFromFile(String absolutePath) {
        byte[] result = null;

        File tmp = new File(absolutePath);
        if (!tmp.exists()) {
            Log.e(TAG, "File doesn't exist!");
            return result;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(tmp);
            // An empty file returns null rather than an empty array.
            if (fis.getChannel().size() == 0) {
                Log.d(TAG, "The FileInputStream has no content!");
                return result;
            }

            // The buffer is sized from available() and filled by a single read.
            result = new byte[fis.available()];
            fis.read(result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                // A failure while closing discards the data read and returns null.
                return null;
            }
        }

        return result;
    }

    public static String getFileSuffix(String absolutePathName) {
        if (TextUtils.isEmpty(absolutePathName)) {
            return null;
        }
        // Splits on every dot and takes the last piece, so "a/b.tar.gz" gives "gz", and a name
        // without a dot comes back whole.
        String[] _suffix = absolutePathName.split("\\.");
        if (_suffix == null || _suffix.length == 0) {
            return null;
        }
        return _suffix[_suffix.length - 1];
    }

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The extension is lowercased before lookup; the result is null when the map knows no
            // type for it.
            return mime.getMimeTypeFromExtension(extension.toLowerCase());
        }
        return null;
    }

    /**
     * 通过路径读取文件内容
     *
     * @param absolutePath 文件绝对路径
     * @return 返回结果
     */
    public static String getStringFromFile(String absolutePath) {
        byte[] temp = getBytesFromFile(absolutePath);
        if (temp == null) {
            return null;
        }

        return new String(temp, StandardCharsets.UTF_8);
    }

    public static Uri getUriFromFile(Context context, String absolutePath) {
        File file = new File(absolutePath);
        if(!file.exists()) {
            return null;
        }

        Uri fileUri = null;
        // From Android Q on, a content Uri is built through FileProvider with the authority
        // package name plus ".fileprovider", which must match a provider declared by the app; any
        // failure is logged and null is returned. Older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i(TAG, "getUriFromFile: ");
            try {
                fileUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", file);
                Log.i(TAG, "getUriFromFile: " + fileUri.toString());
            } catch (Exception e){
                Log.e(TAG,"getUriFromFile error: " + e.getMessage());
            }
        } else {
            fileUri = Uri.fromFile(file);
        }

        return  fileUri;
    }
}
