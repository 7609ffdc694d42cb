// Stand-in for the Adjust Criteo plugin (com.adjust.sdk:adjust-android-criteo, not served here):
// it puts the Criteo values it is given into the Adjust event as partner parameters.
package com.adjust.sdk.criteo;

import android.net.Uri;

import com.adjust.sdk.AdjustEvent;

import java.util.List;

public class AdjustCriteo {
    private static String hashEmail;

    public static void injectViewProductIntoEvent(AdjustEvent event, String productId) {
        event.addPartnerParameter("criteo_p", productId);
        injectOptionalParams(event);
    }

    public static void injectTransactionConfirmedIntoEvent(AdjustEvent event, List<CriteoProduct> products, String transactionId, String newCustomer) {
        StringBuilder json = new StringBuilder("[");
        for (CriteoProduct product : products) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"i\":\"").append(product.productID)
                    .append("\",\"pr\":").append(product.price)
                    .append(",\"q\":").append(product.quantity).append('}');
        }
        json.append(']');
        event.addPartnerParameter("criteo_p", Uri.encode(json.toString()));
        event.addPartnerParameter("transaction_id", transactionId);
        if (newCustomer != null) {
            event.addPartnerParameter("new_customer", newCustomer);
        }
        injectOptionalParams(event);
    }

    public static void injectHashedEmailIntoCriteoEvents(String hashEmail) {
        AdjustCriteo.hashEmail = hashEmail;
    }

    public static void injectDeeplinkIntoEvent(AdjustEvent event, Uri url) {
        if (url == null) {
            return;
        }
        event.addPartnerParameter("criteo_deeplink", url.toString());
        injectOptionalParams(event);
    }

    /**
     * Adds only the hashed email; the plugin's version also adds search dates, partner id, user
     * segment and customer id once they are set.
     */
    private static void injectOptionalParams(AdjustEvent event) {
        if (hashEmail != null) {
            event.addPartnerParameter("criteo_email_hash", hashEmail);
        }
    }
}
