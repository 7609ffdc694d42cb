/*
 * Shows one similar listing, taken from the "pdp" argument, as a data-bound card and routes the
 * view model's events to UI actions. onCreate runs first: it loads the listing that onCreateView
 * reads, pushes it into viewModel.currentImovel and registers the observers. Email events open the
 * lead form under request code 27, and onActivityResult uses that code to mark the listing
 * contacted. LGPD consent requests open a dialog, and LGPDConsentStateHandler handles its status
 * events, showing snackbars on this fragment when needed.
 */
package br.com.jalrelix.imoveis.mvvmlive.similarProperties

import analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog
import br.com.jalrelix.imoveis.ui.activities.FormLead
import br.com.jalrelix.imoveis.util.User
import br.com.jalrelix.imoveis.util.Util
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import app.databinding.ImovelCardBinding
import app.contacts.EvaluateAdvertiserViewModel
import app.ui.adapters.DispatchingClickListener
import listing2.ListingUtils
import org.koin.android.ext.android.inject
import storage.SharedPreferencesStore
import app.listeners.ListingDetailViewModel

class SimilarPropertiesFragment : Fragment() {

    /**
     * Null until onCreate finds a "pdp" argument. Without it, the favorite and contact actions do
     * nothing and the lead form gets a null listing extra.
     */
    var imovelBase: ImovelBase? = null
    val user: User by inject()
    /**
     * Public because PhoneCallAction sends phone leads through it.
     */
    val viewModel: ListingDetailViewModel by inject()
    private val analyticsTracking: AnalyticsTracking by inject()
    val contactTracker: AnalyticsTracker by inject()
    val favorites: SharedPreferencesStore by inject()
    private val lgpdActionRunner: LGPDActionRunner by inject()
    private val similarViewModel: EvaluateAdvertiserViewModel by inject()

    /**
     * Called with true from the openEmailEvent observer.
     */
    fun openLeadForm(onClickLead: Boolean) {
        val intent = Intent(activity, FormLead::class.java)
        intent.putExtra(
            "FORM_LEAD_LISTING_INFO_KEY",
            imovelBase?.let { ListingUtils.toListingInfo(it, null) }
        )
        // se o formulário for aberto a partir do click do botão contate-me
        intent.putExtra("onclickLead", onClickLead)
        intent.putExtra("screenSource", ScreenSource.SIMILAR_PROPERTIES_PAGE)
        // Request code 27 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 27)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes go only to super.
        if (requestCode == 27) {
            when (resultCode) {
                // Marks the same listing object contacted, then hands it back to currentImovel.
                // notifyChange follows so bound views re-read it, even though only a field of that
                // object changed.
                Activity.RESULT_OK -> {
                    Util.exibeSnackBar(R.string.message_sent_success, view)
                    imovelBase?.isContacted = true
                    viewModel.currentImovel?.run {
                        set(imovelBase)
                    }
                    viewModel.currentImovel?.notifyChange()
                }

                // Result code 2 is treated as a failure. Any other code, such as a cancel, shows
                // nothing.
                2 -> Util.exibeSnackBar(R.string.err_generico, view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("pdp")) {
                imovelBase = it.getParcelable("pdp")
            }
        }
        // Done before onCreateView so the binding's first read of the view model sees this
        // listing, or null if no argument was given.
        viewModel.currentImovel?.run {
            set(imovelBase)
        }

        // These observers use the fragment, not its view, as lifecycle owner, so they can fire
        // while no view exists. Every view access in them is therefore nullable.
        viewModel.openEmailEvent?.observe(this) {
            openLeadForm(true)
        }

        viewModel.openFavoriteEvent?.observe(this) {
            imovelBase?.let {
                // A null isFavorite counts as not favorite, so the listing is added.
                if (it.isFavorite == true)
                    viewModel.deleteFavorite(it)
                else
                    viewModel.addFavorite(it)
            }
        }

        viewModel.openContactEvent?.observe(this) {
            imovelBase?.let {
                PhoneCallAction(this, it).invoke()
            }
        }

        viewModel.closeEvent?.observe(this) {
            activity?.finish()
        }

        // The emitted value is ignored; the icon and messages follow imovelBase.isFavorite.
        // Logged-in users get the favorite animation on add and no message on removal. Guests get
        // a snackbar either way.
        viewModel.isFavorite?.observe(this) {
            if (imovelBase?.isFavorite == true) {
                context?.let {
                    view?.findViewById<ImageView>(R.id.imv_favorite)?.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.ic_favorite_filled)
                    )
                }

                if (user.isLogged()) {
                    Util.fazAnimacaoFavoritarImovel(
                        view?.findViewById(R.id.lav_animacao_favoritar)
                    )
                } else {
                    Util.exibeSnackBar(
                        R.string.txt_favorite_successfully,
                        view
                    )
                }
            } else {
                context?.let {
                    view?.findViewById<ImageView>(R.id.imv_favorite)?.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.ic_favorite_white)
                    )
                }
                if (!user.isLogged()) {
                    Util.exibeSnackBar(R.string.txt_removed_from_favorite_message, view)
                }
            }
        }

        viewModel.errorMessage?.observe(this) {
            Util.exibeSnackBar(it, view)
        }

        viewModel.isLoading?.observe(this) {
            if (it) {
                Util.exibeLoading(view?.findViewById(R.id.imv_loading))
            } else {
                Util.escondeLoading(view?.findViewById(R.id.imv_loading))
            }
        }

        viewModel.toastMessage?.observe(this) {
            val toast = Toast.makeText(
                context,
                it,
                Toast.LENGTH_LONG
            )
            toast.show()
        }

        similarViewModel.canEvaluate.observe(this) {
        }

        // Each request opens a new consent dialog. The request is passed as the handler's
        // callback, and the dialog's status events are observed with this fragment as owner.
        lgpdActionRunner.userConsentRequestedEvent.observe(this) { request ->
            with(LGPDConsentDialog()) {
                val handler = LGPDConsentStateHandler(request, this, this@SimilarPropertiesFragment)
                dialogStatusEvent.observe(this@SimilarPropertiesFragment) { handler(it) }
                show(childFragmentManager, LGPDConsentDialog::class.java.simpleName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates frag_tinder through ImovelCardBinding without attaching it, since the container
        // adds the returned root.
        val binding =
            DataBindingUtil.inflate<ImovelCardBinding>(
                inflater,
                R.layout.frag_tinder,
                container,
                false
            )
        val principalView = binding.root
        binding.viewModel = viewModel

        // A missing listing or a null flag shows the unfilled icon. With no context, the drawable
        // set below is null.
        val isFavorite = imovelBase?.isFavorite ?: false

        val favoriteView = principalView.findViewById<ImageView>(R.id.imv_favorite)
        favoriteView.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_white
                )
            }
        )

        // Starts the evaluation-availability check for the listing. Its result arrives through
        // similarViewModel.canEvaluate, which is observed in onCreate.
        imovelBase?.run {
            similarViewModel.checkEvaluationAvailability(this)
        }

        // Favorite taps go to DispatchingClickListener, given this fragment and the root view.
        favoriteView.setOnClickListener(
            DispatchingClickListener(
                this@SimilarPropertiesFragment,
                principalView
            )
        )
        return principalView
    }
}
