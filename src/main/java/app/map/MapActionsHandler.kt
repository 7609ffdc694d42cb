/*
 * Carries out the map screen's callbacks on the MapFragment it holds: the location permission
 * check and retry, miniFichaContainer's visibility, opening the filter screen, and the draw-search
 * button. Each callback reads or changes state kept on the fragment or its DrawSearch. The
 * fragment's binding and drawSearch must therefore be set before the callbacks that force-unwrap
 * them run. The draw-search callback works as a small state machine on DrawSearch.state: it moves
 * between drawing and idle, and resets the search polygon when a drawing is left.
 */
package app.map

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.logging3.AppLog
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.filter.view.FilterActivity
import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment
import br.com.jalrelix.imoveis.mvvmlive.map.drawsearch.DrawSearch
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.util.LocalizacaoDispositivo
import br.com.jalrelix.imoveis.util.Util
import drawsearch.MapFragmentAnimationListener

/**
 * Handler for the actions performed by the map fragment.
 */
class MapActionsHandler(
    val mapFragment: MapFragment
) : MapStateCallback {

    /**
     * Goes to the device location when the permission is granted, otherwise shows the permission view.
     */
    override fun onLoadStarted() {
        if (Util.possuiPermissaoLocalizacao(mapFragment.activity)) {
            AppLog.forest.info("MapFragment:irParaMinhaLocalizacao")
            LocalizacaoDispositivo(mapFragment.activity).obter(mapFragment)
        } else {
            // binding is force-unwrapped, so this branch throws a NullPointerException if it runs
            // while the fragment's binding is null.
            val binding = mapFragment.binding!!
            val miniFichaContainer = binding.miniFichaContainer
            miniFichaContainer.visibility = View.VISIBLE
        }
    }

    override fun onLoadFinished() {
        val binding = mapFragment.binding!!
        val miniFichaContainer = binding.miniFichaContainer
        miniFichaContainer.visibility = View.GONE
    }

    /**
     * Asks for the location permission again, or opens the settings when it can no longer be asked.
     */
    override fun onRetry() {
        val activityContext = mapFragment.activity
        if (Util.showRationale(activityContext)) {
            Util.solicitarPermissaoLocalidade(mapFragment.activity, 1)
        } else {
            Util.abrirConfiguracoes()
        }
    }

    /**
     * Opens the filter screen using the current viewport.
     */
    override fun onCleared() {
        // Nothing happens while the fragment has no context.
        mapFragment.context?.let { context ->
            mapFragment.remoteConfig.currentValues()
            .isEnabled(RemoteConfig.Key.FILTER_REFACTOR_ENABLED)
            val intent = FilterActivity.createIntent(context)
            mapFragment.analyticsTracking.buttonFilterClicked()
            // The extra is added after createIntent, so the filter screen receives
            // USE_VIEWPORT_PARAMETERS = true. Request code 33 routes the returned result to this
            // fragment's onActivityResult.
            intent.putExtra("USE_VIEWPORT_PARAMETERS", true)
            mapFragment.startActivityForResult(intent, 33)
        }
    }

    /**
     * Toggles the draw search: starts drawing when idle, otherwise cancels or finishes the drawing.
     */
    override fun onDismiss() {
        val drawSearch = mapFragment.drawSearch!!
        val idleState = DrawSearch.DrawState.IDLE
        AppLog.forest.info("DrawSerch:onDrawClick")
        // Dispatch uses the state's ordinal, not the constant. Any ordinal other than 0, 1 or 2
        // does nothing, and in case 0 a finished drawing also turns the tap into a no-op.
        when (drawSearch.state.ordinal) {
            0 -> if (!drawSearch.drawingFinished) {
                AppLog.forest.info("DrawSerch:activateDrawing")
                // The tooltip is shown only while tooltipShown is false; this method never sets
                // it.
                if (!drawSearch.tooltipShown) {
                    val tooltipText = drawSearch.activity.getString(R.string.txt_draw_tooltip)
                    AppLog.forest.info("MapaFragment:showDrawTooltip")
                    val tooltipBinding = drawSearch.mapBinding
                    if (tooltipBinding.leftTriangle == null || tooltipBinding.priceText == null) {
                        AppLog.forest.info("MapaFragment:initTooltips")
                        drawSearch.mapBinding.rightTriangle.setFillColor(R.color.transparent_seventy_black)
                        drawSearch.mapBinding.leftTriangle.setFillColor(R.color.transparent_seventy_black)
                        drawSearch.mapBinding.subtitleText.setBackgroundResource(R.drawable.rounded_corner_black)
                        drawSearch.mapBinding.priceText.setBackgroundResource(R.drawable.rounded_corner_black)
                    }
                    if (drawSearch.tooltipAnimator == null) {
                        drawSearch.tooltipAnimator = AnimatorSet()
                    }
                    // A set that is still pending or running is ended and replaced, so a new fade
                    // never starts while the previous one is in progress.
                    if (drawSearch.tooltipAnimator.isStarted || drawSearch.tooltipAnimator.isRunning) {
                        drawSearch.tooltipAnimator.end()
                        drawSearch.tooltipAnimator = AnimatorSet()
                    }
                    drawSearch.mapBinding.priceText.text = tooltipText
                    drawSearch.mapBinding.leftTriangle.alpha = 1.0f
                    drawSearch.mapBinding.priceText.alpha = 1.0f
                    drawSearch.mapBinding.leftTriangle.visibility = View.VISIBLE
                    drawSearch.mapBinding.priceText.visibility = View.VISIBLE
                    drawSearch.tooltipAnimator.playTogether(
                        ObjectAnimator.ofFloat(drawSearch.mapBinding.leftTriangle, View.ALPHA, 0.0f),
                        ObjectAnimator.ofFloat(drawSearch.mapBinding.priceText, View.ALPHA, 0.0f)
                    )
                    // Worked timing: after start() the tooltip stays fully opaque for 5000 ms,
                    // then both views fade from alpha 1 to 0 over 200 ms, finishing 5200 ms after
                    // the tap.
                    drawSearch.tooltipAnimator.setStartDelay(5000L)
                    drawSearch.tooltipAnimator.setDuration(200L)
                    drawSearch.tooltipAnimator.addListener(MapFragmentAnimationListener(drawSearch))
                    drawSearch.tooltipAnimator.start()
                }
                drawSearch.googleMap?.clear()
                drawSearch.setMapGesturesEnabled(false)
                drawSearch.setDrawingButtonActive(true)
                drawSearch.state = DrawSearch.DrawState.ACTIVE
            }
            1 -> {
                AppLog.forest.info("DrawSerch:cancelDrawing")
                drawSearch.clearDrawing()
                drawSearch.state = idleState
                drawSearch.setMapGesturesEnabled(true)
                // Both exit branches restore map gestures, set the state to idle and pass
                // EMPTY_POLYGON with false to the search listener, which returns to the setup that
                // case 0 starts from.
                drawSearch.searchListener.setPolygon(DrawSearch.EMPTY_POLYGON, false)
            }
            2 -> {
                AppLog.forest.info("DrawSerch:finishDrawing")
                // Unlike the cancel branch, this one clears the Google map before clearing the
                // drawing.
                drawSearch.googleMap?.clear()
                drawSearch.clearDrawing()
                drawSearch.setMapGesturesEnabled(true)
                drawSearch.state = idleState
                drawSearch.searchListener.setPolygon(DrawSearch.EMPTY_POLYGON, false)
            }
        }
    }
}
