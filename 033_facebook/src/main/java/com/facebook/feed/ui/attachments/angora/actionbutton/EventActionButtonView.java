/*
 * Compound view for an event action button: an icon with an optional date label and plus badge,
 * inflated from a layout resource and kept at least the action icon width wide. Callers set the
 * icon and the date text, and show or hide the date and plus together.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomRelativeLayout;

public class EventActionButtonView extends CustomRelativeLayout {
    private final ImageView iconView;
    private final FbTextView dateView;
    private final ImageView plusView;

    public EventActionButtonView(Context context) {
        super(context);
        setContentView(R.layout.event_attachment_action_button);
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.feed_attachment_action_icon_width));
        this.iconView = (ImageView) getView(R.id.feed_attachment_event_icon);
        this.dateView = (FbTextView) getView(R.id.attachment_event_icon_date);
        this.plusView = (ImageView) getView(R.id.attachment_event_icon_plus);
    }

    public void setImageResource(int resId) {
        this.iconView.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        this.dateView.setText(text);
    }

    /**
     * Date and plus change visibility as a pair; GONE also frees their layout space.
     */
    public void showDateAndPlus() {
        this.dateView.setVisibility(View.VISIBLE);
        this.plusView.setVisibility(View.VISIBLE);
    }

    public void hideDateAndPlus() {
        this.dateView.setVisibility(View.GONE);
        this.plusView.setVisibility(View.GONE);
    }
}
