/*
 * Title view for a thread that shows the thread name, a status line with last-active text, a
 * presence indicator and a loading spinner. The chatStyle attribute and the neue-mode flag choose
 * one of three layouts, and the status and indicator views are held as optional.
 * setThreadNameViewData feeds the name view and a CanonicalThreadPresenceHelper, records the
 * participant's user key, and calls updateViews, which sizes the name and refreshes the status
 * views. Presence changes from the helper's listener reach the same refresh through
 * onPresenceChanged. The helper is enabled only while the view is attached.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.presence.PresenceIndicatorView;
import com.facebook.orca.presence.PresenceIndicatorView$PresenceType;
import com.facebook.orca.users.CanonicalThreadPresenceHelper;
import com.facebook.orca.users.CanonicalThreadPresenceHelper$Listener;
import com.facebook.orca.users.LastActiveHelper$TextFormat;
import com.facebook.orca.users.MessengerUserCheckHelper;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceState;
import com.facebook.user.model.UserKey;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class ThreadTitleView extends CustomFrameLayout {
    private final ThreadNameView threadNameView;
    private final Optional<TextView> statusView;
    private final Optional<PresenceIndicatorView> presenceIndicatorView;
    private final ProgressBar progressBar;
    private final CanonicalThreadPresenceHelper presenceHelper;
    private final boolean abbreviateLastActiveStatusText;
    private final boolean isChatStyle;
    private final MessengerUserCheckHelper messengerUserCheckHelper;
    private final Provider<Boolean> isNeueModeEnabledProvider;
    /**
     * Key of the participant from the last name data. It is null when the data or its participant
     * info is null, which selects the plain status-text path.
     */
    @Nullable
    private UserKey userKey;

    /**
     * Last state applied through setPresenceState; it starts at DEFAULT and is compared by
     * reference in onPresenceChanged.
     */
    private PresenceState presenceState = PresenceState.DEFAULT;

    public ThreadTitleView(Context context) {
        this(context, null);
    }

    public ThreadTitleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ThreadTitleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        FbInjector injector = getInjector();
        this.presenceHelper = (CanonicalThreadPresenceHelper.createInstance(injector));
        this.messengerUserCheckHelper = (MessengerUserCheckHelper.getInstance(injector));
        this.isNeueModeEnabledProvider = Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector);
        // chatStyle is read once here, so the layout choice is fixed for the life of the view; the
        // array is recycled right after.
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ThreadTitleView);
        this.isChatStyle = styledAttributes.getBoolean(R.styleable.ThreadTitleView_chatStyle, false);
        styledAttributes.recycle();
        if (this.isChatStyle) {
            if (this.isNeueModeEnabledProvider.get().booleanValue()) {
                setContentView(R.layout.orca_chat_heads_thread_view_title_neue);
            } else {
                setContentView(R.layout.orca_chat_heads_thread_view_title);
            }
        } else {
            setContentView(R.layout.orca_thread_title);
        }
        this.threadNameView = ((ThreadNameView) getView(R.id.thread_title_name));
        // Held as Optional, so every later use checks isPresent before touching these views.
        this.statusView = getOptionalView(R.id.thread_title_status);
        this.presenceIndicatorView = getOptionalView(R.id.thread_title_presence_indicator);
        this.progressBar = ((ProgressBar) getView(R.id.thread_title_progress));
        // Resource flag that forces the abbreviated last-active text for Messenger users in neue
        // mode.
        this.abbreviateLastActiveStatusText = getResources().getBoolean(R.bool.thread_view_title_abbreviate_last_active_status_text);
        this.presenceHelper.setListener(new CanonicalThreadPresenceHelper$Listener() {
            @Override
            public void onPresenceStateChanged(PresenceState state) {
                ThreadTitleView.this.onPresenceChanged(state);
            }
        });
    }

    /**
     * In neue mode, prefixes the status text with the app the user is on.
     */
    private CharSequence buildStatusText(@Nullable CharSequence statusText, boolean isMessengerUser) {
        // Outside neue mode the input comes back unchanged, including null. Inside neue mode the
        // result is never null, because it always starts with the app name.
        if (this.isNeueModeEnabledProvider.get().booleanValue()) {
            Resources resources = getResources();
            int appNameResId = isMessengerUser ? R.string.thread_view_messenger_app : R.string.thread_view_facebook_app;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(resources.getString(appNameResId));
            if (isMessengerUser) {
                // The span runs from 0 to the current length, so it colors only the app name and
                // not the separator or status appended next.
                builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.orca_neue_primary)), 0, builder.length(), 33);
            }
            if (statusText != null) {
                builder.append(" • ").append(statusText);
            }
            statusText = builder;
        }
        return statusText;
    }

    /**
     * With no status and outside chat style, the name may wrap to two lines and fills the parent
     * height (-1 is MATCH_PARENT). Otherwise it gets one line and wraps its content (-2). Both
     * optional views are hidden on every call, so callers that want them shown must refresh them
     * afterwards, as updateViews does.
     */
    private void configureTitleLayout(boolean hasStatus) {
        if (!hasStatus && !this.isChatStyle) {
            this.threadNameView.setMaxLines(2);
            this.threadNameView.getLayoutParams().height = -1;
        } else {
            this.threadNameView.setMaxLines(1);
            this.threadNameView.getLayoutParams().height = -2;
        }
        if (this.statusView.isPresent()) {
            this.statusView.get().setVisibility(View.GONE);
        }
        if (this.presenceIndicatorView.isPresent()) {
            this.presenceIndicatorView.get().setVisibility(View.GONE);
        }
    }

    void onPresenceChanged(PresenceState state) {
        if (this.presenceState != state) {
            setPresenceState(state);
        }
    }

    /**
     * Stores the state, then refreshes both optional status views.
     */
    private void setPresenceState(PresenceState state) {
        this.presenceState = state;
        updateStatusViews();
    }

    private void updateStatusViews() {
        if (this.statusView.isPresent()) {
            updateStatusText();
        }
        if (this.presenceIndicatorView.isPresent()) {
            updatePresenceIndicator();
        }
    }

    /**
     * With a status view, the accessibility text joins the name's description and the current
     * status text through a format string; without one, it is the name's description alone.
     * Because it reads the status view's text, it must run after updateViews.
     */
    private CharSequence buildContentDescription() {
        CharSequence contentDescription = this.threadNameView.getContentDescription();
        if (this.statusView.isPresent()) {
            CharSequence statusText = this.statusView.get().getText();
            return getResources().getString(R.string.abc_action_bar_home_description_format, new Object[]{contentDescription, statusText});
        }
        return contentDescription;
    }

    /**
     * The last-active text is upper case in neue mode and normal case otherwise. In neue mode with
     * a user key, Messenger users get the full text unless the abbreviate flag is set, while other
     * users always get the abbreviated upper-case text. The badge drawable follows the same
     * Messenger check.
     */
    private void updateStatusText() {
        TextView statusTextView = this.statusView.get();
        String lastActiveText = this.presenceHelper.getLastActiveText(this.isNeueModeEnabledProvider.get().booleanValue()
                ? LastActiveHelper$TextFormat.UPPER_CASE : LastActiveHelper$TextFormat.NORMAL);
        CharSequence statusText;
        if (this.userKey != null) {
            // Made visible early, but the null check below can still hide it.
            statusTextView.setVisibility(View.VISIBLE);
            if (this.isNeueModeEnabledProvider.get().booleanValue()) {
                boolean isMessengerUser = this.messengerUserCheckHelper.isOnline(this.userKey);
                String text = !isMessengerUser || this.abbreviateLastActiveStatusText
                        ? this.presenceHelper.getAbbreviatedLastActiveText(LastActiveHelper$TextFormat.UPPER_CASE)
                        : lastActiveText;
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(isMessengerUser
                        ? R.drawable.orca_messenger_user_badge_thread_title
                        : R.drawable.orca_facebook_user_badge_thread_title, 0, 0, 0);
                statusText = buildStatusText(text, isMessengerUser);
            } else {
                // Clears any badge from neue mode. With no user key, the badge is cleared too.
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                statusText = lastActiveText;
            }
        } else {
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            statusText = lastActiveText;
        }
        // A null result hides the view and empties its text, so stale status from an earlier
        // thread does not linger.
        if (statusText != null) {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(statusText);
        } else {
            statusTextView.setVisibility(View.GONE);
            statusTextView.setText("");
        }
    }

    private void updatePresenceIndicator() {
        if (this.presenceIndicatorView.isPresent()) {
            PresenceIndicatorView indicatorView = this.presenceIndicatorView.get();
            // Reads the helper's current state rather than the stored presenceState. Available
            // takes priority over pushable, and neither hides the indicator.
            PresenceState state = this.presenceHelper.getPresenceState();
            if (state.getAvailability() == Availability.AVAILABLE) {
                indicatorView.setStatus(PresenceIndicatorView$PresenceType.ONLINE);
                indicatorView.setVisibility(View.VISIBLE);
            } else if (state.isPushable()) {
                indicatorView.setStatus(PresenceIndicatorView$PresenceType.PUSHABLE);
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enables the helper, then rebuilds the title layout and status views from its current state.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BLog.verbose(ThreadTitleView.class, "onAttachedToWindow");
        this.presenceHelper.setEnabled(true);
        updateViews();
    }

    /**
     * Disables the helper and resets the layout to its no-status form, which hides both optional
     * views until the next attach.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BLog.verbose(ThreadTitleView.class, "onDetachedFromWindow");
        this.presenceHelper.setEnabled(false);
        configureTitleLayout(false);
    }

    /**
     * configureTitleLayout hides the optional views first, and the final updateStatusViews call
     * shows whichever ones the current presence and text call for. With a participant, the name is
     * limited to one line and the stored state is replaced by the helper's.
     */
    private void updateViews() {
        if (this.presenceHelper.hasParticipant()) {
            configureTitleLayout(true);
            setPresenceState(this.presenceHelper.getPresenceState());
        } else {
            configureTitleLayout(false);
        }
        updateStatusViews();
    }

    public void setLoading(boolean loading) {
        this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters: the helper must get the data before updateViews asks whether it has a
     * participant, and the content description is built last so it includes the fresh status text.
     */
    public void setThreadNameViewData(MessengerThreadNameViewData resultFuture) {
        this.threadNameView.setData(resultFuture);
        this.presenceHelper.setThreadNameViewData(resultFuture);
        if ((resultFuture != null) && (resultFuture.getParticipantInfo() != null)) {
            this.userKey = resultFuture.getParticipantInfo().getUserKey();
        } else {
            this.userKey = null;
        }
        updateViews();
        setContentDescription(buildContentDescription());
    }
}
