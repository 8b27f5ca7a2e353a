package app.nugget

/** Nugget kinds as the server names them in Nugget.type (compared ignoring case). */
enum class NuggetType {
    NONE, DAY_ZERO, FIRST_WEEK, PREMIUM, STREAK, NO_SIGNAL, BETA, REPORT,
    INSIGHT, ADVICE, DOCTOR_REPORT, GOAL, DISCOVERY, EDUCATIONAL, RECOMMENDATION, NEWS
}
