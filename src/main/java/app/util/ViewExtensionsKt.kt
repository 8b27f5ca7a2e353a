/*
 * Shorthand View extensions for setting visibility and hiding the soft keyboard. The JvmName
 * annotation fixes the class name that callers in Java see.
 */
@file:JvmName("ViewExtensionsKt")

package app.util

import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.setGone(){
    visibility = View.GONE
}

fun View.hideKeyboard(){
    val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides the keyboard attached to this view's window, using flag 0.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.setInvisible(){
    visibility = View.INVISIBLE
}

fun View.setVisible(){
    visibility = View.VISIBLE
}
