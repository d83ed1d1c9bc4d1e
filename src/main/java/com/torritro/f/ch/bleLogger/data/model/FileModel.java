/*
 * Holds one exported file's name, byte size and path exactly as given at construction. Only the
 * date is read from disk, and it is read again on every call.
 */
package com.torritro.f.ch.bleLogger.data.model;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 导出文件列表中的一个文件
 */
public class FileModel {

    private final String name;
    private final long size;
    private final String path;

    public FileModel(String name, long size, String path) {
        this.name = name;
        this.size = size;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    /**
     * 文件修改时间（yyyy-MM-dd HH:mm:ss）
     */
    public String getCreateDate() {
        // The date is the file's last-modified time, not its creation time. For a path with no
        // file, lastModified returns 0, so the text shows the epoch in the device's time zone. A
        // new formatter is built per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(new File(path).lastModified()));
    }
}
