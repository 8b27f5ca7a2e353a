/*
 * Converts between dp and pixels using densityDpi divided by 160, and sizes things against the
 * display's pixel dimensions.
 */
package app.util

import android.content.Context
import kotlin.math.roundToInt

/**
 * Convenience methods for dealing with DP and PX
 */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int{
        // The result is truncated: at densityDpi 480, 10.5 dp gives 31.5, which is returned as 31.
        return (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    }

    @JvmStatic
    fun pxToDp(px: Float, context: Context): Float{
        val dp = px / (context.resources.displayMetrics.densityDpi / 160f)
        return dp.roundToInt().toFloat()
    }

    @JvmStatic
    fun getOneThirdScreenHeight(context: Context): Int{
        return context.resources.displayMetrics.heightPixels / 3
    }

    @JvmStatic
    fun percentOfScreenWidth(context: Context, percent: Double) : Int{
        val width = context.resources.displayMetrics.widthPixels
        // For example, 25 percent of a 1080 px width gives 270.
        return (width * (percent.div(100))).toInt()
    }

}
