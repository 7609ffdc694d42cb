// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud.events;

import java.util.Map;

public class EventManager {
    /** An event with the given name and attributes, to be tracked. */
    public static Event customEvent(String name, Map<String, ?> attributes) {
        return new Event() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public Map<String, ?> attributes() {
                return attributes;
            }
        };
    }
}
