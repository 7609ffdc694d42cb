// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.events.Event;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.util.ArrayList;
import java.util.List;

public class MarketingCloudSdk {
    private static final MarketingCloudSdk instance = new MarketingCloudSdk();

    private final List<Event> trackedEvents = new ArrayList<>();
    private final PushMessageManager pushMessageManager = new PushMessageManager();

    /** Hands the SDK to the listener at once. */
    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(instance);
    }

    /** Records the event; nothing is sent. */
    public synchronized void track(Event event) {
        trackedEvents.add(event);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }
}
