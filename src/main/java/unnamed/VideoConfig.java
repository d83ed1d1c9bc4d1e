package unnamed;

/**
 * The video device currently opened, shared between the device list and the player screens.
 */
public class VideoConfig {
    public static String verifyCode;
    public static String deviceSerial;
    public static int channelNo;
    public static String deviceNumber;
}
