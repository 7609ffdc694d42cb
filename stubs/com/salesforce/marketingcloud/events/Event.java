// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud.events;

import com.salesforce.marketingcloud.MarketingCloudSdk;

public interface Event {
    /** The tracking of an event under the obfuscated name a_2. */
    class a_2 {
        /** Tracks the event with the ready SDK. */
        public static void b(Event event, MarketingCloudSdk sdk) {
            sdk.track(event);
        }
    }
}
