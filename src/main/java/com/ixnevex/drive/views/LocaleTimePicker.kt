/*
 * A TimePicker that can take a locale from a styled attribute, so its text and layout direction
 * follow that locale instead of the app's. The two-argument constructor looks up the platform
 * timePickerStyle attribute and delegates to the three-argument one. That constructor reads the
 * locale tag and, if one is present, gives the superclass a context wrapper whose configuration
 * overrides locale and layout direction.
 */
package com.ixnevex.drive.views

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TimePicker
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import app.constants.StyleableAttrs
import java.util.Locale

class LocaleTimePicker : TimePicker {

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        Resources.getSystem().getIdentifier("timePickerStyle", "attr", "android")
    )

    constructor(context: Context, attrs: AttributeSet?, @StyleRes defStyleAttr: Int) : super(
        readLocaleAttr(context, attrs, defStyleAttr)?.let { LocaleContextWrapper(context, it) } ?: context,
        attrs,
        defStyleAttr
    )

    private class LocaleContextWrapper(
        base: Context,
        locale: Locale
    ) : ContextThemeWrapper(base, base.theme) {
        init {
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            // The override is applied in init, before the superclass constructor receives this
            // context and inflates anything from it.
            applyOverrideConfiguration(configuration)
        }
    }

    companion object {

        private fun readLocaleAttr(
            context: Context,
            attrs: AttributeSet?,
            @StyleRes defStyleAttr: Int
        ): Locale? {
            val a: TypedArray = context.obtainStyledAttributes(
                attrs,
                StyleableAttrs.LocaleTimePicker,
                defStyleAttr,
                0
            )
            val localeTag: String? = a.getString(0)
            a.recycle()
            // The tag goes to the single-argument Locale constructor, which treats it as a
            // language code. With no attribute set, the constructor uses the original context
            // unchanged.
            return localeTag?.let(::Locale)
        }
    }
}
