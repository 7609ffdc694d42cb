// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
package com.salesforce.marketingcloud.sfmcsdk;

public class SFMCSdk {
    private static final SFMCSdk instance = new SFMCSdk();

    private final Identity identity = new Identity();

    /** Hands the SDK to the listener at once. */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        listener.ready(instance);
    }

    public Identity getIdentity() {
        return identity;
    }
}
