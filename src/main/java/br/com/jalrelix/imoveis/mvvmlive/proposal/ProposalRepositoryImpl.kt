/*
 * Turns core negotiation entities into proposal models and back. getProposal asks the get
 * interactor for the negotiations matching a listing and account, keeps only the first one, and
 * maps its contact, tenant info and first offer into a Negotiation. sendProposal goes the other
 * way: it merges listing data and the proposal info the user entered into a
 * NegotiationBodyCreation, and returns the id the create interactor assigns. The only state is the
 * two interactors passed to the constructor, and the two methods can be called in any order.
 */
package br.com.jalrelix.imoveis.mvvmlive.proposal

import com.jalderex.core.domain.entity.negotiation.ContactCreate
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.Phone
import com.jalderex.core.domain.entity.negotiation.TenantInfo
import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.GetNegotiationInteractor
import com.jalderex.proposal.model.HouseHold
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.Offer
import com.jalderex.proposal.model.TenantInfoData
import proposal.ProposalRepository
import proposal2.ProposalInfo

class ProposalRepositoryImpl(
    private val getNegotiationInteractor: GetNegotiationInteractor,
    private val createNegotiationInteractor: CreateNegotiationInteractor,
) : ProposalRepository {

    override suspend fun getProposal(
        listingId: String,
        accountId: String
    ): Negotiation? {
        // An empty results list returns null instead of throwing, so a listing with no negotiation
        // yet gives a null proposal.
        val negotiation = getNegotiationInteractor.execute(
            params = NegotiationParams(
                listingId = listingId,
                accountId = accountId,
            )
        ).results.firstOrNull() ?: return null

        val tenantInfoData = TenantInfoData(
            name = negotiation.contact.name,
            phoneNumber = negotiation.contact.phoneNumber,
            document = negotiation.contact.document,
            liveWith = negotiation.tenantInfo.liveWith,
            hasPet = negotiation.tenantInfo.pets > 0,
            moreInfoPet = negotiation.tenantInfo.petsDescription,
            moreInfo = negotiation.tenantInfo.selfCommentary
        )

        // Any offers after the first are dropped, and with no offers the mapped offer is null.
        val offer = negotiation.offers.firstOrNull()?.let {
            Offer(
                id = it.id,
                lastStatus = it.lastStatus,
                lastParentStatus = it.lastParentStatus,
                from = it.from,
                value = it.value
            )
        }

        return Negotiation(
            id = negotiation.id,
            lastParentStatus = negotiation.lastParentStatus,
            lastStatus = negotiation.lastStatus,
            tenantInfoData = tenantInfoData,
            offer = offer,
        )
    }

    override suspend fun sendProposal(listingDetail: ListingDetail, proposalInfo: ProposalInfo): Long {
        val tenantInfoData = proposalInfo.tenantInfoData
        // Holds proposalInfo.offer, whose requests and value fill the core offer built below.
        val proposalBottomSheetMapper = proposalInfo.offer

        return createNegotiationInteractor.execute(
            creation = NegotiationBodyCreation(
                advertiserId = listingDetail.advertiserId,
                contact = ContactCreate(
                    document = tenantInfoData.document,
                    name = tenantInfoData.name,
                    phoneNumber = tenantInfoData.phoneNumber,
                    email = tenantInfoData.email
                ),
                externalId = listingDetail.externalId,
                offer = com.jalderex.core.domain.entity.negotiation.Offer(
                    requests = proposalBottomSheetMapper.requests,
                    value = proposalBottomSheetMapper.value.toLong(),
                ),
                listingId = listingDetail.listingId,
                listingOrigin = listingDetail.listingOrigin,
                origin = listingDetail.listingOrigin,
                phone = Phone(
                    number = tenantInfoData.phoneNumber,
                ),
                targetValue = listingDetail.rentalPrice.toLong(),
                tenantInfo = TenantInfo(
                    adults = if (tenantInfoData.liveWith == HouseHold.ALONE.name) 1 else tenantInfoData.numberPeopleLiveWith.toLong(),
                    liveWith = tenantInfoData.liveWith,
                    pets = if (tenantInfoData.hasPet) {
                        1
                    } else {
                        0
                    },
                    petsDescription = tenantInfoData.moreInfoPet,
                    selfCommentary = tenantInfoData.moreInfo,
                    children = 0
                )
            )
        ).id
    }
}
