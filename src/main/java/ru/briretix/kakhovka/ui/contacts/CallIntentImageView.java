/*
 * Image view counterpart of CallIntentButton: it reads intentUrl from its own styleable and hands
 * it to CallIntentButton.initCall, so it accepts the same URL prefixes and fails the same way.
 */
package ru.briretix.kakhovka.ui.contacts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ru.briretix.kakhovka.R;

public class CallIntentImageView extends android.support.v7.widget.AppCompatImageView {

    public CallIntentImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCall(attrs);
    }

    public CallIntentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCall(attrs);
    }

    /**
     * No attribute set here, so no click listener is installed by this constructor.
     */
    public CallIntentImageView(Context context) {
        super(context);
    }

    public void initCall(AttributeSet attrs) {
        TypedArray attributes =
                getContext().getTheme().obtainStyledAttributes(
                        attrs,
                        R.styleable.CallIntentImageView,
                        0, 0);
        String intentUrl = attributes.getString(R.styleable.CallIntentImageView_intentUrl);
        attributes.recycle();
        // Without the attribute the view is rejected at inflation, as with the button.
        if (intentUrl == null) {
            throw new IllegalStateException("custom:intentUrl attribute not present");
        }
        CallIntentButton.initCall(intentUrl, this);
    }

}
