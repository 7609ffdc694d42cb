/*
 * Receives the callback fired after the user picks a target in the share chooser and logs a share
 * event. The sender's intent extras carry the listing id, business type and development-unit flag
 * under the Params names. The system adds the chosen component, whose flattened name is sent as
 * the share type.
 */
package br.com.jalrelix.imoveis.receivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.domain.ImovelMetadata
import br.com.jalrelix.imoveis.npv.analytics.ext.sendShareClickedEvent
import org.koin.java.KoinJavaComponent

class SharePropertyBroadcastReceiver : BroadcastReceiver() {

    /**
     * Extras keys are the enum constant names from toString(), so the sender must put values under
     * the same names.
     */
    enum class Params {
        BUSINESS_TYPE,
        LISTING_ID,
        IS_DEVELOPMENT_UNIT
    }

    /**
     * The tracker comes lazily from Koin, because the system builds the receiver through its
     * no-arg constructor.
     */
    private val analytics by KoinJavaComponent.inject<AnalyticsTracker>(AnalyticsTracker::class.java)

    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle = intent?.extras

        val option = bundle?.getParcelable<ComponentName>(KEY_CHOSEN_COMPONENT)

        // Without extras or a chosen component, nothing is tracked. A missing development-unit
        // flag reads as false.
        if (bundle != null && option != null) {
            ImovelBase().apply {
                listingId = bundle.getString(Params.LISTING_ID.toString())
                metadata = ImovelMetadata(
                    businessType = bundle.getString(Params.BUSINESS_TYPE.toString()),
                    isDevelopmentUnit = bundle.getBoolean(
                        Params.IS_DEVELOPMENT_UNIT.toString()
                    )
                )
            }.let { imovelResultado ->
                analytics.sendShareClickedEvent(
                    property = imovelResultado,
                    shareType = option.flattenToString()
                )
            }
        }
    }

    companion object {
        private const val KEY_CHOSEN_COMPONENT =
            Intent.EXTRA_CHOSEN_COMPONENT
    }
}
