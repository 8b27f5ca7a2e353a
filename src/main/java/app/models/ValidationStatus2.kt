package app.models

/**
 * The account's validation state as the server reports it.
 */
enum class ValidationStatus2 {
    VALIDATIONPENDING
}
