// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi;

/** The SDK's named values. */
public class EZConstants {
    /** What a live-view player reports to the handler the app set. */
    public static class EZRealPlayConstants {
        public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
        public static final int MSG_REALPLAY_PLAY_FAIL = 103;
        public static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
        public static final int MSG_REALPLAY_VOICETALK_FAIL = 114;
        public static final int MSG_REALPLAY_VOICETALK_STOP = 115;
    }

    /** What a playback player reports to the handler the app set. */
    public static class EZPlaybackConstants {
        public static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
        public static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;
    }

    public enum EZPTZCommand {
        EZPTZCommandLeft, EZPTZCommandRight, EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandZoomIn, EZPTZCommandZoomOut
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0), VIDEO_LEVEL_BALANCED(1), VIDEO_LEVEL_HD(2), VIDEO_LEVEL_SUPERCLEAR(3);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1(1), EZ_PLAYBACK_RATE_4(4), EZ_PLAYBACK_RATE_8(8), EZ_PLAYBACK_RATE_4_1(-4), EZ_PLAYBACK_RATE_8_1(-8);

        private final int speed;

        EZPlaybackRate(int speed) {
            this.speed = speed;
        }

        public int getSpeed() {
            return speed;
        }
    }

    public enum EZTalkbackCapability {
        EZTalkbackNoSupport, EZTalkbackFullDuplex, EZTalkbackHalfDuplex
    }

    public enum EZVideoRecordType {
        ALL, DEVICE_RECORD, CLOUD_RECORD
    }

    public enum EZFecCorrectType {
        EZ_FEC_CORRECT_NONE, EZ_FEC_CORRECT_PTZ, EZ_FEC_CORRECT_180, EZ_FEC_CORRECT_360, EZ_FEC_CORRECT_LAT,
        EZ_FEC_CORRECT_4PTZ, EZ_FEC_CORRECT_5PTZ, EZ_FEC_CORRECT_FULL5PTZ, EZ_FEC_CORRECT_ARC_HOR, EZ_FEC_CORRECT_ARC_VER,
        EZ_FEC_CORRECT_WIDEANGLE, EZ_FEC_CORRECT_CYC, EZ_FEC_CORRECT_FISH
    }

    public enum EZFecPlaceType {
        EZ_FEC_PLACE_NONE, EZ_FEC_PLACE_WALL, EZ_FEC_PLACE_FLOOR, EZ_FEC_PLACE_CEILING
    }
}
