/*
 * Helpers for files in the app folder, appPath, on external storage: measuring a downloaded file,
 * copying it to the storage root, and deleting it from either place. Paths are built by plain
 * string concatenation onto rootPath or appPath, so callers pass bare file names. getFileSize is
 * the exception: it takes a URL and uses only its last segment as the name.
 */
package com.beltaren.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Read once when the class loads. It ends in a slash so that file names can be appended
     * directly.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath() + "/";

    public static final String appPath = rootPath + "drong/";

    // Size of the downloaded file in the app folder, -1 if it does not exist
    public static long getFileSize(String absFileUrl) {
        String[] strs = absFileUrl.split("/");
        String fileName = strs[strs.length - 1];
        String filePath = FileUtils.appPath + fileName;

        File fileObj = new File(filePath);
        // Results: -1 when no file exists, 0 when it exists but could not be opened or read, and
        // otherwise the byte count.
        long fileSize = -1;

        if (fileObj.exists()) {
            fileSize = 0;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(fileObj);
                // available() on a freshly opened file stream reports the bytes left, which is the
                // whole file. As an int, it cannot exceed Integer.MAX_VALUE.
                fileSize = fis.available();
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return fileSize;
    }

    public static boolean copyToRoot(String filename) {
        boolean result = false;
        InputStream inputStream;
        try {
            // Removing the old root copy first means a missing source leaves nothing at the root
            // under that name.
            deleteRootFile(filename);
            File file = new File(appPath + filename);
            if (file.exists()) {
                inputStream = new FileInputStream(appPath + filename);
                FileOutputStream fos = new FileOutputStream(rootPath + filename);
                int length = inputStream.available();
                // a zero-length buffer would never reach end of stream
                byte[] buffer = new byte[Math.max(length, 1)];
                int byteread = 0;
                int len = 0;
                while ((byteread = inputStream.read(buffer)) != -1) {
                    len += byteread;
                    System.out.println(len);
                    fos.write(buffer, 0, byteread);
                }
                inputStream.close();
                fos.close();
                fos.flush();

                // Reached only when the source existed and every read and write completed; any
                // exception leaves the result false.
                result = true;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }

        return result;
    }

    public static boolean deleteRootFile(String filename) {
        File file = new File(rootPath + filename);
        boolean result = false;
        // isFile is false for a missing path or a directory, so both return false. True reports
        // that a regular file was present, not that delete succeeded.
        if (file.isFile()) {
            file.delete();
            result = true;
        }
        file.exists();
        return result;
    }

    public static boolean deleteAppFile(String filename) {
        File file = new File(appPath + filename);
        boolean result = false;
        // Same rule as deleteRootFile, applied under appPath instead of rootPath.
        if (file.isFile()) {
            file.delete();
            result = true;
        }
        file.exists();
        return result;
    }
}
