// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud.sfmcsdk;

import java.util.HashMap;
import java.util.Map;

public class Identity {
    private String profileId;
    private final Map<String, String> profileAttributes = new HashMap<>();

    public synchronized void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public synchronized void setProfileAttribute(String key, String value) {
        profileAttributes.put(key, value);
    }
}
