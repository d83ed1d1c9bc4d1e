// Stand-in for the Baidu push SDK (com.baidu.android.pushservice, not served here): only what the app calls.
package com.baidu.android.pushservice;

/** How a push notification is shown: its channel, flags, defaults and icon. */
public class BasicPushNotificationBuilder {
    protected String channelId;
    protected String channelName;
    protected int notificationFlags;
    protected int notificationDefaults;
    protected int statusbarIcon;

    public BasicPushNotificationBuilder() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setNotificationFlags(int flags) {
        notificationFlags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        notificationDefaults = defaults;
    }

    public void setStatusbarIcon(int icon) {
        statusbarIcon = icon;
    }
}
