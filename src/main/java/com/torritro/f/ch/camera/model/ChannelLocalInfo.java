/*
 * Holds the local record for one camera channel: device login and connection fields plus one
 * nested stream description, moved around as plain mutable values. The outer object owns a single
 * StreamInfoDTO reference. Both classes are filled only through setters and read through getters,
 * with no validation, defaults or derived values, so every field stays null until it is set. No
 * call order is enforced, and since both classes implement Serializable, Java object streams can
 * write and read an instance back as a whole graph.
 */
package com.torritro.f.ch.camera.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class structure. Adding,
 * removing or retyping a field therefore changes it, and instances serialized earlier will then be
 * rejected on deserialization with InvalidClassException. Equality is Object identity, because
 * equals and hashCode are not overridden.
 */
public class ChannelLocalInfo implements Serializable {


    /**
     * Default serialization writes every field as it is, because none is marked transient; marking
     * one transient would make it come back null after a round trip.
     */
    private String deviceId;
    private String devLoginName;
    private String devLoginPassword;
    private String p2pPort;
    /**
     * Boxed rather than int, so an unset value is null and assigning getPlatForm() to an int
     * throws NullPointerException.
     */
    private Integer platForm;
    private String salt;
    private String ability;
    private String deviceCatalog;
    private String encryptMode;
    private String sourceType;
    private String userToken;
    private String playinfo;

    /**
     * Must remain Serializable: default serialization of this object walks into it, and a
     * non-serializable value here would raise NotSerializableException.
     */
    private StreamInfoDTO streamInfo;

    public String getAbility() {
        return ability;
    }

    public String getDevLoginName() {
        return devLoginName;
    }

    public String getDevLoginPassword() {
        return devLoginPassword;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEncryptMode() {
        return encryptMode;
    }

    public String getP2pPort() {
        return p2pPort;
    }

    public Integer getPlatForm() {
        return platForm;
    }

    public String getPlayinfo() {
        return playinfo;
    }

    public String getSalt() {
        return salt;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Returns the live nested object rather than a copy, so changes made through it show up in
     * this instance.
     */
    public StreamInfoDTO getStreamInfo() {
        return streamInfo;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setDevLoginName(String devLoginName) {
        this.devLoginName = devLoginName;
    }

    public void setDevLoginPassword(String devLoginPassword) {
        this.devLoginPassword = devLoginPassword;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEncryptMode(String encryptMode) {
        this.encryptMode = encryptMode;
    }

    public void setP2pPort(String p2pPort) {
        this.p2pPort = p2pPort;
    }

    public void setPlatForm(Integer platForm) {
        this.platForm = platForm;
    }

    public void setPlayinfo(String playinfo) {
        this.playinfo = playinfo;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Stores the given reference directly, so later changes by the caller to that DTO are visible
     * here; passing null clears the stream description.
     */
    public void setStreamInfo(StreamInfoDTO streamInfoDTO) {
        this.streamInfo = streamInfoDTO;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Declared static, so it holds no hidden reference to an enclosing ChannelLocalInfo and can be
     * created and serialized on its own. Like the outer class, it is a bag of fields with no
     * checks.
     */
    public static class StreamInfoDTO implements Serializable {


        private String assistStream;
        /**
         * Boxed Integer, null until set; unbox only after a null check.
         */
        private Integer channelId;
        private String deviceType;
        /**
         * Duration and both time fields are kept as raw strings; nothing here parses them or
         * checks that endTime follows startTime.
         */
        private String duration;
        private String encrypt;
        private String endTime;
        private String owner;
        private String ownerType;
        private String project;
        private String recordId;
        private String requestType;
        private String rtspToken;
        private String skipAuth;
        private String startTime;
        private String streamAddr;
        private String streamEntryAddr;
        private String streamId;
        /**
         * A Boolean can hold null as well as true or false, so a plain if on getTimeLimit() throws
         * NullPointerException when it is unset.
         */
        private Boolean timeLimit;
        private String type;
        /**
         * Same null rule as channelId: an unset videoLimit throws NullPointerException when
         * unboxed.
         */
        private Integer videoLimit;
        private String windowNum;

        public String getAssistStream() {
            return assistStream;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDuration() {
            return duration;
        }

        public String getEncrypt() {
            return encrypt;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getOwner() {
            return owner;
        }

        public String getOwnerType() {
            return ownerType;
        }

        public String getProject() {
            return project;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRequestType() {
            return requestType;
        }

        public String getRtspToken() {
            return rtspToken;
        }

        public String getSkipAuth() {
            return skipAuth;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStreamAddr() {
            return streamAddr;
        }

        public String getStreamEntryAddr() {
            return streamEntryAddr;
        }

        public String getStreamId() {
            return streamId;
        }

        public Boolean getTimeLimit() {
            return timeLimit;
        }

        public String getType() {
            return type;
        }

        public Integer getVideoLimit() {
            return videoLimit;
        }

        public String getWindowNum() {
            return windowNum;
        }

        public void setAssistStream(String assistStream) {
            this.assistStream = assistStream;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public void setRtspToken(String rtspToken) {
            this.rtspToken = rtspToken;
        }

        public void setSkipAuth(String skipAuth) {
            this.skipAuth = skipAuth;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStreamAddr(String streamAddr) {
            this.streamAddr = streamAddr;
        }

        public void setStreamEntryAddr(String streamEntryAddr) {
            this.streamEntryAddr = streamEntryAddr;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        /**
         * Accepts null, which leaves the limit flag in its unset third state.
         */
        public void setTimeLimit(Boolean timeLimit) {
            this.timeLimit = timeLimit;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideoLimit(Integer videoLimit) {
            this.videoLimit = videoLimit;
        }

        public void setWindowNum(String windowNum) {
            this.windowNum = windowNum;
        }
    }
}
