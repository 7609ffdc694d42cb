/*
 * Translates a construction-status key into a LegacyConstructionStatus, using a fixed lookup table
 * with a glossary-text fallback.
 */
package br.com.jalrelix.imoveis.npv

import androidx.compose.runtime.internal.StabilityInferred
import br.com.jalrelix.imoveis.npv.entities.LegacyConstructionStatus
import br.com.jalrelix.imoveis.npv.enums.ConstructionStatus
import com.jalderex.core.domain.entity.glossary.GenericItem

@StabilityInferred(parameters = 0)
object ConstructionStatusMapper {

    // Maps construction status keys to their legacy status; unknown keys fall back to the item's singular term.
    private val mapConstructionStatus = mapOf(
        "ConstructionStatus_NONE" to LegacyConstructionStatus(
            status = ConstructionStatus.PRONTO_PRA_MORAR.status,
            description = ConstructionStatus.PRONTO_PRA_MORAR.description
        ),
        "BUILT" to LegacyConstructionStatus(
            status = ConstructionStatus.PRONTO_PRA_MORAR.status,
            description = ConstructionStatus.PRONTO_PRA_MORAR.description
        ),
        "PLAN_ONLY" to LegacyConstructionStatus(
            status = ConstructionStatus.NA_PLANTA.status,
            description = ConstructionStatus.NA_PLANTA.description
        ),
        "UNDER_CONSTRUCTION" to LegacyConstructionStatus(
            status = ConstructionStatus.EM_OBRAS.status,
            description = ConstructionStatus.EM_OBRAS.description
        )
    )

    /**
     * Only status.first is looked up, so for a known key status.second is ignored:
     * ("UNDER_CONSTRUCTION", any item) gives EM_OBRAS. "ConstructionStatus_NONE" and "BUILT" both
     * give PRONTO_PRA_MORAR. An unknown key gets an empty status, and also an empty description
     * when the item or its singular is null.
     */
    fun toLegacyConstructionStatus(status: Pair<String, GenericItem?>): LegacyConstructionStatus {
        return mapConstructionStatus[status.first] ?: LegacyConstructionStatus(
            status = "",
            description = status.second?.singular ?: ""
        )
    }
}
