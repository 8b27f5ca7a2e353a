package d0

import androidx.compose.ui.graphics.Color

/** The colour shadows are tinted with: b() gives the holder whose current shade is in force. */
object z_2 {
    private val local = Local(Shade(Color.Black))

    @JvmStatic
    fun b(): Local = local

    class Local(val current: Shade)

    class Shade(private val color: Color) {
        fun b(): Color = color
    }
}
