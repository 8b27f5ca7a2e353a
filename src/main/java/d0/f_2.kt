package d0

/** Where a shadowed box puts its content. */
enum class f_2 {
    TopMiddle
}
