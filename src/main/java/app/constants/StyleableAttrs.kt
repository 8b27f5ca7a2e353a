package app.constants

import com.ixnevex.drive.R

/** The attribute sets the app's own views read from their layouts. */
object StyleableAttrs {
    /** LocaleTimePicker: index 0 is `locale`, a language tag for the picker's texts. */
    @JvmField
    val LocaleTimePicker: IntArray = R.styleable.LocaleTimePicker
}
