/*
 * Qualtrics calls run once it has evaluated the project's intercepts. The callback records which
 * may be shown, displays one at once and reports through onResult.
 */
package evaluation

import android.content.Context
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import survey.QualtricsInitializerImpl

/**
 * Takes the intercepts whose targeting passed as the initializer's pending projects, shows the
 * first of them, and tells onResult whether there was one.
 */
class ProjectEvaluationCallback(
    private val onResult: (Boolean) -> Unit,
    private val initializer: QualtricsInitializerImpl,
    private val qualtrics: Qualtrics,
    private val context: Context
) : IQualtricsProjectEvaluationCallback {
    override fun run(targetingResults: Map<String, TargetingResult>) {
        // Keys are intercept ids, and only those whose targeting passed are kept; for example, a
        // passing a and a failing b leave just a.
        val passed = targetingResults.filterValues { it.passed() }.keys
        // Every passing id is added, including the one displayed right after.
        initializer.pendingProjects.addAll(passed)
        // The map's order decides which id is shown first.
        passed.firstOrNull()?.let { qualtrics.displayIntercept(context, it) }
        // Called even when nothing passed, with false.
        onResult(passed.isNotEmpty())
    }
}
