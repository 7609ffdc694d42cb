// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.events.Event;

import java.util.ArrayList;
import java.util.List;

public class MarketingCloudSdk implements com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface {
    private static final MarketingCloudSdk instance = new MarketingCloudSdk();

    private final List<Event> trackedEvents = new ArrayList<>();

    /** Hands the SDK to the listener at once. */
    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(instance);
    }

    /** Records the event; nothing is sent. */
    public synchronized void track(Event event) {
        trackedEvents.add(event);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }
}
