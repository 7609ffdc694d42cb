/*
 * Sends the user to MainActivity with the incoming intent's contents, then closes the calling
 * activity.
 */
package br.com.jalrelix.imoveis.util

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import br.com.jalrelix.imoveis.ui.activities.MainActivity

@StabilityInferred(parameters = 0)
class AppNavigation {
	fun redirectToMain(
		context: AppCompatActivity,
		intent: Intent?,
	) {
		// The copy keeps the action, data and extras; setClass only changes the target.
		val nextIntent = Intent(intent).apply { setClass(context, MainActivity::class.java) }
		context.startActivity(nextIntent)
		context.finish()
	}
}
