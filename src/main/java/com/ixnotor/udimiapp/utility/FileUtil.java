/*
 * File helpers. from copies a content Uri into a temp file named like the source: it uses
 * getFileName, splitFileName, rename and copy in that order. imageFileFromBitmap writes a bitmap
 * as JPEG into the cache directory. The remaining helpers give unique timestamp names, extensions
 * and MIME types, and the size of a folder tree.
 */
package com.ixnotor.udimiapp.utility;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * EOF is the value InputStream.read returns at end of stream. Data is copied in 4096-byte
     * chunks.
     */
    private static final int EOF = -1;
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    @Nullable
    public static File from(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        String originalFileName = getFileName(context, uri);

        String[] splittedFileName = splitFileName(originalFileName);
        String fileNameWithoutExtension = splittedFileName[0];
        String fileExtension = splittedFileName[1];

        if (fileNameWithoutExtension.isEmpty() || fileExtension.isEmpty()) {
            if (inputStream != null)
                inputStream.close();
            return null;
        }

        // createTempFile throws IllegalArgumentException for prefixes shorter than three
        // characters, such as "ab" from "ab.txt". The suffix keeps its dot.
        File file = File.createTempFile(fileNameWithoutExtension, fileExtension);
        // The temp file is then given the exact original name in the temp directory, and any file
        // already there with that name is deleted first.
        file = rename(file, originalFileName);

        // Deletion on exit is registered for the renamed path, so the copy is removed when the JVM
        // ends.
        file.deleteOnExit();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (inputStream != null) {
                copy(inputStream, outputStream);
            }
        } finally {
            // The nested finally closes the output stream even if closing the input throws.
            try {
                if (inputStream != null)
                    inputStream.close();
            } finally {
                if (outputStream != null)
                    outputStream.close();
            }
        }

        return file;
    }

    @NonNull
    public static File imageFileFromBitmap(@NonNull Context context, @NonNull Bitmap bitmap,
                                           @NonNull String fileName) throws IOException {
        // The file lives in the cache directory. createNewFile does nothing if it already exists,
        // and the stream below then overwrites it.
        File bitmapImageFile = new File(context.getCacheDir(), fileName);
        bitmapImageFile.createNewFile();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole image is compressed in memory at quality 100 before it is written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100 /*quality*/, bos);
        byte[] bitmapByteArray = bos.toByteArray();

        FileOutputStream fos;
        fos = new FileOutputStream(bitmapImageFile);
        try {
            fos.write(bitmapByteArray);
            fos.flush();
        } finally {
            fos.close();
        }

        return bitmapImageFile;
    }

    @NonNull
    private static String[] splitFileName(@NonNull String fileName) {
        String name = fileName;
        String extension = "";

        // Splits at the last dot and keeps the dot on the extension, so "photo.tar.gz" gives
        // "photo.tar" and ".gz".
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }

        return new String[]{name, extension};
    }

    private static String getFileName(@NonNull Context context, Uri uri) {
        String result = null;
        // content Uris are queried for their display name, and query errors are printed. Every
        // other case falls back to the Uri path.
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            try {
                try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (result == null) {
            result = uri.getPath();
        }

        if (result != null) {
            // Keeps only the last path segment, so "/storage/x/a.jpg" gives "a.jpg".
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    @NonNull
    private static File rename(@NonNull File file, @NonNull String newName) {
        // A name that is "." or "..", or that contains a separator, is refused and the original
        // file is returned, so the result stays in the same directory.
        if (newName.equals(".") || newName.equals("..") || !new File(newName).getName().equals(newName))
            return file;
        File newFile = new File(file.getParent(), newName);
        if (!newFile.equals(file)) {
            if (newFile.exists() && newFile.delete())
                Log.d("FileUtil", "Delete old " + newName + " file");

            if (file.renameTo(newFile))
                Log.d("FileUtil", "Rename file to " + newName);
        }

        return newFile;
    }

    private static void copy(@NonNull InputStream input, @NonNull OutputStream output) throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int count = input.read(buffer);
        while (EOF != count) {
            output.write(buffer, 0, count);
            count = input.read(buffer);
        }
    }

    public static boolean checkMakeDir(File dir) {
        // Returns true only when the directory was missing and has now been created. An existing
        // directory gives false.
        return !dir.exists() && dir.mkdirs();
    }

    public static String generateUniqueFileNameWithExtension(String extension) {
        // The name is the UTC time as yyyyMMdd_HHmmss plus an optional "." and extension, so two
        // calls within the same second give the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentTimeStr = sdf.format(new Date());
        if (extension != null && !extension.isEmpty())
            currentTimeStr += "." + extension;
        return currentTimeStr;
    }

    public static String getMimeTypeFromFilePath(@NonNull String path) {
        String type = null;
        // getFileExtensionFromUrl also treats the path as a URL, so an unknown or missing
        // extension leaves the type null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static String getExtensionStrFromPath(String path) {
        return MimeTypeMap.getFileExtensionFromUrl(path);
    }

    public static long getFolderSize(File dir) {
        long size = 0;
        if (dir.isDirectory()) {
            // Sizes are summed recursively over the whole tree. requireNonNull throws if a
            // directory cannot be listed, and a path that does not exist adds 0.
            for (File file : Objects.requireNonNull(dir.listFiles())) {
                size += getFolderSize(file);
            }
        } else {
            size += dir.length();
        }
        return size;
    }
}
