// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud.events;

import java.util.Map;

public interface Event {
    String name();

    Map<String, ?> attributes();
}
