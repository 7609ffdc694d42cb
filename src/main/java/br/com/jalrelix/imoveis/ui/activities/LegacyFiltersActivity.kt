/*
 * Runs the listing search filter screen: it builds price and area range sliders, listing type
 * buttons and room-count pickers, fills them from the shared ParamsSERP state and the saved filter
 * parameters, and writes the user's choices back. onCreate wires the views and listeners, creates
 * the FilterViewModel, and then restores the transaction through selectTransaction.
 * selectTransaction reloads filter rules asynchronously and switches between the sale slider
 * (index 0..105, 30000 per step) and the rent slider (index 0..40, converted by FiltrosUtil).
 * applyFilters runs saveParams, which updates and persists ParamsSERP, saves a FilterParams built
 * from it, and finishes the screen with RESULT_OK. isRentMode and priceStep are set in
 * selectTransaction, so it must run before sale prices are restored or saved.
 */
package br.com.jalrelix.imoveis.ui.activities

import analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.dto.ParamsSERP
import br.com.jalrelix.imoveis.enums.TipoAnuncio
import br.com.jalrelix.imoveis.filter.repository.AmenitiesRepositoryImpl
import br.com.jalrelix.imoveis.refactor.filters.AutoCompleteListener
import br.com.jalrelix.imoveis.ui.view.LegacyRalviRexRadioGroup
import br.com.jalrelix.imoveis.ui.view.widget.RangeSeekBar
import br.com.jalrelix.imoveis.util.ComScoreUtil
import br.com.jalrelix.imoveis.util.FiltrosUtil
import br.com.jalrelix.imoveis.util.PrefsUtil
import br.com.jalrelix.imoveis.util.TagsUtil
import br.com.jalrelix.imoveis.util.Util
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import app.viewmodel5.ClickHandler
import com.comscore.Analytics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.interactor.amenities.AmenitiesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment
import com.jalderex.filter.autocomplete.domain.models.Config
import app.databinding.CheckBoxBinding
import app.databinding.FilterSearchBinding
import app.databinding.ListingTypeBinding
import app.databinding.PriceRangeBinding
import app.databinding.RangeFilterViews
import errors.FilterRulesErrorConsumer
import filters.FilterDescriptor
import app.filters.ErrorLogObserver
import app.filters.FiltersClickListener
import app.filters.RangeChangeListener
import app.observers.ObserverDispatcher
import app.lgpd.FilterRulesConsumer
import app.suggestions.LegacySuggestionRepository
import filter.viewmodel.FilterViewModel
import filter.viewmodel.FilterViewModelFactory
import java.util.ArrayList
import java.util.Locale
import timber.log.Timber
import org.koin.java.KoinJavaComponent

class LegacyFiltersActivity : ZapActivity(), GoogleApiClient.OnConnectionFailedListener {

    companion object {
        const val defaultFlag = 0

        /**
         * Koin lazies held in the companion, so every instance of the screen shares them; the
         * interactor is resolved on the first .value access.
         */
        val loadFilterParamsInteractor = KoinJavaComponent.inject<LoadFilterParamsInteractor>(LoadFilterParamsInteractor::class.java)
        val saveFilterParamsInteractor = KoinJavaComponent.inject<SaveFilterParamsInteractor>(SaveFilterParamsInteractor::class.java)
    }

    /**
     * Each of these is a Koin Lazy, resolved only when .value is first read, as in onCreate and
     * applyFilters.
     */
    val analyticsTracking = KoinJavaComponent.inject<AnalyticsTracking>(AnalyticsTracking::class.java)
    val searchApi = KoinJavaComponent.inject<AnalyticsTracker>(AnalyticsTracker::class.java)
    val viewModelFactory = KoinJavaComponent.inject<FilterViewModelFactory>(FilterViewModelFactory::class.java)
    val suggestionRepository = KoinJavaComponent.inject<LegacySuggestionRepository>(LegacySuggestionRepository::class.java)
    val amenitiesInteractor = KoinJavaComponent.inject<AmenitiesInteractor>(AmenitiesInteractor::class.java)
    /**
     * Assigned in onCreate after the first try block; selectTransaction reads it, so it must not
     * be called before that point.
     */
    lateinit var filterViewModel: FilterViewModel
    lateinit var amenitiesFragment: AmenitiesSelectorFragment

    private val allOptions: ArrayList<FilterRule> = ArrayList<FilterRule>()
    /**
     * The rule whose name is shown in txt_selected_type; it is taken from the saved params in
     * onCreate, can be replaced in selectFilterRule, and is added to the saved FilterParams when
     * it is not null.
     */
    var selectedFilterRule: FilterRule? = null
    /**
     * Chooses which slider and which index-to-money conversion updatePriceLabels and saveParams
     * use; selectTransaction sets it to true for action 1 and to false for actions 0 and 2.
     */
    var isRentMode: Boolean = false
    /**
     * Money value of the current minimum price thumb, rewritten on every updatePriceLabels call.
     */
    var priceValue: Int = 0
    /**
     * Money per sale-slider step: 30000 in sale mode and 300 in rent mode. It stays 0 until
     * selectTransaction runs, and the sale divisions in onCreate depend on it.
     */
    var priceStep: Int = 0

    var shortAnimDuration: Int = 0

    lateinit var typeButtons: Array<Button?>

    lateinit var priceSeekBar: RangeSeekBar<Int>
    lateinit var areaSeekBar: RangeSeekBar<Int>
    lateinit var rentPriceSeekBar: RangeSeekBar<Int>

    /**
     * Measured height of the price container for the slider that is visible, recomputed in
     * selectTransaction after the visibility swap.
     */
    var priceLayoutHeight: Int = 0
    var areaLayoutHeight: Int = 0
    // Full height of the listing type list, one row times the row count; set when the types load.
    var listHeight: Int = 0

    lateinit var bathroomsRadioGroup: LegacyRalviRexRadioGroup
    lateinit var bedroomsRadioGroup: LegacyRalviRexRadioGroup
    lateinit var parkingLotsRadioGroup: LegacyRalviRexRadioGroup

    lateinit var myLocationMenuItem: MenuItem

    var searchQuery: String? = null
    var lastRequestCode: Int = 0

    lateinit var applyFilterMenuItem: MenuItem

    lateinit var activityBinding: FilterSearchBinding
    lateinit var toolbar2: Toolbar

    lateinit var areaBinding: RangeFilterViews
    lateinit var secondaryBinding: ListingTypeBinding
    lateinit var priceBinding: PriceRangeBinding
    lateinit var videosBinding: CheckBoxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.i("Filtros:onCreate")
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        toolbar2 = activityBinding.toolbar
        bathroomsRadioGroup = findViewById(R.id.radio_group_bathrooms)
        bedroomsRadioGroup = findViewById(R.id.radio_group_bedrooms)
        parkingLotsRadioGroup = findViewById(R.id.radio_group_parking_lots)
        areaBinding = activityBinding.areaFilter
        secondaryBinding = activityBinding.listingTypeFilter
        priceBinding = activityBinding.priceFilter
        videosBinding = activityBinding.videoTourFilter


        setSupportActionBar(toolbar2)
        // setSupportActionBar was called on the line above, so the action bar exists here and the
        // !! holds.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_gray_47)

        Timber.i("Filtros:init")
        try {
            // System short animation duration, kept in a field for later use.
            shortAnimDuration = resources.getInteger(android.R.integer.config_shortAnimTime)


            // Every FiltersClickListener receives this activity plus a code (0 to 5 in this
            // method) that tells the listener which view it was attached to.
            activityBinding.clearFilterButton.setOnClickListener(FiltersClickListener(this, 0))

            // Seleção do tipo de anúncio - Venda, Aluguel, Lançamentos
            typeButtons = arrayOfNulls(3)

            var index = 0
            // touchables lists the container's touchable views in order. Every Button gets a
            // ClickHandler, and the first three Buttons fill typeButtons as 0 sale, 1 rent, 2
            // launches, the order that the when block and saveParams expect. Slots without a
            // matching Button stay null.
            for (button in activityBinding.filtersContainer.touchables) {
                if (button is Button) {
                    button.setOnClickListener(ClickHandler(this, 0))
                }
                if (button is Button && typeButtons.size > index) {
                    typeButtons[index] = button
                    index++
                }
            }

            // Faixa de preço
            priceSeekBar = RangeSeekBar(0, 105, applicationContext)
            // The sale slider runs over indexes 0..105. Index 105 means no upper limit, and any
            // other index times priceStep gives a price, for example 20 × 30000 = 600000.
            priceSeekBar.setId(R.id.price_seek_id)
            priceSeekBar.setNotifyWhileDragging(true)
            priceSeekBar.setOnRangeSeekBarChangeListener(RangeChangeListener(this, 0))


            // The rent slider runs over indexes 0..40. FiltrosUtil converts these indexes to and
            // from money, and index 40 means no upper limit.
            rentPriceSeekBar = RangeSeekBar(0, 40, applicationContext)
            rentPriceSeekBar.setId(R.id.price_seek_id_alugar)
            rentPriceSeekBar.setNotifyWhileDragging(true)
            rentPriceSeekBar.setOnRangeSeekBarChangeListener(RangeChangeListener(this, 1))

            // The order of the children matters: selectTransaction and the lines below show or
            // hide them by position, 0 for the sale slider, 1 for the rent slider and 2 for the
            // rental radio group.
            priceBinding.priceContainer.removeAllViews()
            priceBinding.priceContainer.addView(priceSeekBar, 0)
            priceBinding.priceContainer.addView(rentPriceSeekBar, 1)
            priceBinding.priceContainer.addView(priceBinding.rentalRadioGroup, 2)

            // A height of 0 keeps the price section collapsed, and sale mode is the initial state,
            // so the rent slider and the radio group start hidden.
            priceBinding.priceContainer.layoutParams.height = 0
            priceBinding.priceContainer.getChildAt(1).visibility = View.GONE
            priceBinding.priceContainer.getChildAt(2).visibility = View.GONE

            priceBinding.priceContainer.setOnClickListener(null)

            // Área
            areaSeekBar = RangeSeekBar(0, 50, applicationContext)
            // The area slider runs over indexes 0..50, 6 units per step, and index 50 means no
            // upper limit.
            areaSeekBar.setId(R.id.area_seek_id)
            areaSeekBar.setNotifyWhileDragging(true)
            areaSeekBar.setOnRangeSeekBarChangeListener(RangeChangeListener(this, 2))
            areaBinding.areaSeekBarContainer.addView(areaSeekBar)
            // Before the first layout pass getHeight is usually 0, so the container is measured
            // with unspecified specs to get a usable height. It is then collapsed to 0.
            areaLayoutHeight = areaBinding.areaSeekBarContainer.getHeight()
            if (areaLayoutHeight == 0) {
                areaBinding.areaSeekBarContainer.measure(0, 0)
                areaLayoutHeight = areaBinding.areaSeekBarContainer.measuredHeight
            }
            areaBinding.areaSeekBarContainer.layoutParams.height = 0

            // Auto completar localização
            activityBinding.autoCompleteView.setSuggestionRepository(suggestionRepository.value)
            // Autocomplete suggestions come from the injected repository, and the listener is
            // tagged with the filter screen as its source.
            activityBinding.autoCompleteView.setListener(AutoCompleteListener(ScreenSource.FILTER))
            activityBinding.autoCompleteView.setConfig(
                    Config(
                            itemListTextSize = R.dimen.cluster_text_size_large,
                            mainButtonColor = ContextCompat.getColor(this, R.color.primary)
                    )
            )

            areaBinding.areaHeaderLayout.setOnClickListener(FiltersClickListener(this, 1))
            areaBinding.areaExpandIcon.setOnClickListener(FiltersClickListener(this, 2))
            priceBinding.expandIcon.setOnClickListener(FiltersClickListener(this, 3))
            priceBinding.seekHolderLayout.setOnClickListener(FiltersClickListener(this, 4))

            activityBinding.applyFilterButton.setOnClickListener(FiltersClickListener(this, 5))
            // Amenities are edited in a fragment placed inside amenitiesContainer; saveParams
            // later reads its values() map.
            amenitiesFragment = AmenitiesSelectorFragment.newInstance(AmenitiesRepositoryImpl(amenitiesInteractor.value))
            supportFragmentManager.beginTransaction().replace(activityBinding.amenitiesContainer.id, amenitiesFragment).commit()

            // The stored video flag is read from the query map. parseBoolean accepts only "true"
            // in any case, so a missing key or any other text leaves the checkbox unchecked.
            val savedFilterParams = loadFilterParamsInteractor.value.execute()!!.toQueryMap()
            val videosStored: Boolean = if (savedFilterParams.containsKey("hasVideosOrVirtualTour")) java.lang.Boolean.parseBoolean(savedFilterParams.get("hasVideosOrVirtualTour")) else false
            videosBinding.checkBox.isChecked = videosStored
        } catch (e: Exception) {
            Timber.e(e)
        }

        filterViewModel = ViewModelProviders.of(this, viewModelFactory.value).get(FilterViewModel::class.java)
        filterViewModel.errors.observe(this, ErrorLogObserver.INSTANCE)
        // Filter list updates from the view model go to ObserverDispatcher, and errors go only to
        // the log observer.
        filterViewModel.filters.observe(this, ObserverDispatcher(this))
        Timber.i("Filtros:carregarFiltros")
        loadFilterParamsInteractor.value.execute()
        // The first rule in the saved params, if any, becomes the selected rule. Its label is
        // highlighted unless the rule is the all-listings entry.
        val filterParams = filterViewModel.loadFilterParamsInteractor.execute()
        val rules: List<FilterRule>? = filterParams?.filterRules
        val firstRule: FilterRule? = rules?.firstOrNull()
        if (firstRule != null) {
            selectedFilterRule = firstRule
            selectedFilterRule?.let {
                with(it) {
                    val selectedTypeTextView = findTextView(R.id.txt_selected_type)
                    selectedTypeTextView.text = name
                    selectedTypeTextView.isSelected = isAllListings(name).not()
                }
            }
        }

        try {

            // On the isZapFull flavour the saved transaction string decides the button: "Venda"
            // with a launch listing type gives 2, plain "Venda" gives 0, "Lancamentos" gives 2,
            // "Locacao" gives 1, and anything else gives 0. Other flavours always use rent (1) and
            // highlight no button.
            if (Util.isZapFull()) {
                when (ParamsSERP.Transacao) {
                    "Venda" -> {
                        if (ParamsSERP.tipoAnuncio == TipoAnuncio.Lancamento) {
                            typeButtons[2]!!.isSelected = true
                            selectTransaction(2)
                        } else {
                            typeButtons[0]!!.isSelected = true
                            selectTransaction(0)
                        }
                    }

                    "Lancamentos" -> {
                        typeButtons[2]!!.isSelected = true
                        selectTransaction(2)
                    }

                    "Locacao" -> {
                        typeButtons[1]!!.isSelected = true
                        selectTransaction(1)
                    }

                    else -> {
                        typeButtons[0]!!.isSelected = true
                        selectTransaction(0)
                    }
                }

            } else {
                selectTransaction(1)
            }

            // The room-count pickers are restored straight from the shared ParamsSERP values.
            bedroomsRadioGroup.selectValue(ParamsSERP.getBedrooms())
            bathroomsRadioGroup.selectValue(ParamsSERP.getBathrooms())
            parkingLotsRadioGroup.selectValue(ParamsSERP.getParkingSpaces())

            if (ParamsSERP.PrecoAluguelCondominio) {
                priceBinding.rentalRadioGroup.check(R.id.rb_preco_aluguel_condominio)
            }

            // Only positive stored prices move a thumb; 0 means no bound. In sale mode integer
            // division maps money to an index, for example 900000 / 30000 = 30, and rent values go
            // through FiltrosUtil.
            if (ParamsSERP.PrecoMin > 0) {
                if (isRentMode) {
                    rentPriceSeekBar.selectedMinValue = FiltrosUtil.getIndexFiltroAlugar(ParamsSERP.PrecoMin)
                } else {
                    priceSeekBar.selectedMinValue = ParamsSERP.PrecoMin / priceStep
                }
            }
            if (ParamsSERP.PrecoMax > 0) {
                if (isRentMode) {
                    rentPriceSeekBar.selectedMaxValue = FiltrosUtil.getIndexFiltroAlugar(ParamsSERP.PrecoMax)
                } else {
                    priceSeekBar.selectedMaxValue = ParamsSERP.PrecoMax / priceStep
                }
            }
            // A positive RentalPriceMax sets the rent slider's maximum whatever the current mode
            // is, and it runs after the PrecoMax step.
            if (ParamsSERP.RentalPriceMax > 0) {
                rentPriceSeekBar.selectedMaxValue = FiltrosUtil.getIndexFiltroAlugar(ParamsSERP.RentalPriceMax)
            }

            // The labels are refreshed once from the restored thumbs of the slider for the current
            // mode.
            if (isRentMode) {
                updatePriceLabels(rentPriceSeekBar.selectedMinValue, rentPriceSeekBar.selectedMaxValue)
            } else {
                updatePriceLabels(priceSeekBar.selectedMinValue, priceSeekBar.selectedMaxValue)
            }
            // Area is stored in units and the slider uses steps of 6, so integer division rounds
            // down: a stored 100 gives index 16, which displays as 96.
            if (ParamsSERP.AreaMin > 0) {
                areaSeekBar.selectedMinValue = ParamsSERP.AreaMin / 6
            }
            if (ParamsSERP.AreaMax > 0) {
                areaSeekBar.selectedMaxValue = ParamsSERP.AreaMax / 6
            }
            updateAreaLabels(areaSeekBar.selectedMinValue, areaSeekBar.selectedMaxValue)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    override fun onConnectionFailed(result: ConnectionResult) {
        Timber.i("Filtros:onConnectionFailed")
        Timber.d("onConnectionFailed: ConnectionResult.getErrorCode() = " + result.errorCode)

        // The failure message is shown with the numeric error code appended directly after it.
        Toast.makeText(this, getString(R.string.txt_falha_conexao) + result.errorCode,
                Toast.LENGTH_SHORT).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Timber.i("Filtros:onCreateOptionsMenu")
        // The menu is cleared before inflating so repeated calls don't duplicate items; the
        // my-location item is kept but hidden.
        menu.clear()

        menuInflater.inflate(R.menu.filter_search, menu)
        myLocationMenuItem = menu.findItem(R.id.menu_my_location)
        applyFilterMenuItem = menu.findItem(R.id.menu_apply_filter)
        myLocationMenuItem.isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.i("Filtros:onOptionsItemSelected")
        when (item.itemId) {

            android.R.id.home -> {
                Util.hideKeyboard(this)
                onBackPressed()
                return true
            }

            R.id.menu_apply_filter -> {
                applyFilters()
                return true
            }

            R.id.menu_my_location -> {
                // Verificar permissão
                if (!Util.possuiPermissaoLocalizacao(this)) {
                    // Asks for location permission with request code 2 only when it is missing.
                    // Either way the item falls through to the superclass result.
                    Util.solicitarPermissaoLocalidade(this, 2)
                }
                return super.onOptionsItemSelected(item)
            }

            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * Callback para resultados de operações iniciadas com startActivityForResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The autocomplete view receives the result first, so results of flows it started reach it
        // before the superclass handles them.
        activityBinding.autoCompleteView.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        super.onResume()
        Timber.i("Filtros:onResume")
        // comScore foreground tracking is paired with notifyExitForeground in onPause, and the
        // screen view is sent on every resume.
        Analytics.notifyEnterForeground()
        ComScoreUtil.sendView(TagsUtil.Screen.FILTROS)
    }

    override fun onPause() {
        Timber.i("Filtros:onPause")
        Analytics.notifyExitForeground()
        super.onPause()
    }

    /**
     * Case-insensitive comparison with the localized all-listings text; a null name yields false.
     */
    fun isAllListings(s: String?): Boolean {
        val allListings = getString(R.string.message_all_listings)
        return s.equals(allListings, ignoreCase = true)
    }

    /**
     * Returns the price header to its unselected "price range" title and hides every value part,
     * used when the slider covers its full range.
     */
    fun hidePriceLabels(minValueView: TextView, toValueView: TextView,
                        minView: TextView, toView: TextView, reaisToValueView: TextView) {
        minView.setText(R.string.lbl_price_range)
        minView.isSelected = false
        minValueView.visibility = View.GONE
        toView.visibility = View.GONE
        toValueView.visibility = View.GONE
        reaisToValueView.visibility = View.GONE
    }

    /**
     * Keeps the current rule if its name matches, case-sensitively, the rule of any descriptor in
     * options; descriptors without a rule are skipped. Otherwise it switches to the first option
     * whose unit type is "UnitType_NONE" and shows its name.
     */
    fun selectFilterRule(options: List<FilterDescriptor>) {
        var hasRuleSelected = false

        for (filterDescriptor in options) {
            val filterRule = filterDescriptor.filterRule ?: continue
            val rule = selectedFilterRule
            if (rule != null && rule.name.equals(filterRule.name)) {
                hasRuleSelected = true
                break
            }
        }

        if (!hasRuleSelected) {
            // Sem regra selecionada: usa a regra que abrange todos os tipos de imóvel
            selectedFilterRule = options.firstOrNull { it.filterRule?.unitType == "UnitType_NONE" }?.filterRule
            val selectedTypeTextView = findTextView(R.id.txt_selected_type)
            selectedTypeTextView.text = selectedFilterRule!!.name
            selectedTypeTextView.isSelected = isAllListings(selectedFilterRule!!.name).not()
        }
    }

    /**
     * action 0 is sale, 1 is rent and 2 is launches. Filter rules are reloaded on the IO scheduler
     * and delivered on the main thread to FilterRulesConsumer, which gets the launch flag. The
     * subscription is kept in the view model's loadDisposables.
     */
    fun selectTransaction(action: Int) {
        Timber.i("Filtros:newTransaction")
        val viewModel = filterViewModel
        val isLancamento = action == 2
        viewModel.loadDisposables.add(
                viewModel.filterRulesInteractor.execute()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(FilterRulesConsumer(viewModel, isLancamento), FilterRulesErrorConsumer(viewModel))
        )


        try {
            val tipoAnuncioCheckedButtonId: Int
            var maxPreco: Int
            val minPreco: Int

            when (action) {
                0, 2 -> {

                    // The current thumbs are read before the mode switch and written back
                    // afterwards, so the sale range survives the visibility swap.
                    minPreco = priceSeekBar.selectedMinValue
                    maxPreco = priceSeekBar.selectedMaxValue
                    priceStep = 30000


                    isRentMode = false
                    priceBinding.priceContainer.getChildAt(0).visibility = View.VISIBLE
                    priceBinding.priceContainer.getChildAt(1).visibility = View.GONE
                    priceBinding.priceContainer.getChildAt(2).visibility = View.GONE
                    // Measured after the visibility change, so the stored height covers only the
                    // sale slider.
                    priceBinding.priceContainer.measure(0, 0)
                    priceLayoutHeight = priceBinding.priceContainer.measuredHeight

                    priceSeekBar.selectedMinValue = minPreco
                    priceSeekBar.selectedMaxValue = maxPreco
                    updatePriceLabels(minPreco, maxPreco)

                    // A nonzero height means the section is open. Calling the header's click
                    // listener then runs the same handling as a user tap while the layout changes.
                    if (priceBinding.priceContainer.layoutParams.height != 0) {
                        priceBinding.seekHolderLayout.callOnClick()
                    }

                }

                else -> {

                    // The radio selection is read and checked again so the rental price choice is
                    // kept when the rent views become visible.
                    tipoAnuncioCheckedButtonId = priceBinding.rentalRadioGroup.checkedRadioButtonId
                    minPreco = rentPriceSeekBar.selectedMinValue
                    maxPreco = rentPriceSeekBar.selectedMaxValue
                    // Rent labels and rent saving use FiltrosUtil instead, so this step serves
                    // only the sale-mode divisions in onCreate and saveParams.
                    priceStep = 300


                    isRentMode = true
                    priceBinding.rentalRadioGroup.check(tipoAnuncioCheckedButtonId)
                    priceBinding.priceContainer.getChildAt(1).visibility = View.VISIBLE
                    priceBinding.priceContainer.getChildAt(2).visibility = View.VISIBLE
                    priceBinding.priceContainer.getChildAt(0).visibility = View.GONE
                    // Measured with the rent slider and the radio group visible, so the height
                    // includes both.
                    priceBinding.priceContainer.measure(0, 0)
                    priceLayoutHeight = priceBinding.priceContainer.measuredHeight


                    rentPriceSeekBar.selectedMinValue = minPreco
                    rentPriceSeekBar.selectedMaxValue = maxPreco
                    updatePriceLabels(minPreco, maxPreco)

                    if (priceBinding.priceContainer.layoutParams.height != 0) {
                        priceBinding.seekHolderLayout.callOnClick()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Altera os valores exibidos para o range de área.
     *
     * @param minArea         Valor mínimo para área
     * @param maxArea         Valor máximo para área
     */
    fun updateAreaLabels(
            minArea: Int,
            maxArea: Int,
    ) {
        Timber.i("Filtros:rangeAreaChanged")
        try {

            // An index becomes an area by multiplying by 6, for example 10 gives 60.
            val minAreaValue: Int = minArea * 6
            val maxAreaValue: Int = maxArea * 6

            // Configurações gerais
            areaBinding.areaFromLabel.visibility = View.VISIBLE
            // Range não selecionado
            if (minArea == 0 && maxArea == 50) {
                areaBinding.areaFromLabel.text = getString(R.string.title_min_area)
                areaBinding.areaFromLabel.isSelected = false
                areaBinding.areaToLabel.visibility = View.GONE
                areaBinding.areaToSeparator.visibility = View.GONE
                areaBinding.areaMinValue.visibility = View.GONE
                areaBinding.areaMaxValue.visibility = View.GONE
                return
            }

            // Pelo menos uma ponta selecionada
            areaBinding.areaFromLabel.setText(R.string.lbl_de)

            // A zero minimum hides the "from" label and the minimum value, leaving only the upper
            // bound visible.
            if (minArea == 0) {
                areaBinding.areaFromLabel.visibility = View.GONE
                areaBinding.areaMinValue.visibility = View.GONE
            } else {
                areaBinding.areaFromLabel.visibility = View.VISIBLE
                areaBinding.areaMinValue.visibility = View.VISIBLE
                areaBinding.areaMinValue.text = String.format(Locale.getDefault(), "%,d", minAreaValue)
            }

            // A maximum at index 50 means no upper bound, so the label changes to the "a partir
            // de" text with only the minimum value after it.
            if (maxArea == 50) {
                // limite máximo selecionado
                areaBinding.areaToLabel.visibility = View.GONE
                areaBinding.areaMaxValue.visibility = View.GONE
                areaBinding.areaFromLabel.setText(R.string.lbl_a_partir_de)
                areaBinding.areaFromLabel.isSelected = true
            } else {
                // limite máximo não selecionado
                areaBinding.areaToLabel.visibility = View.VISIBLE
                areaBinding.areaToSeparator.visibility = View.VISIBLE
                areaBinding.areaMaxValue.visibility = View.VISIBLE
                areaBinding.areaMaxValue.text = String.format(Locale.getDefault(), "%,d", maxAreaValue)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Altera os valores exibidos para o range de preço.
     *
     * @param minPrice       Valor mínimo para preço
     * @param maxPrice       Valor máximo para preço
     */
    fun updatePriceLabels(
            minPrice: Int, maxPrice: Int
    ) {
        Timber.i("Filtros:rangePriceChanged")
        try {

            val maxPriceScreen: Int
            val minPriceScreen: Int
            val maxPriceValue: Int

            // The screen limits match the slider ranges (0..40 for rent, 0..105 for sale) and are
            // used only to detect an untouched full range.
            if (isRentMode) {
                minPriceScreen = 0
                maxPriceScreen = 40

                // priceValue is shared with sale mode, so the rent amount is recomputed each time.
                priceValue = FiltrosUtil.getValorFiltroAlugar(minPrice)
                maxPriceValue = FiltrosUtil.getValorFiltroAlugar(maxPrice)
            } else {
                maxPriceScreen = 105
                minPriceScreen = 0
                // In sale mode money is the index times priceStep, for example index 10 gives
                // 300000 and index 20 gives 600000.
                priceValue = minPrice * priceStep
                maxPriceValue = priceStep * maxPrice
            }

            val priceMinValueView = findTextView(R.id.tvMinValue)
            val priceMaxValueView = findTextView(R.id.tvToValue)
            val priceFromLabelView = findTextView(R.id.tvMin)
            val priceToLabelView = findTextView(R.id.tvTo)
            val reaisLabel = findTextView(R.id.tvReaisToValue)

            priceFromLabelView.visibility = View.VISIBLE

            // Range não selecionado
            if (!isRentMode && (minPrice == minPriceScreen && maxPrice == maxPriceScreen)) {
                hidePriceLabels(priceMinValueView, priceMaxValueView, priceFromLabelView, priceToLabelView, reaisLabel)
                return
            }

            if (isRentMode && (minPrice == minPriceScreen && maxPrice == maxPriceScreen)) {
                hidePriceLabels(priceMinValueView, priceMaxValueView, priceFromLabelView, priceToLabelView, reaisLabel)
                return
            }

            // Pelo menos uma ponta selecionada
            priceFromLabelView.setText(R.string.lbl_de)
            priceFromLabelView.isSelected = true

            // TextView "de"
            if (minPrice == 0) {
                priceFromLabelView.visibility = View.GONE
                priceMinValueView.visibility = View.GONE
            } else {
                priceFromLabelView.visibility = View.VISIBLE
                priceMinValueView.visibility = View.VISIBLE
                // Formatted with the default locale's grouping separators, for example 300000 may
                // show as 300,000.
                priceMinValueView.text = String.format(Locale.getDefault(), "%,d", priceValue)
            }

            // A maximum at the top index means no upper bound, so only "a partir de" plus the
            // minimum value remains.
            if (maxPrice == maxPriceScreen) {
                // Limite máximo selecionado
                priceToLabelView.visibility = View.GONE
                priceMaxValueView.visibility = View.GONE
                reaisLabel.visibility = View.GONE
                priceFromLabelView.setText(R.string.lbl_a_partir_de)
            } else {
                // Limite máximo não selecionado
                priceToLabelView.visibility = View.VISIBLE
                priceMaxValueView.visibility = View.VISIBLE
                priceMaxValueView.text = String.format(Locale.getDefault(), "%,d", maxPriceValue)
                reaisLabel.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Salva os parâmetros atualmente selecionados na UI.
     */
    fun saveParams() {
        Timber.i("Filtros:salvarParametros")
        try {
            var tmp: Int

            // Defaults to all listing types; only a selected launches button turns it into
            // Lancamento.
            ParamsSERP.tipoAnuncio = TipoAnuncio.Todos

            // The isZapAluguel flavour always saves rent and skips the preference write. Otherwise
            // sale and launches both save "Venda", and when no button is selected the previous
            // transaction is kept.
            if (Util.isZapAluguel()) {
                ParamsSERP.Transacao = "Locacao"
            } else {
                if (typeButtons[0]!!.isSelected || typeButtons[2]!!.isSelected) {
                    ParamsSERP.Transacao = "Venda"
                } else if (typeButtons[1]!!.isSelected) {
                    ParamsSERP.Transacao = "Locacao"
                }
                PrefsUtil.gravar("Transacao", ParamsSERP.Transacao)
                if (typeButtons[2]!!.isSelected) {
                    ParamsSERP.tipoAnuncio = TipoAnuncio.Lancamento
                }
            }
            ParamsSERP.setBedrooms(bedroomsRadioGroup.selectedValue)
            ParamsSERP.setBathrooms(bathroomsRadioGroup.selectedValue)
            ParamsSERP.setParkingSpaces(parkingLotsRadioGroup.selectedValue)
            if (!isRentMode) {
                // The top index 105 is stored as 0, meaning no upper limit. Otherwise the index
                // times priceStep is stored, for example 20 × 30000 = 600000.
                if (priceSeekBar.selectedMaxValue == 105) {
                    ParamsSERP.PrecoMax = 0
                } else {
                    ParamsSERP.PrecoMax = priceSeekBar.selectedMaxValue * priceStep
                }
                tmp = priceSeekBar.selectedMinValue * priceStep
                ParamsSERP.PrecoMin = tmp
            } else {
                // The rental radio choice is saved as a flag, and RentalPriceMax is cleared when
                // that option is not checked.
                val isMonthlyPrice = priceBinding.rentalRadioGroup.checkedRadioButtonId == R.id.rb_preco_aluguel_condominio
                ParamsSERP.PrecoAluguelCondominio = isMonthlyPrice
                if (!isMonthlyPrice) {
                    ParamsSERP.RentalPriceMax = 0
                }

                // Index 40 is stored as 0 (no limit); other indexes are converted to money by
                // FiltrosUtil.
                if (rentPriceSeekBar.selectedMaxValue == 40) {
                    ParamsSERP.PrecoMax = 0
                } else {
                    ParamsSERP.PrecoMax = FiltrosUtil.getValorFiltroAlugar(rentPriceSeekBar.selectedMaxValue)
                }
                tmp = FiltrosUtil.getValorFiltroAlugar(rentPriceSeekBar.selectedMinValue)
                ParamsSERP.PrecoMin = tmp
            }
            // Index 50 is stored as 0 (no limit); otherwise the index times 6 is stored, for
            // example 20 gives 120.
            if (areaSeekBar.selectedMaxValue == 50) {
                ParamsSERP.AreaMax = 0
            } else {
                ParamsSERP.AreaMax = areaSeekBar.selectedMaxValue * 6
            }
            tmp = areaSeekBar.selectedMinValue * 6
            ParamsSERP.AreaMin = tmp
            // Resetar localização ao salvar novos parâmetros.
            if (searchQuery != null && searchQuery!!.equals("")) {
                ParamsSERP.pertoDeMim = false
                ParamsSERP.geocode = null
            } else {
                ParamsSERP.pertoDeMim = false
            }
            // Results restart at page 1 before the shared state is saved.
            ParamsSERP.Pagina = 1
            ParamsSERP.Save()
        } catch (nfe: NumberFormatException) {
            Timber.e(nfe)
        }

        // The FilterParams starts from the ParamsSERP state just saved, then adds the video flag
        // and the selected rule when it is not null.
        val paramsBuilder = FilterParams.Builder(ParamsSERP.toFilterParams())
        paramsBuilder.withVideosOrVirtualTour(videosBinding.checkBox.isChecked)

        selectedFilterRule?.let { paramsBuilder.withFilterRule(it) }

        // The fragment's map holds a comma-joined "amenities" string and a free-text "q" entry.
        // Empty trailing pieces are dropped, so "pool,gym," gives [pool, gym] and an empty string
        // gives an empty list.
        val amenitiesValue = amenitiesFragment.values() as LinkedHashMap<String, Any>

        val amenities = amenitiesValue["amenities"] as String?
        val featured = amenitiesValue["q"] as String?


        paramsBuilder.withAmenities(if (amenities != null) listOf(*amenities.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) else ArrayList())

        if (featured != null) {
            paramsBuilder.withQuery(featured)
        }

        val params: FilterParams = paramsBuilder.build()

        // The saved params are the ones onCreate reads back through loadFilterParamsInteractor.
        saveFilterParamsInteractor.value.execute(params)
    }

    fun applyFilters() {
        Timber.i("Filtros:aplicar")
        // Saving comes before setResult and finish, so the caller sees RESULT_OK only after
        // ParamsSERP and the filter params have been stored.
        saveParams()
        setResult(Activity.RESULT_OK)
        analyticsTracking.value.userVisitSFilterApplied()

        finish()
    }
}
