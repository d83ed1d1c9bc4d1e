/*
 * Describes a stored PDF report by id, file name, creation time and type, and sorts reports by
 * file name. The creation time is parsed from text in the fixed pattern
 * year-month-day-hour-minute-second joined by dashes, and toString formats it back the same way.
 */
package com.torritro.f.ch.bleLogger.main.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PdfFile implements Comparable<PdfFile> {

    private static final SimpleDateFormat MY_SDF = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private String id;
    private String fileName;
    private Date createTime;
    private String type;

    /**
     * Throws ParseException, declared here as Exception, when mDate does not match the pattern, so
     * no object is created for a badly formatted date.
     */
    public PdfFile(String id, String fileName, String mDate, String mType) throws Exception {
        this.id = id;
        this.fileName = fileName;
        this.createTime = new Date(MY_SDF.parse(mDate).getTime());
        this.type = mType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Id, name and formatted time are joined with underscores, but type is appended with no
        // separator.
        return id + "_" + fileName + "_" + MY_SDF.format(createTime) + type;
    }

    @Override
    public int compareTo(PdfFile o) {
        // Plain case-sensitive String ordering of file names, so "B.pdf" sorts before "a.pdf". A
        // null file name throws NullPointerException.
        return getFileName().compareTo(o.getFileName());
    }
}
