// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
// WhenReadyHandler holds a listener waiting for the SDK; a(handler, sdk) is the body that hands
// the ready SDK to it.
package com.salesforce.marketingcloud.sfmcsdk;

public class WhenReadyHandler {
    public final SFMCSdkReadyListener listener;

    public WhenReadyHandler(SFMCSdkReadyListener listener) {
        this.listener = listener;
    }

    public static void a(WhenReadyHandler handler, SFMCSdk sdk) {
        handler.listener.ready(sdk);
    }
}
