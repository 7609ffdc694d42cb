/*
 * Starts Qualtrics project evaluation only when the QUALTRICS_ENABLED flag is on, passing the
 * callback, itself, the SDK instance and context to ProjectEvaluationCallback.
 */
package survey

import android.content.Context
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys
import com.qualtrics.digital.Qualtrics
import evaluation.ProjectEvaluationCallback
import configprovider.RemoteConfigProvider

class QualtricsInitializerImpl(private val remoteConfigProvider: RemoteConfigProvider) :
    QualtricsInitializer {

    val pendingProjects = mutableListOf<String>()

    override fun initialize(context: Context, onResult: (Boolean) -> Unit) {
        // The flag is read at call time; when it is off, onResult is not invoked here.
        if (remoteConfigProvider.currentValues().isEnabled(RemoteConfigKeys.QUALTRICS_ENABLED)) {
            val qualtrics = Qualtrics.instance()

            qualtrics.evaluateProject(ProjectEvaluationCallback(onResult, this, qualtrics, context))
        }
    }
}
