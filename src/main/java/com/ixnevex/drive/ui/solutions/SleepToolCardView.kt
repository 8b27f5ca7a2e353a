/*
 * A card that inflates the card_sleep_tool layout into itself when constructed, so every instance
 * shows that layout as its child.
 */
package com.ixnevex.drive.ui.solutions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.ixnevex.drive.R

class SleepToolCardView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.card_sleep_tool, this)

    }
}
