/*
 * Once the Marketing Cloud SDK reports ready, this listener stores the provider's current
 * fingerprint UUID on the SDK identity as the "FingerPrint" profile attribute.
 */
package app.notifications

import br.com.jalrelix.imoveis.notifications.providers.SalesForceNotificationProvider
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class FingerprintReadyListener(val provider: SalesForceNotificationProvider) :
    SFMCSdkReadyListener {

    override fun ready(sdk: SFMCSdk) {
        sdk.identity.setProfileAttribute("FingerPrint", provider.fingerprintRepository.getCurrentUUID())
    }
}
