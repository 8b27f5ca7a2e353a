/*
 * Shows a list of ContentItem rows, each drawn with one of four layouts picked by its type.
 * getItemViewType gives each row its type's ordinal, onCreateViewHolder turns that number back
 * into the type to inflate the matching binding, and onBindViewHolder hands the row to that
 * holder's bind. setItems swaps in a whole new list. Featured and trending holders send clicks to
 * the one ItemClickListener given to the adapter.
 */
package contentdashboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentDashboardFeaturedBinding
import app.databinding.ContentDashboardHeaderBinding
import app.databinding.ContentDashboardTrendingBinding
import app.databinding.DashboardHeadTitleBinding

class ContentAdapter(
    private val listener: ItemClickListener
) : RecyclerView.Adapter<ContentAdapter.ViewHolder>() {
    /**
     * The adapter's own list: setItems copies the caller's elements into it, so later changes to
     * the caller's list do not show until setItems is called again.
     */
    private val rows = ArrayList<ContentItem>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rows[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the ordinal from getItemViewType, so indexing values() gives the type back;
        // for example a FEATURED row has ordinal 2 and gets a FeaturedViewHolder. The when covers
        // every enum constant, so it needs no else branch.
        return when (ContentItem.ContentType.values()[viewType]) {
            ContentItem.ContentType.HEADER -> {
                HeaderViewHolder(
                    ContentDashboardHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )
            }
            ContentItem.ContentType.HEAD_TITLE -> {
                HeadTitleViewHolder(
                    DashboardHeadTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ContentItem.ContentType.FEATURED -> {
                FeaturedViewHolder(
                    ContentDashboardFeaturedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )
            }
            ContentItem.ContentType.TRENDING -> {
                TrendingViewHolder(
                    ContentDashboardTrendingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )
            }
        }
    }

    /**
     * Replaces every row and redraws the whole list without item animations; an empty list leaves
     * zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(selection: List<ContentItem>) {
        rows.clear()
        rows.addAll(selection)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        return rows[position].type.ordinal
    }

    /**
     * Each holder wraps the root view of its data binding and fills it in bind.
     */
    abstract class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(content: ContentItem, position: Int)
    }

    class HeaderViewHolder(
        private val binding: ContentDashboardHeaderBinding,
        private val listener: ItemClickListener
    ) : ViewHolder(binding) {
        /**
         * The header layout reads nothing from the item, so bind only flushes pending bindings.
         */
        override fun bind(content: ContentItem, position: Int) {
            binding.executePendingBindings()
        }
    }

    class HeadTitleViewHolder(
        private val binding: DashboardHeadTitleBinding
    ) : ViewHolder(binding) {
        override fun bind(content: ContentItem, position: Int) {
            // The layout reads its text from the whole item, which for the title row is its title.
            binding.headModel = content
            binding.executePendingBindings()
        }
    }

    class FeaturedViewHolder(
        private val binding: ContentDashboardFeaturedBinding,
        private val listener: ItemClickListener
    ) : ViewHolder(binding) {
        override fun bind(content: ContentItem, position: Int) {
            binding.featuredItem = content
            // Holders are reused, so each bind sets a new listener over the old one, and the
            // lambda reports the item bound now.
            binding.featuredCard.setOnClickListener {
                listener.onItemClick(content)
            }
            binding.executePendingBindings()
        }
    }

    class TrendingViewHolder(
        private val binding: ContentDashboardTrendingBinding,
        private val listener: ItemClickListener
    ) : ViewHolder(binding) {
        override fun bind(content: ContentItem, position: Int) {
            binding.trendingItem = content
            // In trending rows only the description text reacts to clicks.
            binding.descriptionText.setOnClickListener {
                listener.onItemClick(content)
            }
            binding.executePendingBindings()
        }
    }

    interface ItemClickListener {
        fun onItemClick(content: ContentItem)
    }
}
