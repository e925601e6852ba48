/*
 * Wraps the inflated last-message view and forwards text, icon, colour and typeface calls to it.
 * That view is either a plain TextView or a MultilineEllipsizeTextView. create inflates the
 * thread_last_msg_stub inside a ThreadItemView. The constructor then reads iconAlignment and
 * decides which branch to take, and usingTextView steers every later call. Exactly one of textView
 * and ellipsizeTextView is non-null.
 */
package com.facebook.orca.threadlist;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.orca.common.ui.widgets.text.MultilineEllipsizeTextView;

public class LastMessageViewHelper {
    private final boolean usingTextView;

    private final View view;
    private final TextView textView;
    private final MultilineEllipsizeTextView ellipsizeTextView;
    /**
     * Only the TextView branch reads this: 1 puts the icon to the right of the text, and any other
     * value, including the default 0, puts it on the left.
     */
    private final int iconAlignment;

    public static LastMessageViewHelper create(ThreadItemView threadItemView, AttributeSet attrs, int defStyle) {
        ViewStub lastMessageStub = (ViewStub)threadItemView.findViewById(R.id.thread_last_msg_stub);
        // A ViewStub can be inflated only once, so calling create twice for the same item view
        // fails.
        View view = lastMessageStub.inflate();
        return new LastMessageViewHelper(view, attrs, defStyle);
    }

    private LastMessageViewHelper(View view, AttributeSet attrs, int defStyle) {
        TypedArray styledAttributes = view.getContext().obtainStyledAttributes(attrs, R.styleable.LastMessageViewHelper, defStyle, 0);
        iconAlignment = styledAttributes.getInteger(R.styleable.LastMessageViewHelper_iconAlignment,
                                                 0);
        // The TypedArray is released right after the single read, so it must not be used past this
        // point.
        styledAttributes.recycle();

        this.view = view;
        if (this.view instanceof TextView) {
            usingTextView = true;
            TextView t = (TextView) this.view;
            textView = t;
            ellipsizeTextView = null;
        } else if (this.view instanceof MultilineEllipsizeTextView) {
            usingTextView = false;
            MultilineEllipsizeTextView t = (MultilineEllipsizeTextView) this.view;
            textView = null;
            ellipsizeTextView = t;
        } else {
            // Any other view type fails here, so callers never hold a helper with both views null.
            throw new IllegalArgumentException("You passed in a bad view. " + this.view.getClass().getSimpleName());
        }
    }

    public void setTextWithIcon(CharSequence text, Drawable icon) {
        if (usingTextView) {
            // A null icon clears any compound drawable set by an earlier call, so the same call
            // also removes an old icon.
            if (iconAlignment == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
            textView.setText(text);
        // ellipsizeTextView
        } else {
            if (icon != null) {
                // ImageSpan draws the drawable inside its bounds, so without this the icon would
                // have no size.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

                ImageSpan iconSpan = new ImageSpan(icon);
                Resources res = ellipsizeTextView.getContext().getResources();
                StyledStringBuilder sb = new StyledStringBuilder(res);
                sb.pushSpan(iconSpan, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append("\u00a0");
                sb.popSpan();
                sb.append("\u00a0");
                sb.append(text);
                ellipsizeTextView.setText(sb.build());
            } else {
                // setText replaces the whole content, so a null icon also drops an icon drawn in
                // an earlier call.
                ellipsizeTextView.setText(text);
            }
        }
    }

    public Typeface getTypeface() {
        return usingTextView ? textView.getTypeface() : ellipsizeTextView.getTypeface();
    }

    public float getTextSize() {
        return usingTextView ? textView.getTextSize() : ellipsizeTextView.getTextSize();
    }

    public void setTextColor(int color) {
        if (usingTextView) {
            textView.setTextColor(color);
        } else {
            ellipsizeTextView.setTextColor(color);
        }
    }

    public void setTypeface(Typeface tf, int typefaceStyle) {
        if (usingTextView) {
            textView.setTypeface(tf, typefaceStyle);
        } else {
            ellipsizeTextView.setTypeface(tf, typefaceStyle);
        }
    }
}
