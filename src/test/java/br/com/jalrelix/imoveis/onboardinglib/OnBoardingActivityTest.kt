/*
 * Runs the onboarding screen under Robolectric with Koin providing fake repository, tracker and
 * navigation objects. Each fake appends a word to a shared list when it is called. The test starts
 * Koin, initializes the onboarding library and launches the activity. It then finds the skip
 * button in the Compose semantics tree and invokes its click action. Finally it checks that the
 * calls happened in the expected order. Helper functions locate the Compose root among the views
 * and flatten its semantics tree.
 */
package br.com.jalrelix.imoveis.onboardinglib

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import br.com.jalrelix.imoveis.onboardinglib.di.OnBoarding
import br.com.jalrelix.imoveis.onboardinglib.enum_.FilterParamsKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import onboarding.R
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    /**
     * The order of entries is what the test asserts, so every fake appends to this single list.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        // Koin is global to the process, and starting it again while it is running throws, so each
        // test must stop it.
        stopKoin()
    }

    @Test
    fun skippingOnTheFirstPageResetsTheFilterAndLeavesOnboarding() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<FilterParamsRepository> {
                    object : FilterParamsRepository {
                        override fun saveFilters(filters: Map<String, Any>) { events += "save" }
                        /**
                         * An empty suggestion title and a listing count of zero are all the first
                         * page gets from the repository.
                         */
                        override fun getLastSuggestionTitle() = ""
                        override fun resetFilters() { events += "reset" }
                        override suspend fun loadListingsCount() = 0
                    }
                }
                single<OnboardingTracker> {
                    object : OnboardingTracker {
                        override fun onboardingStarted() { events += "started" }
                        override fun onboardingSkipped() { events += "skipped" }
                        override fun onboardingCompleted() { events += "completed" }
                    }
                }
                single<OnboardingNavigation> {
                    object : OnboardingNavigation {
                        override fun goBack(context: Context) { events += "back" }
                        override fun openSuggestion(context: Context, setValueAction: (FilterParamsKey, Any) -> Unit) {}
                    }
                }
            })
        }
        // Called after startKoin, so the definitions it may resolve are the fakes registered
        // above.
        OnBoarding.init()

        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Runs pending main-looper work so that composition has happened before the tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()

        val root = composeRoot(activity.window.decorView)
        val title = activity.getString(R.string.onboarding_transaction_title)
        val skip = activity.getString(R.string.onboarding_skip_button)
        // The unmerged tree keeps each text on its own node, so the skip text is found on the node
        // that holds it and not on a merged parent.
        val nodes = allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(nodes.any { texts(it).contains(title) })
        val skipNode = nodes.first { texts(it).contains(skip) }
        // The text itself may not be clickable; walking up from it, including the node itself,
        // reaches the nearest node with an OnClick action.
        val clickable = generateSequence(skipNode) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        // The screen reacts on its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        // The exact sequence shows that skipping resets the filters and goes back without saving
        // them or completing onboarding.
        assertEquals(listOf("started", "skipped", "reset", "back"), events)
    }

    /**
     * Depth-first search for the first view that is a Compose root; subtrees without one throw,
     * runCatching turns that into null, and the search moves on to the next child.
     */
    private fun composeRoot(view: View): RootForTest {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { composeRoot(view.getChildAt(i)) }.getOrNull()?.let { return it }
            }
        }
        throw NoSuchElementException("no Compose root")
    }

    /**
     * Pre-order: the node comes first, then each child's subtree in order.
     */
    private fun allNodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    /**
     * A node without a Text property yields an empty list rather than null.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
