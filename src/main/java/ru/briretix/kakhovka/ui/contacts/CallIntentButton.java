/*
 * Makes a button whose click opens a dialer, mail composer or navigation app. When inflated from
 * XML, it reads the custom intentUrl attribute, chooses an intent action from the URL's scheme
 * prefix and installs a click listener that starts that intent. The static helpers are shared with
 * CallIntentImageView.
 */
package ru.briretix.kakhovka.ui.contacts;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import ru.briretix.kakhovka.R;

public class CallIntentButton extends android.support.v7.widget.AppCompatButton {

    public CallIntentButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCall(attrs);
    }

    public CallIntentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCall(attrs);
    }

    /**
     * This constructor skips initCall, so a button built in code has no click listener until
     * initCall is called.
     */
    public CallIntentButton(Context context) {
        super(context);
    }

    public void initCall(AttributeSet attrs) {
        TypedArray attributes =
                getContext().getTheme().obtainStyledAttributes(
                        attrs,
                        R.styleable.CallIntentButton,
                        0, 0);
        String intentUrl = attributes.getString(R.styleable.CallIntentButton_intentUrl);
        // The TypedArray is recycled as soon as the string has been read, before any check can
        // throw.
        attributes.recycle();
        // A missing attribute makes inflation fail instead of leaving a button that does nothing.
        if (intentUrl == null) {
            throw new IllegalStateException("custom:intentUrl attribute not present");
        }
        initCall(intentUrl, this);
    }

    static void initCall(String url, View button) {
        // The intent is built once, at setup, so an unsupported URL throws while the layout is
        // inflated rather than on click.
        final Intent intent = CallIntentButton.toIntent(url);
        button.setOnClickListener((View v) -> button.getContext().startActivity(intent));
    }

    static Intent toIntent(String url) {
        Intent intent;
        // Prefixes are checked in order and case-sensitively: "tel:123" gives ACTION_DIAL, which
        // opens the dialer without placing a call, "mailto:a@b" gives ACTION_SENDTO, and "TEL:123"
        // throws.
        if (url.startsWith("google.navigation")) {
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        } else if (url.startsWith("mailto")) {
            intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse(url));
        } else if (url.startsWith("tel")) {
            intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse(url));
        } else {
            throw new IllegalArgumentException("tel or mailto or google.navigation");
        }
        return intent;
    }
}
