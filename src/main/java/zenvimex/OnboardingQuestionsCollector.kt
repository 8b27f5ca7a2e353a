/*
 * Turns each Resource emitted by the onboarding-questions flow into view-model state. Loading
 * raises the loading flag. Success clears it, maps the questions into one Tabs with id 0 and
 * publishes it through tabsState. Error clears the flag and publishes the throwable. It assigns
 * LiveData values directly, so it must be collected on the main thread, as
 * fetchOnboardingQuestions does.
 */
package zenvimex

import com.ixnevex.drive.persistence.tables.QuestionnaireQuestion
import com.ixnevex.drive.persistence.tables.Tabs
import kotlinx.coroutines.flow.FlowCollector
import app.data.Resource

class OnboardingQuestionsCollector(private val viewModel: ZenviMexViewModel) :
    FlowCollector<Resource<List<QuestionnaireQuestion>>> {

    override suspend fun emit(resource: Resource<List<QuestionnaireQuestion>>) {
        when (resource) {
            is Resource.Loading -> viewModel.loadingState.value = true
            is Resource.Success -> {
                viewModel.loadingState.value = false
                val questions = resource.data
                // A null or empty list is reported as an error instead of publishing an empty tab.
                if (!questions.isNullOrEmpty()) {
                    val tabs = Tabs().apply {
                        id = 0
                        this.questions = viewModel.mapQuestions(questions)
                    }
                    viewModel.tabsState.value = tabs
                } else {
                    viewModel.errorState.value = Throwable("Onboarding questions list is empty")
                }
            }
            is Resource.Error -> {
                viewModel.loadingState.value = false
                viewModel.errorState.value = resource.throwable!!
            }
        }
    }
}
