package app.nugget

/** What a nugget's button does, as named in Nugget.buttonType (compared ignoring case). */
enum class NuggetButtonType {
    NO_BUTTON, URL, ACTION
}
