/*
 * Pairs an offer with the tenant information sent with it.
 */
package proposal2

import com.jalderex.proposal.model.TenantInfoData

data class ProposalInfo(val offer: OfferProposal, val tenantInfoData: TenantInfoData)
