/*
 * Turns each question in a fixed list into one SleepProfileQuestionFragment page of a ViewPager2,
 * passing the same pageIndex to every page.
 */
package app.onboarding2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.state.SleepProfileQuestionFragment
import app.util.ValueHelper
import com.ixnevex.drive.persistence.tables.Questions

class QuestionPagerAdapter : FragmentStateAdapter {
    private val questions: List<Questions>
    private val pageIndex: Int

    constructor(fragment: Fragment, pageIndex: Int, questionsList: List<Questions>) : super(fragment) {
        this.questions = questionsList
        this.pageIndex = pageIndex
    }

    override fun createFragment(position: Int): Fragment {
        val questionId = questions[position].id
        val answerIds: ArrayList<Int> = ArrayList<Int>()
        val answerList: ArrayList<String> = ArrayList<String>()
        // Answers are flattened into two parallel lists by index: answers (5,"Yes") and (6,null)
        // give ids [5, 6] and texts ["Yes", ""]; when the check fails, both lists stay empty.
        if (ValueHelper.isNotEmptyCollection(questions[position].answers)) {
            for (answer in questions[position].answers!!) {
                answerIds.add(answer.id)
                answerList.add(answer.displayText ?: "")
            }
        }
        // A missing question text becomes "" and a missing answer type becomes "Radio".
        return SleepProfileQuestionFragment.newInstance(
            questions[position].displayText ?: "",
            questions[position].answerType ?: "Radio",
            questionId,
            answerIds,
            answerList,
            pageIndex)
    }

    override fun getItemCount(): Int {
        return questions.size
    }
}
