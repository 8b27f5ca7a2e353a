/*
 * Publishes each emitted Tabs, then recounts its answered questions before recomputing progress,
 * because the progress calculation reads those counts.
 */
package zenvimex

import com.ixnevex.drive.persistence.tables.Tabs
import kotlinx.coroutines.flow.FlowCollector

class UserTabCollector(private val viewModel: ZenviMexViewModel) :
    FlowCollector<Tabs> {

    override suspend fun emit(tabs: Tabs) {
        viewModel.tabsState.value = tabs
        viewModel.updateQuestionsCounts(tabs.questions)
        viewModel.updateProgressIndicator()
    }
}
