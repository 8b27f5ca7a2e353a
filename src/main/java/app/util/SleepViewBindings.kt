/*
 * Binds optional values to views. Scores, deltas, days and percents are shown in one of two
 * resource colors, with a null value shown as a dash or hiding the view. Time values are written
 * as text, images are loaded with Glide, and other helpers set visibility and backgrounds. The
 * helpers that take a plain View look up a child by id and change nothing if that child is absent.
 * No state is shared between calls, so they can run in any order.
 */
@file:JvmName("SleepViewBindings")

package app.util

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixnevex.drive.R

/**
 * Null shows a dash in the primary color. Scores below 0 or above 60 use the secondary color, so
 * 45 is primary and 75 is secondary.
 */
fun AppCompatTextView.setScoreText(sleepScore: Int?) {
    if (sleepScore == null) {
        text = "-"
        setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
    } else {
        text = sleepScore.toString()

        val color = if (sleepScore < 0 || sleepScore > 60) {
            R.color.day_zero_secondary
        } else {
            R.color.day_zero_primary
        }

        setTextColor(ContextCompat.getColor(context, color))
    }
}

/**
 * Sets no text; it hides the view for null and otherwise colors it by the same 0 to 60 rule, so 60
 * is primary and 61 is secondary.
 */
fun AppCompatTextView.setScoreColor(score: Int?) {
    if (score == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE

        val color =
            if (score in 0..60) {
                R.color.day_zero_primary
            } else {
                R.color.day_zero_secondary
            }

        setTextColor(ContextCompat.getColor(context, color))
    }
}

/**
 * Zero and negative values both show a dash.
 */
fun AppCompatTextView.setPositiveText(value: Int) {
    this.text = if (value > 0) value.toString() else "-"
}

/**
 * Negative deltas already carry a minus sign from toString and use primary; zero gets an explicit
 * plus, so it reads "+0" in the secondary color.
 */
fun AppCompatTextView.setSignedDeltaText(deltaSleepScore: Int?) {
    if (deltaSleepScore == null) {
        text = "-"
        setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
    } else if (deltaSleepScore < 0) {
        text = deltaSleepScore.toString()
        setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
    } else {
        text = "+$deltaSleepScore"
        setTextColor(ContextCompat.getColor(context, R.color.day_zero_secondary))
    }
}

/**
 * Sets text only and leaves the color alone; 0 is rendered as "+0".
 */
fun AppCompatTextView.setSignedValue(value: Int?) {
    if (value == null) {
        text = "-"
    } else if (value < 0) {
        text = "$value"
    } else {
        text = "+$value"
    }
}

/**
 * Null resets the color to primary before hiding, so the view keeps primary if it is made visible
 * elsewhere. Negative values are primary and zero or above are secondary.
 */
fun AppCompatTextView.setValueColor(value: Int?) {
    if (value == null) {
        setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE

        if (value < 0) {
            setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.day_zero_secondary))
        }
    }
}

/**
 * Same color rule as setValueColor, except that null leaves the current color unchanged.
 */
fun AppCompatTextView.setSignColor(value: Int?) {
    if (value == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE

        if (value < 0) {
            setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.day_zero_secondary))
        }
    }
}

/**
 * Integer division by 3600 truncates: 5400 gives "1", 3599 gives "0", and non-positive input gives
 * a dash.
 */
fun AppCompatTextView.setHoursText(value: Int) {
    if (value <= 0) {
        text = "-"
    } else {
        text = (value / 60 / 60).toString()
    }
}

/**
 * Keeps only the minutes past the whole hour: 5400 becomes 90 and shows "30". Non-positive input
 * shows "0", not a dash.
 */
fun AppCompatTextView.setMinutesText(value: Int) {
    val minutes = if (value > 0) (value / 60) else 0
    text = (minutes % 60).toString()
}

fun setDurationLabel(textView: TextView, value: Int) {
    // value is counted in 10-second steps
    val totalSeconds = value * 10
    // Whole hours are dropped, and minutes win over seconds. Value 39 is 390 seconds, which shows
    // 6 minutes and drops the 30 seconds. Value 360 is exactly 3600 seconds, so both parts are 0
    // and the edit string is shown.
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    textView.text = if (minutes != 0) {
        textView.context.getString(R.string.min_label, minutes)
    } else if (seconds != 0) {
        textView.context.getString(R.string.sec_label, seconds)
    } else {
        textView.context.getString(R.string.edit)
    }
}

/**
 * A null title or a missing tv_sleep_tool_title child leaves the view unchanged.
 */
fun setSleepToolTitle(view: View, title: String?) {
    if (title != null) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_sleep_tool_title)

        tvTitle?.let {
            tvTitle.text = title
        }
    }
}

/**
 * A null resource id or a missing iv_sleep_tool_icon child keeps the existing image.
 */
fun setSleepToolIcon(view: View, leftIcon: Int?) {
    if (leftIcon != null) {
        val leftIcon = leftIcon

        val iconImageView = view.findViewById<ImageView>(R.id.iv_sleep_tool_icon)
        iconImageView?.setImageResource(leftIcon)
    }
}

fun setSleepToolBadgeVisible(view: View, isBadgeVisible: Boolean) {
    val iconImageView = view.findViewById<ImageView>(R.id.iv_sleep_tool_badge_icon)
    iconImageView?.isVisible = isBadgeVisible
}

/**
 * Days 1 to 30 use the primary color; 0, negative values and values above 30 use secondary.
 */
fun AppCompatTextView.setDayZeroText(day: Int?) {
    if (day == null) {
        text = "-"
        setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
    } else {
        text = day.toString()

        val color =
            if (day in 1..30) {
                R.color.day_zero_primary
            } else {
                R.color.day_zero_secondary
            }
        setTextColor(ContextCompat.getColor(context, color))
    }
}

/**
 * Uses the same day range rule as setDayZeroText, but sets no text and hides the view for null.
 */
fun AppCompatTextView.setDayZeroRangeStyle(day: Int?) {
    if (day == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE

        val color =
            if (day in 1..30) {
                R.color.day_zero_primary
            } else {
                R.color.day_zero_secondary
            }
        setTextColor(ContextCompat.getColor(context, color))
    }
}

fun AppCompatTextView.setVisibleIfNotNull(item: Int?) {
    visibility = if (item == null) View.GONE else View.VISIBLE
}

/**
 * 85 or more shows in primary and anything below shows in secondary; null shows a dash in primary.
 */
fun AppCompatTextView.setPercentText(value: Int?) {
    if (value == null) {
        text = "-"
        setTextColor(ContextCompat.getColor(context, R.color.day_zero_primary))
    } else {
        text = "$value%"

        val color =
            if (value >= 85) {
                R.color.day_zero_primary
            } else {
                R.color.day_zero_secondary
            }
        setTextColor(ContextCompat.getColor(context, color))
    }
}

fun LinearProgressIndicator.setProgressPercent(value: Int) {
    // Scales against 36 with integer division: 18 gives 50, 35 gives 97, and 36 or more is capped
    // at 100.
    val percent = when {
        value == 0 -> 0
        value >= 36 -> 100
        else -> ((value * 100) / 36)
    }

    setProgress(percent)

    // show() is called on every bind, after the progress has been set.
    show()
}

/**
 * A null resource id clears the text rather than keeping the old text.
 */
fun bindText(view: TextView, resourceId: Int?) {
    view.text = if (resourceId != null) {
        view.context.getString(resourceId)
    } else {
        ""
    }
}

/**
 * Null or empty URLs skip loading and keep the previous image. The three loaders differ only in
 * transformation: center crop, none, or center crop plus 25-pixel rounded corners.
 */
fun loadImageUrl(view: ImageView, imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        Glide
            .with(view)
            .load(imageUrl)
            .centerCrop()
            .into(view)
    }
}

fun loadImage(view: ImageView, imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        Glide
            .with(view)
            .load(imageUrl)
            .into(view)
    }
}

fun loadBlurredImage(view: ImageView, imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        Glide
            .with(view)
            .load(imageUrl)
            .transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(25),
            )
            .into(view)
    }
}

/**
 * Null leaves the current drawable unchanged.
 */
fun bindImage(view: ImageView, res: Int?) {
    res?.let {
        view.setImageDrawable(AppCompatResources.getDrawable(view.context, res))
    }
}

fun setVisibleOrGone(view: View, isVisible: Boolean) {
    if (isVisible) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Inverse of the usual sense: the view is visible only while the text is null or empty.
 */
fun setVisibleIfEmpty(view: View, text: String?) {
    if (text.isNullOrEmpty()) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Looks up the tv_new_label child; if it is absent, nothing changes.
 */
fun setNewLabelVisible(view: View, isVisible: Boolean) {
    view.findViewById<AppCompatTextView>(R.id.tv_new_label)?.apply {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

@SuppressLint("UseCompatLoadingForDrawables")
fun ConstraintLayout.setDreamMakerBackground(isDreamMaker: Boolean) {
    background = if (isDreamMaker) {
        ContextCompat.getDrawable(context, R.drawable.bg_dream_maker)
    } else {
        ContextCompat.getDrawable(context, R.drawable.background)
    }
}
