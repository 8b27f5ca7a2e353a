package app.util

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * Springs past the end and settles: a cosine of the given frequency whose swing dies away with
 * the given amplitude (a smaller amplitude settles sooner).
 */
class ElasticInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float =
        (1 - exp(-time / amplitude) * cos(frequency * time)).toFloat()
}
