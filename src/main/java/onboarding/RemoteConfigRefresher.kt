/*
 * Implements ConfigRefresher by calling activate on the injected RemoteConfig.
 */
package onboarding

import app.launch.ConfigRefresher
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig

class RemoteConfigRefresher(
  private val remoteConfig: RemoteConfig
) : ConfigRefresher {

  override fun refresh() {
    remoteConfig.activate()
  }
}
