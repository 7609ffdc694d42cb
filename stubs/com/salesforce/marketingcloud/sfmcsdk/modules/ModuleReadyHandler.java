// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, not served
// here). With no account or network it sends nothing: it records what it is given and delivers
// no push.
// ModuleReadyHandler holds a listener waiting for a module; a(handler, module) is the body that
// hands the ready module to it.
package com.salesforce.marketingcloud.sfmcsdk.modules;

public class ModuleReadyHandler {
    public final ModuleReadyListener listener;

    public ModuleReadyHandler(ModuleReadyListener listener) {
        this.listener = listener;
    }

    public static void a(ModuleReadyHandler handler, ModuleInterface module) {
        handler.listener.ready(module);
    }
}
