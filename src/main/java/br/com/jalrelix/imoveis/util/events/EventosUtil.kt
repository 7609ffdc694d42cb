/*
 * Singleton that sends analytics events through one shared Analytics instance. Callers may chain
 * setters to stage dimension 11 or metric 4 for the next event, then call enviarEvento, which
 * builds and sends the event and then clears what was staged. Failures are caught and logged with
 * the category, action and label attached as error keys.
 */
package br.com.jalrelix.imoveis.util.events

import androidx.compose.runtime.internal.StabilityInferred

import app.logging3.AppLog

import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy

import logging.ErrorLogger

import java.util.Locale

@StabilityInferred(parameters = 0)
class EventosUtil private constructor() {
  val analytics: Analytics

  /**
   * This runs only after a successful send. If sending throws, the staged values stay and are
   * added to the next event.
   */
  private fun clearDynamicsDimension() {
    analytics.dimension12 = null
    analytics.dimension11 = null
    analytics.dimension10 = null
    analytics.dimension9 = null
    analytics.custonMetric2 = null
    analytics.custonMetric3 = null
    analytics.custonMetric4 = null
    analytics.custonMetric5 = null
  }

  private fun error(e: Exception,
                    category: String,
                    action: String,
                    label: String) {
    // The keys are set before logging e, so the error report carries the fields of the event that
    // failed.
    ErrorLogger.setCustomKey(Constantes.CATEGORY, category)
    ErrorLogger.setCustomKey(Constantes.ACAO, action)
    ErrorLogger.setCustomKey(Constantes.LABEL, label)
    AppLog.forest.errorThrowable(e)
  }

  @StabilityInferred(parameters = 0)
  object Constantes {
    const val CATEGORY = "CATEGORY"
    const val ACAO = "ACTION"
    const val LABEL = "LABEL"
  }

  init {
    analytics = Analytics()
  }

  fun enviarEvento(categoria: String, acao: String, label: String) {
    // Passes acao as evento.
    enviarEvento(categoria, acao, label, acao)
  }

  fun enviarEvento(categoria: String, acao: String, label: String, evento: String) {
    ZapApplicationLegacy.appContext
    try {
      analytics.enviarEvento(analytics.criarEventBuilder(categoria, acao, label))
      clearDynamicsDimension()
      AppLog.forest.debug("\nAnalytics\nCategoria: %s\nAção: %s\nLabel: %s", categoria, acao, label)
    } catch (e: Exception) {
      error(e, categoria, acao, label)
    }
  }

  fun formatCustomDimension11(screen: String, imovelBase: ImovelBase): String {
      // For example, screen "Detalhe", nomeFantasia "ABC Imoveis" and codCliente 42 give "Detalhe
      // - abc imoveis|42". Lowercasing uses the default locale.
      return screen + " - " + imovelBase.client.nomeFantasia.lowercase(Locale.getDefault()) + "|" + imovelBase.client.codCliente
  }

  fun setCustomDimension11(dimension11: String): EventosUtil {
    analytics.dimension11 = dimension11
    return this
  }

  fun setCustomMetric4MakeCallLead(): EventosUtil {
    // Metric 4 is set to 1 only for the next sent event.
    analytics.custonMetric4 = 1.0f
    return this
  }

  object Holder {
    val instance = EventosUtil()
  }

  companion object {
    /**
     * Resolves to Holder.instance; the private constructor keeps that the only instance.
     */
    @JvmStatic
    val instance by lazy { Holder.instance }
    /**
     * Read each time an event is built; null leaves dimension 2 off.
     */
    var userId: String? = null
  }
}
