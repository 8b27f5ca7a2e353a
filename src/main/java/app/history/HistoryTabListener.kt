package app.history

/**
 * Told which history tab (0 Nights, 1 Weeks, 2 Months) to show.
 */
interface HistoryTabListener {
    fun onTabSelected(index: Int)
}
