/*
 * Holds the fragment manager, four Koin-injected dependencies of the proposal module and the card
 * fragment. @JvmField exposes them as plain fields, so Java callers read them without getters.
 */
package proposalcard

import androidx.fragment.app.FragmentManager
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.jalderex.proposal.ProposalCardFragment
import integration.UserPreferencesRepository
import org.koin.java.KoinJavaComponent.inject
import proposal.ProposalRepository
import proposal.ProposalUi

/**
 * What the listing page needs to show the rental proposal card in [fragmentManager]: the proposal
 * module's dependencies, resolved on first use, and the card last shown.
 */
class ProposalCardLoader(@JvmField val fragmentManager: FragmentManager) {
    /**
     * Each inject call returns a Lazy, so Koin resolves the instance on the first read of value,
     * not when the loader is built.
     */
    @JvmField
    val proposalRepository: Lazy<ProposalRepository> = inject(ProposalRepository::class.java)

    @JvmField
    val userPreferencesRepository: Lazy<UserPreferencesRepository> = inject(UserPreferencesRepository::class.java)

    @JvmField
    val transactionResourceProvider: Lazy<ProposalUi> = inject(ProposalUi::class.java)

    @JvmField
    val localUserProfileInteractor: Lazy<LocalUserProfileInteractor> = inject(LocalUserProfileInteractor::class.java)

    /**
     * Null until a caller stores the shown card here. Nothing in the loader itself sets it.
     */
    @JvmField
    var fragment: ProposalCardFragment? = null
}
