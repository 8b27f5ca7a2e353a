package app.nugget

/** How a nugget card draws its picture, as named in Nugget.style (compared ignoring case). */
enum class NuggetStyle {
    FULL_HYPNOGRAM_NUGGET, ZOOMED_HYPNOGRAM_NUGGET, SCORE_NUGGET
}
