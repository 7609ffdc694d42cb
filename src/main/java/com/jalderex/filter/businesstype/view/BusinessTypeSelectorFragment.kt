/*
 * Shows a sale, rental or development tab bar and turns the pick into filter values and shared
 * selection events. newInstance loads a Koin module binding the given selection provider, which
 * supplies the starting tab and a lock flag. On view creation the starting tab is posted to the
 * view model and shown, and an observer on the view model's type keeps the local field, the
 * selected tab and the shared events in step.
 */
package com.jalderex.filter.businesstype.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.businesstype.domain.ListingType
import filters.FilterSelector
import app.inject.KoinInjector
import androidx.lifecycle.Observer
import app.filter3.BusinessTypeEvent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.selection.provider.InitialSelectionProvider
import app.resources.R
import app.filter.businesstype.BusinessTypeTabListener
import app.filter.businesstype.BusinessTypeViewModel
import app.filter.businesstype.TabSelectRunnable
import app.filter3.BusinessTypeViewModel as SharedFilterViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class BusinessTypeSelectorFragment : Fragment(), FilterSelector {
    companion object {
        const val DEFAULT_TAB = 0

        /**
         * The selector's view model reads its initial tab from the given repository.
         */
        fun newInstance(repository: InitialSelectionProvider): BusinessTypeSelectorFragment {
            // Each call loads another module whose provider factory returns this repository, so
            // the view model built afterwards reads its state from it.
            loadKoinModules(module { NewInstanceModule(repository).invoke(this) })
            return BusinessTypeSelectorFragment()
        }
    }

    /**
     * Scoped to the host activity by Koin's sharedViewModel, so other screens there can observe
     * these events.
     */
    val sharedViewModel: SharedFilterViewModel by sharedViewModel()

    val viewModel: BusinessTypeViewModel by KoinInjector.lazyInject(BusinessTypeViewModel::class.java)
    /**
     * Latest type delivered by the view model's observer; values() reads it, so before any
     * delivery it reports sale.
     */
    var businessType = BusinessType.SALE
    val resourceProvider by lazy {
        BusinessTypeResourceProvider(view)
    }

    /**
     * Goes back to tab 0, which posts sale to the view model.
     */
    override fun clear() {
        selectTab(
            i = 0
        )
    }

    /**
     * Maps a tab index to a type: 0 sale, 1 rental, 2 development, anything else posts nothing.
     * postValue delivers on the main thread later, after this call returns.
     */
    fun selectTab(i: Int) {
        viewModel.apply {
            when (i) {
                0 ->
                    businessType.postValue(BusinessType.SALE)
                1 ->
                    businessType.postValue(
                        BusinessType.RENTAL
                    )
                2 ->
                    businessType.postValue(
                        BusinessType.DEVELOPMENT
                    )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_business_type_selector,
            null,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )
        // The stored selection serves as a tab index both for the view model and for the tab bar,
        // which is selected on the UI thread.
        val tabIndex = viewModel.repository
            .resolveState().selection
        selectTab(
            i = tabIndex
        )
        businessType = BusinessType.SALE
        activity?.runOnUiThread(
            TabSelectRunnable(
                this,
                tabIndex
            )
        )
        // The value posted by selectTab above also reaches this observer, so the starting tab
        // sends a selection event too.
        viewModel
            .businessType.observe(
                viewLifecycleOwner,
                Observer { type ->
                    businessType = type
                    // The tab position is the type's ordinal; the event goes out with or without
                    // an activity.
                    activity?.runOnUiThread(TabSelectRunnable(this, type.ordinal))
                    sharedViewModel.events.postValue(BusinessTypeEvent.OnBusinessTypeSelected(type))
                }
            )

        // The tab layout's first child is its strip of tabs; when it is a LinearLayout it gets a
        // gray 2 by 1 pixel drawable as its divider.
        resourceProvider
            .tabLayout?.let { tabLayout ->
                context?.let { context ->
                    val childAt = tabLayout.getChildAt(
                        0
                    )
                    if (childAt is LinearLayout) {
                        val view =
                            GradientDrawable()
                        view.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.filter_gray_da
                            )
                        )
                        view.setSize(2, 1)
                        // 2 is LinearLayout's middle flag, so dividers appear only between tabs,
                        // inset 24 pixels at both ends.
                        childAt.showDividers = 2
                        childAt.dividerPadding = 24
                        childAt.dividerDrawable = view
                    }
                }
            }

        resourceProvider.tabLayout?.let {
            // A locked selection disables every touchable view in the bar; the listener is added
            // either way.
            if (viewModel.repository.resolveState().lockSelection) {
                val touchables = it
                    .touchables
                if (touchables != null) {
                    val iterator =
                        touchables.iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                            .isEnabled = false
                    }
                }
            }
            it.addOnTabSelectedListener(
                BusinessTypeTabListener(
                    fragment = this
                )
            )
        }
    }

    /**
     * Traced by ordinal: 0 gives sale's value with used; 1 gives the type's own value with used; 2
     * replaces business with sale's value and adds development's listing type; any other ordinal
     * leaves only business.
     */
    override fun values(): Map<String, Any?> {
        val data = mutableMapOf<String, Any?>()
        data.put(
            key = "business",
            value = businessType.value
        )
        val bType = businessType
        val i = bType.ordinal
        if (i == 0) {
            data.put(
                key = "listingType",
                value = ListingType.USED.value
            )
        } else if (i != 1) {
            if (i == 2) {
                // Developments are sent as a sale with their own listing type
                data.put(
                    key = "business",
                    value = BusinessType
                        .SALE.value
                )
                data.put(
                    key = "listingType",
                    value = ListingType.DEVELOPMENT.value
                )
            }
        } else {
            data.put(
                key = "listingType",
                value = ListingType.USED.value
            )
        }
        return data
    }

    /**
     * Module body as a function: the given provider is registered as a factory, and the view model
     * through ViewModelFactory.
     */
    class NewInstanceModule(
        val repository: InitialSelectionProvider
    ) : (Module) -> Unit {
        override fun invoke(
            obj: Module
        ) {
            obj.factory<InitialSelectionProvider>(
                definition = RepositoryFactory(
                    repository = repository
                )
            )
            obj.viewModel<BusinessTypeViewModel>(
                definition = ViewModelFactory
            )
        }
    }

    class RepositoryFactory(
        val repository: InitialSelectionProvider
    ) : (Scope, ParametersHolder) -> InitialSelectionProvider {
        override fun invoke(
            scope: Scope,
            params: ParametersHolder
        ): InitialSelectionProvider {
            return repository
        }
    }

    object ViewModelFactory : (Scope, ParametersHolder) -> BusinessTypeViewModel {
        /**
         * The repository argument is resolved from the Koin scope by its parameter type.
         */
        override fun invoke(p1: Scope, p2: ParametersHolder): BusinessTypeViewModel {
            return BusinessTypeViewModel(repository = p1.get())
        }
    }
}
