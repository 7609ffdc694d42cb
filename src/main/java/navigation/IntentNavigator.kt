/*
 * Declares how listing screens are opened (plainly, with extras or for a result) and how a URL is
 * opened, in two ways.
 */
package navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.model.ldp.Listing2

interface IntentNavigator {
  /**
   * The only member that takes an Intent launcher.
   */
  fun registerLauncher(activityResultLauncher: ActivityResultLauncher<Intent>)

  fun openScreen(context: Context, listing: Listing2)

  fun openScreenWithExtras(context: Context, listing: Listing2)

  fun openScreenForResult(context: Context, listing: Listing2)

  fun openLink(context: Context, url: String)

  fun openExternal(context: Context, url: String)
}
