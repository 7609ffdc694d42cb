/*
 * Supplies the configs for two filter checkboxes, each reading its checked state from the saved
 * filter params and its labels from a resource provider. The video and virtual-tour item stores
 * true or false under its key. The warranty item stores the string zapway or an empty string under
 * warranties, and it is tied to the rental business type.
 */
package app.filter2

import app.filter.config.CheckableItemConfigProvider
import com.jalderex.core.domain.entity.filters.extensions.hasVideosOrVirtualTour
import com.jalderex.core.domain.entity.filters.extensions.isZapWayChecked
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.checkableitem.domain.models.CheckableItemConfig
import com.jalderex.filter.checkableitem.domain.models.CheckedValues
import dalnera.VideoDalneRa
import dalnera.ZapwayLabels

internal class CheckableItemProvider(
    private val loadFilterParams: LoadFilterParamsInteractor,
    private val resourceProvider: VideoDalneRa
) : CheckableItemConfigProvider {

    override fun getConfig(): CheckableItemConfig {
        val filterParams = loadFilterParams.execute()
        // Missing params leave the box unchecked; subtitle is null, so only the text and the bold
        // text are set.
        return CheckableItemConfig(
            orchestratorKey = "hasVideosOrVirtualTour",
            checkedValues = CheckedValues(true, false),
            text = resourceProvider.getDescription(),
            subtitle = null,
            isChecked = filterParams?.hasVideosOrVirtualTour() ?: false,
            textBold = resourceProvider.getBoldDescription(),
            shouldObserverBusinessType = null
        )
    }
}

internal class WarrantyCheckableItemProvider(
    private val zapWayResourceProvider: ZapwayLabels,
    private val loadFilterParams: LoadFilterParamsInteractor
) : CheckableItemConfigProvider {

    override fun getConfig(): CheckableItemConfig {
        val filterParams = loadFilterParams.execute()
        // shouldObserverBusinessType is RENTAL here, while the video item passes null.
        return CheckableItemConfig(
            orchestratorKey = "warranties",
            checkedValues = CheckedValues("zapway", ""),
            text = zapWayResourceProvider.getDescription(),
            subtitle = zapWayResourceProvider.getSubtitle(),
            isChecked = filterParams?.isZapWayChecked() ?: false,
            textBold = zapWayResourceProvider.getBoldDescription(),
            shouldObserverBusinessType = BusinessType.RENTAL
        )
    }
}
