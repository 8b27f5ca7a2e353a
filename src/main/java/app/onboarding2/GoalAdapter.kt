/*
 * Shows a list of goals in which at most one is selected at a time. The adapter keeps a reference
 * to the caller's list and flips each goal's isSelected flag in place, so the caller sees the
 * changes. selectedPosition is seeded from the goal already flagged at construction and is then
 * updated by each click. A click either clears the current choice or moves it to the tapped row.
 * Either way it tells the listener and redraws the affected rows.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleGoalItemBindingBase
import com.ixnevex.drive.models.SelectableGoal

/**
 * [RecyclerView.Adapter] that can display a [SelectableGoal].
 */
class GoalAdapter(
    goalList: List<SelectableGoal>,
    private val handler: OnGoalSelectionListener
) : RecyclerView.Adapter<GoalAdapter.GoalViewHolder>() {

    interface OnGoalSelectionListener {
        fun onGoalSelectionChanged(position: Int, isSelected: Boolean)
    }

    private val goals: List<SelectableGoal> = goalList
    /**
     * -1 means no goal is selected.
     */
    private var selectedPosition: Int = -1

    init {
        goalList.forEach {
            if (it.isSelected)
                // The index comes from the goal's id, so a selected goal with id 3 gives position
                // 2; this matches the list index only when ids run from 1 in list order, and if
                // several goals are flagged the last one wins.
                selectedPosition = it.id - 1
        }
    }

    private fun onGoalClicked(
        goal: SelectableGoal,
        viewHolder: GoalAdapter,
        holder: GoalViewHolder,
        view: View
    ) {
        val pos = holder.layoutPosition
        if (goal.isSelected) {
            goal.isSelected = false
            viewHolder.handler.onGoalSelectionChanged(pos, false)
            notifyItemChanged(pos)
            viewHolder.selectedPosition = -1
        } else {
            goal.isSelected = true
            viewHolder.handler.onGoalSelectionChanged(pos, true)
            // Example: row 2 is selected and row 4 is tapped, so goal 2 is cleared, rows 2 and 4
            // are redrawn and selectedPosition becomes 4. The listener hears only (4, true); the
            // deselection of row 2 is not reported to it.
            if (viewHolder.selectedPosition != -1) {
                viewHolder.goals[viewHolder.selectedPosition].isSelected =
                    false
                notifyItemChanged(viewHolder.selectedPosition)
            }
            notifyItemChanged(pos)
            viewHolder.selectedPosition = pos
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder = GoalViewHolder(
            SingleGoalItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        val goal = goals[position]
        holder.binding.goal = goals[position]
        holder.binding.goalContainer.setOnClickListener {
            onGoalClicked(goal, this, holder, it)
        }
    }

    override fun getItemCount(): Int = goals.size

    inner class GoalViewHolder(val binding: SingleGoalItemBindingBase) : RecyclerView.ViewHolder(binding.root)
}
