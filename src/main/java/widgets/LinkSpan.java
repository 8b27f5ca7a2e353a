package widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

/**
 * A link in running text: type 1 opens the terms of service, type 2 the privacy policy, in the
 * browser. The link is underlined at the given text size (sp).
 */
public class LinkSpan extends ClickableSpan {
    static final String TERMS_URL = "https://app.example/legal/terms-of-service";
    static final String PRIVACY_URL = "https://app.example/legal/privacy-policy";

    private final Context context;
    private final int linkType;
    private final float textSizeSp;

    public LinkSpan(Context context, int linkType, float textSizeSp) {
        this.context = context;
        this.linkType = linkType;
        this.textSizeSp = textSizeSp;
    }

    @Override
    public void onClick(View widget) {
        String url = linkType == 2 ? PRIVACY_URL : TERMS_URL;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The span holds the application context, so the page opens in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
    }
}
