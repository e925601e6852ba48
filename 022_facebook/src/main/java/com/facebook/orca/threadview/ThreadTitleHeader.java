/*
 * Title header for a thread that shows the thread name next to one presence icon.
 * setThreadNameViewData hands the same data to the name view and to a
 * CanonicalThreadPresenceHelper, then reads the helper's current presence to pick the icon. The
 * helper is enabled only between attach and detach, and while enabled its listener pushes new
 * states through onPresenceChanged. The last applied state is kept in presenceState, which starts
 * at PresenceState.DEFAULT.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.users.CanonicalThreadPresenceHelper;
import com.facebook.orca.users.CanonicalThreadPresenceHelper$Listener;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceState;
import com.facebook.widget.CustomFrameLayout;

public class ThreadTitleHeader extends CustomFrameLayout {
    private final ThreadNameView threadNameView;
    private final ImageView presenceImageView;
    /**
     * Created by the field initializer, so it already exists when the constructor body registers
     * its listener.
     */
    private final CanonicalThreadPresenceHelper presenceHelper = CanonicalThreadPresenceHelper.createInstance(getInjector());
    private PresenceState presenceState = PresenceState.DEFAULT;

    public ThreadTitleHeader(Context context) {
        this(context, null);
    }

    public ThreadTitleHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ThreadTitleHeader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setContentView(R.layout.orca_thread_title_header);
        this.threadNameView = (ThreadNameView) getView(R.id.thread_title_header_view);
        this.presenceImageView = ((ImageView) getView(R.id.thread_title_header_image));
        this.presenceHelper.setListener(new CanonicalThreadPresenceHelper$Listener() {
            @Override
            public void onPresenceStateChanged(PresenceState state) {
                ThreadTitleHeader.this.onPresenceChanged(state);
            }
        });
    }

    /**
     * Available wins over pushable: a state that is both shows the online icon, and a state that
     * is neither hides the icon with GONE so it takes no space.
     */
    private void updatePresenceIcon() {
        if (this.presenceState.getAvailability() == Availability.AVAILABLE) {
            this.presenceImageView.setImageResource(R.drawable.orca_online_icon);
            this.presenceImageView.setVisibility(View.VISIBLE);
        } else if (this.presenceState.isPushable()) {
            this.presenceImageView.setImageResource(R.drawable.orca_mobile_icon);
            this.presenceImageView.setVisibility(View.VISIBLE);
        } else {
            this.presenceImageView.setVisibility(View.GONE);
        }
    }

    private void setPresenceState(PresenceState state) {
        this.presenceState = state;
        updatePresenceIcon();
    }

    /**
     * Reads the helper's state on attach so the icon reflects presence as of re-enabling rather
     * than the last value seen before detaching.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.presenceHelper.setEnabled(true);
        setPresenceState(this.presenceHelper.getPresenceState());
    }

    /**
     * Compares by reference, so only a different state object triggers an icon refresh.
     */
    final void onPresenceChanged(PresenceState state) {
        if (this.presenceState != state) {
            setPresenceState(state);
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenceHelper.setEnabled(false);
    }

    public void setThreadNameViewData(MessengerThreadNameViewData resultFuture) {
        this.threadNameView.setData(resultFuture);
        this.presenceHelper.setThreadNameViewData(resultFuture);
        setPresenceState(this.presenceHelper.getPresenceState());
        // Set after setData so the header's accessibility text matches the name view's.
        setContentDescription(this.threadNameView.getContentDescription());
    }
}
