package appcore.base.app.util.text;

import android.text.Html;
import android.widget.TextView;

/** Shows a small HTML snippet (font colours) in a TextView. */
public final class HtmlTextUtils {
    private HtmlTextUtils() {
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
