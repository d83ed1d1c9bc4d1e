/*
 * Carries a response envelope: an int code, message and time strings, an error typed as Object,
 * and a list of notice entries, each a DataBean. Both the outer class and the nested DataBean are
 * plain holders whose setters store arguments as given and whose getters return them unchanged. An
 * instance is filled through setters and read through getters; only the nested class implements
 * Serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, so Java object serialization can write
 * individual DataBean entries but not the whole envelope.
 */
public class NoticeResponse {

    /**
     * Defaults to 0 until setCode runs; the class attaches no meaning to any particular value.
     */
    private int code;
    /**
     * Typed Object, so a reader must check its runtime type before use; it is null until set.
     */
    private Object error;
    private String message;
    private String time;
    /**
     * getData and setData pass this list reference straight through, so adding to or removing from
     * the returned list changes the list this object holds.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns null, not an empty list, when setData was never called, so iterating the result
     * needs a null check first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean holds no hidden reference to a NoticeResponse and can be
     * created and serialized on its own. No serialVersionUID is declared, so the runtime computes
     * one from the class structure; adding, removing or retyping a field changes that id, and
     * streams written before such a change no longer deserialize.
     */
    public static class DataBean implements Serializable {

        /**
         * This flag and the two timestamps below are typed Object and must be type-checked by the
         * reader before use.
         */
        private Object deletedFlag;
        private Object gmtCreate;
        private Object gmtModified;
        private String indexPic;
        private String indexPicThumbnail;
        private Object key;
        private int noticeCamp;
        private String noticeContent;
        private String noticeEndTime;
        private int noticeId;
        private String noticeLink;
        private String noticePic;
        private int noticePlatform;
        private String noticeStartTime;
        /**
         * Primitive boolean read through isNoticeStatus; false when never set.
         */
        private boolean noticeStatus;
        private String noticeTitle;
        private int noticeType;

        public Object getDeletedFlag() {
            return deletedFlag;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public String getIndexPic() {
            return indexPic;
        }

        public String getIndexPicThumbnail() {
            return indexPicThumbnail;
        }

        public Object getKey() {
            return key;
        }

        public int getNoticeCamp() {
            return noticeCamp;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeEndTime() {
            return noticeEndTime;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeLink() {
            return noticeLink;
        }

        public String getNoticePic() {
            return noticePic;
        }

        public int getNoticePlatform() {
            return noticePlatform;
        }

        public String getNoticeStartTime() {
            return noticeStartTime;
        }

        public boolean isNoticeStatus() {
            return noticeStatus;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setDeletedFlag(Object deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setIndexPic(String indexPic) {
            this.indexPic = indexPic;
        }

        public void setIndexPicThumbnail(String indexPicThumbnail) {
            this.indexPicThumbnail = indexPicThumbnail;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public void setNoticeCamp(int noticeCamp) {
            this.noticeCamp = noticeCamp;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeEndTime(String noticeEndTime) {
            this.noticeEndTime = noticeEndTime;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public void setNoticeLink(String noticeLink) {
            this.noticeLink = noticeLink;
        }

        public void setNoticePic(String noticePic) {
            this.noticePic = noticePic;
        }

        public void setNoticePlatform(int noticePlatform) {
            this.noticePlatform = noticePlatform;
        }

        public void setNoticeStartTime(String noticeStartTime) {
            this.noticeStartTime = noticeStartTime;
        }

        public void setNoticeStatus(boolean noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }
    }
}
