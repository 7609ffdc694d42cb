// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class PushMessageManager {
    private final List<RemoteMessage> handledMessages = new ArrayList<>();
    private String pushToken;

    /** A Marketing Cloud push carries "_sid" = "SFMC" in its data. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return "SFMC".equals(message.getData().get("_sid"));
    }

    /** Records the message; no notification is shown. */
    public synchronized boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        handledMessages.add(message);
        return true;
    }

    public synchronized void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public synchronized String getPushToken() {
        return pushToken;
    }
}
