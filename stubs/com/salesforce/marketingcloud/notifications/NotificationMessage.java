// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud.notifications;

public class NotificationMessage {
    private final String url;

    public NotificationMessage(String url) {
        this.url = url;
    }

    /** The URL the notification opens, or null. */
    public String url() {
        return url;
    }
}
