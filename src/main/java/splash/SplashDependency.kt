package splash

import app.launch.ConfigRefresher
import app.launch.LaunchNavigator

/**
 * What the launcher needs from the app: its navigator and the remote config refresher.
 */
class SplashDependency(
    val navigator: LaunchNavigator,
    val configRefresher: ConfigRefresher,
)
