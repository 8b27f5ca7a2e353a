package bindingadapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text setter the bindings call: it writes the text only when it differs from what the view shows,
 * so an unchanged value does not relayout the view or move its cursor.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.equals(view.getText(), text == null ? "" : text)) {
            return;
        }
        view.setText(text);
    }
}
