/*
 * When the Marketing Cloud SDK reports ready, this listener sets the SDK profile id to the UUID
 * returned by the provider's user use case.
 */
package app.notifications

import br.com.jalrelix.imoveis.notifications.providers.SalesForceNotificationProvider
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class ProfileIdReadyListener(val provider: SalesForceNotificationProvider) :
    SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        // If execute() returns null or the user's uuid is null, no profile id is set.
        provider.getUserUseCase.execute()?.uuid?.let { uuid ->
            sdk.identity.setProfileId(uuid)
        }
    }
}
