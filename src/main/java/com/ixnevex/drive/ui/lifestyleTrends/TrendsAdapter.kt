/*
 * Holds the pre-sleep questions shown as trends and tracks which of them are selected, at most
 * five. addItems replaces the list, clears any selection past the fifth and rebuilds selectedItems
 * from each item's isSelectedForTrends flag. Taps on a row title go to handleItemClick, which
 * keeps that flag, the check icon and selectedItems in step and reports deselections and plain
 * selections to the listener. The edit screen reads getItems and getSelectedItems to save the
 * result.
 */
package com.ixnevex.drive.ui.lifestyleTrends

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.PreSleepQuestion

class TrendsAdapter : RecyclerView.Adapter<TrendsAdapter.TrendViewHolder>() {
    private val items = arrayListOf<PreSleepQuestion>()
    /**
     * Holds the same objects as items, in the order they were picked, so index 0 is always the
     * oldest pick.
     */
    private val selectedItems = arrayListOf<PreSleepQuestion>()

    private var listener: SelectionListener? = null

    // At most five trends stay selected; when full, the oldest selection is dropped.
    private fun handleItemClick(trend: PreSleepQuestion, holder: TrendViewHolder, position: Int, view: View) {
        if (trend.isSelectedForTrends) {
            selectedItems.remove(trend)
            holder.getCheckView().visibility = View.GONE
            trend.isSelectedForTrends = false
            listener?.onTrendSelectionChanged(position, trend)
            return
        } else {
            if (selectedItems.size < 5) {
                holder.getCheckView().visibility = View.VISIBLE
                trend.isSelectedForTrends = true
                listener?.onTrendSelectionChanged(position, trend)
                selectedItems.add(trend)
            } else {
                // Example: with A, B, C, D, E selected, tapping F clears A's flag and drops it,
                // leaving B, C, D, E, F; the full refresh then redraws A without its check.
                selectedItems[0].isSelectedForTrends = false
                selectedItems.removeAt(0)
                holder.getCheckView().visibility = View.VISIBLE
                trend.isSelectedForTrends = true
                selectedItems.add(trend)
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(response: List<PreSleepQuestion>) {
        var counter = 0
        // Only the first five selected trends keep their selection.
        val list = response.map {
            if (it.isSelectedForTrends) {
                // The flag is changed on the incoming object itself. With seven flagged entries,
                // the sixth and seventh come back unflagged.
                counter++
                if (counter > 5) {
                    it.isSelectedForTrends = false
                    return@map it
                } else
                    return@map it
            } else {
                return@map it
            }
        }
        items.clear()
        selectedItems.clear()
        items.addAll(list)
        items.forEach {
            if (it.isSelectedForTrends) {
                selectedItems.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun getItems(): List<PreSleepQuestion> {
        // Returns the live backing list, not a snapshot.
        return items
    }

    fun getSelectedItems(): List<PreSleepQuestion> {
        return selectedItems
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TrendViewHolder, position: Int) {
        var question = items[position]
        var txt: String = question.displayText
        if (txt.contains("(")) {
            // Drops any bracketed suffix, so "Sleep (hours)" shows as "Sleep"; the trim removes
            // spaces and control characters left before the bracket.
            txt = txt.substring(0, txt.indexOf("(")).trim { it <= ' ' }
        }
        holder.getTitleView().text = txt
        if (question.isSelectedForTrends) {
            holder.getCheckView().visibility = View.VISIBLE
        } else {
            holder.getCheckView().visibility = View.GONE
        }
        // Only the title view takes taps, and the position is the one captured when this row was
        // bound.
        holder.getTitleView().setOnClickListener {
            handleItemClick(question, holder, position, it)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendViewHolder {
        return TrendViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_trends, parent, false)
        )
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    class TrendViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView: TextView = itemView.findViewById(R.id.txtListQuestions)
        private val checkView: ImageView = itemView.findViewById(R.id.CheckQuestions)

        fun getCheckView(): ImageView {
            return checkView
        }

        fun getTitleView(): TextView {
            return titleView
        }

    }

    interface SelectionListener {
        fun onTrendSelectionChanged(position: Int, trend: PreSleepQuestion)
    }


}
