package app.recommend

/**
 * The tools of the Solutions tab, one per tool card.
 */
enum class SleepToolType {
    SLEEP_REPORT,
    PRODUCT_FINDER,
    REIMBURSEMENT,
    QUICK_TIPS,
    DO_I_SNORE,
    CHECK_BEDROOM,
    SLEEPWISE,
    SLEEP_LIBRARY,
    SLEEP_SCREENER,
    EXPERIMENT,
    DAY_ZERO_REPORT,
    SLEEP_COACH,
    SLEEP_INSIGHTS_REPORT
}
