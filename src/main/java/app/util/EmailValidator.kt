package app.util

import android.util.Patterns
import com.dorvedor.drive.common.ValidationStatus
import com.dorvedor.drive.model.UserProfile

/**
 * Checks what the user types on the sign-up and sign-in screens.
 */
object EmailValidator {
    private val digit = Regex("^.*\\d+.*$")
    private val allowedNoTriples = Regex("^(?!.*(.)\\1\\1)[a-zA-Z0-9@!#$%^&*~()_+=-\\|]{1,}$")

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    @JvmStatic
    fun isValid(email: String?) = isValidEmail(email)

    /** The engine's user profile decides which ages it accepts. */
    @JvmStatic
    fun isValidAge(age: Int) = UserProfile().setAge(age) == ValidationStatus.USER_OK

    /** The password rules the sign-up screen shows: 8 characters, a digit, a capital, no triples. */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean {
        val text = password?.trim() ?: return false
        return text.length >= 8 && digit.matches(text) && text != text.lowercase() &&
            allowedNoTriples.matches(text)
    }
}
