package app.models

/**
 * Whether the user joined the beta programme.
 */
enum class BetaStatus {
    UNKNOWN,
    JOINED
}
