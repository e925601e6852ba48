/*
 * Renders a conversation title bar made of the thread name, an optional status line with
 * last-active text, an optional presence indicator and a progress spinner. The constructor picks
 * one of three layouts from the chatStyle attribute and the neue-mode provider, then looks up the
 * child views, treating status and indicator as optional. setThreadNameViewData feeds the name
 * view and the shared presence helper, records the participant's user key and calls
 * updatePresence. Attaching enables the helper and detaching disables it. Presence changes go
 * through setPresenceState into updateStatusViews, which touches only the optional views the
 * chosen layout contains.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.presence.PresenceIndicatorView;
import com.facebook.orca.users.CanonicalThreadPresenceHelper;
import com.facebook.orca.users.LastActiveHelper;
import com.facebook.orca.users.MessengerUserCheckHelper;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceState;
import com.facebook.user.model.UserKey;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class ThreadTitleView
  extends CustomFrameLayout
{
  private final CanonicalThreadPresenceHelper presenceHelper;
  private final ThreadNameView threadNameView;
  /**
   * Empty when the chosen layout has no status view, so every use checks isPresent first.
   */
  private final Optional<TextView> statusTextView;
  private final Optional<PresenceIndicatorView> presenceIndicatorView;
  /**
   * Read once from the chatStyle XML attribute. It chooses the layout and keeps the name to one
   * line even when presence is off.
   */
  private final boolean isChatStyle;
  private final ProgressBar progressBar;
  /**
   * Comes from a boolean resource. When true, the neue status line shows abbreviated last-active
   * text even for Messenger users.
   */
  private final boolean abbreviateLastActiveText;
  private final MessengerUserCheckHelper messengerUserCheckHelper;
  private final Provider<Boolean> isNeueModeEnabledProvider;
  @Nullable
  private UserKey userKey;
  private PresenceState presenceState = PresenceState.NONE;
  
  /**
   * Static bridge that lets other classes in the package reach the private onPresenceStateChanged.
   */
  static void access$000(ThreadTitleView view, PresenceState state)
  {
    view.onPresenceStateChanged(state);
  }
  
  public ThreadTitleView(Context context)
  {
    this(context, null);
  }
  
  public ThreadTitleView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public ThreadTitleView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    FbInjector injector = getInjector();
    this.presenceHelper = ((CanonicalThreadPresenceHelper)CanonicalThreadPresenceHelper.getInstance(injector));
    this.messengerUserCheckHelper = ((MessengerUserCheckHelper)MessengerUserCheckHelper.getInstance(injector));
    this.isNeueModeEnabledProvider = Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(injector);
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ThreadTitleView);
    this.isChatStyle = styledAttributes.getBoolean(R.styleable.ThreadTitleView_chatStyle, false);
    // Recycled right after reading because TypedArray instances are pooled and must be returned.
    styledAttributes.recycle();
    if (this.isChatStyle)
    {
      // Neue mode is read here only to pick the layout; later methods query the provider again on
      // each call.
      if (this.isNeueModeEnabledProvider.get()) {
        setContentView(R.layout.orca_chat_heads_thread_view_title_neue);
      } else {
        setContentView(R.layout.orca_chat_heads_thread_view_title);
      }
    }
    else
    {
      setContentView(R.layout.orca_thread_title);
    }
    this.threadNameView = ((ThreadNameView)getView(R.id.thread_title_name));
    this.statusTextView = getOptionalView(R.id.thread_title_status);
    this.presenceIndicatorView = getOptionalView(R.id.thread_title_presence_indicator);
    this.progressBar = ((ProgressBar)getView(R.id.thread_title_progress));
    this.abbreviateLastActiveText = getResources().getBoolean(R.bool.thread_view_title_abbreviate_last_active_status_text);
    this.presenceHelper.setListener(new ThreadTitleView$1(this));
  }
  
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    BLog.verbose(ThreadTitleView.class, "onAttachedToWindow");
    this.presenceHelper.setEnabled(true);
    updatePresence();
  }
  
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    BLog.verbose(ThreadTitleView.class, "onDetachedFromWindow");
    this.presenceHelper.setEnabled(false);
    // Detaching also hides the status and indicator views and resets the name layout as if
    // presence were off.
    updateNameLayout(false);
  }
  
  public void setThreadNameViewData(MessengerThreadNameViewData data)
  {
    this.threadNameView.setData(data);
    this.presenceHelper.setThreadNameViewData(data);
    // Either a null data object or one without participant info clears the user key.
    if ((data != null) && (data.getParticipantInfo() != null)) {
      this.userKey = data.getParticipantInfo().getUserKey();
    } else {
      this.userKey = null;
    }
    updatePresence();
    // Set after updatePresence so the status text folded into the description is current.
    setContentDescription(getContentDescriptionText());
  }
  
  private CharSequence getContentDescriptionText()
  {
    CharSequence contentDescription = this.threadNameView.getContentDescription();
    if (this.statusTextView.isPresent()) {
      // When a status view exists, the description joins the name and the status text through a
      // two-argument format resource.
      return getResources().getString(R.string.abc_action_bar_home_description_format, new Object[] { contentDescription, this.statusTextView.get().getText() });
    }
    return contentDescription;
  }
  
  private void updatePresence()
  {
    // When presence is shown, the name layout is reset first, which hides both optional views, and
    // the status updates that follow make them visible again as needed.
    if (this.presenceHelper.shouldShowPresence())
    {
      updateNameLayout(true);
      setPresenceState(this.presenceHelper.getPresenceState());
      updateStatusViews();
    }
    else
    {
      updateNameLayout(false);
    }
  }
  
  private void updateNameLayout(boolean showPresence)
  {
    // The name gets two lines and a height of -1 (MATCH_PARENT) only in a non-chat layout with
    // presence off. Otherwise it gets one line and -2 (WRAP_CONTENT). For example, a chat-style
    // title with presence off still gets one line.
    if ((!showPresence) && (!this.isChatStyle))
    {
      this.threadNameView.setMaxLines(2);
      this.threadNameView.getLayoutParams().height = -1;
    }
    else
    {
      this.threadNameView.setMaxLines(1);
      this.threadNameView.getLayoutParams().height = -2;
    }
    if (this.statusTextView.isPresent()) {
      this.statusTextView.get().setVisibility(8);
    }
    if (this.presenceIndicatorView.isPresent()) {
      this.presenceIndicatorView.get().setVisibility(8);
    }
  }
  
  private void onPresenceStateChanged(PresenceState state)
  {
    // Compares by reference, so only a different state object triggers a status refresh.
    if (this.presenceState != state) {
      setPresenceState(state);
    }
  }
  
  private void setPresenceState(PresenceState state)
  {
    this.presenceState = state;
    updateStatusViews();
  }
  
  private void updateStatusViews()
  {
    if (this.statusTextView.isPresent()) {
      updateStatusText();
    }
    if (this.presenceIndicatorView.isPresent()) {
      updatePresenceIndicator();
    }
  }
  
  private void updateStatusText()
  {
    TextView textView = this.statusTextView.get();
    // The last-active text is fetched in upper case when neue mode is on, otherwise in normal
    // case.
    String lastActiveText = this.presenceHelper.getLastActiveText(this.isNeueModeEnabledProvider.get() ? LastActiveHelper.TextFormat.UPPER_CASE : LastActiveHelper.TextFormat.NORMAL);
    CharSequence statusText;
    if (this.userKey != null)
    {
      // This visibility is provisional; the null check on the final status text below decides it.
      textView.setVisibility(0);
      if (this.isNeueModeEnabledProvider.get())
      {
        boolean isMessengerUser = this.messengerUserCheckHelper.isMessengerUser(this.userKey);
        // Non-Messenger users, or builds with abbreviation turned on, get the abbreviated
        // upper-case text. For example, a Messenger user with abbreviateLastActiveText false sees
        // the full lastActiveText.
        String labelText = ((!isMessengerUser) || (this.abbreviateLastActiveText)) ? this.presenceHelper.getAbbreviatedLastActiveText(LastActiveHelper.TextFormat.UPPER_CASE) : lastActiveText;
        // The badge drawable sits on the left edge of the text and differs for Messenger and
        // non-Messenger users.
        textView.setCompoundDrawablesWithIntrinsicBounds(isMessengerUser ? R.drawable.orca_messenger_user_badge_thread_title : R.drawable.orca_facebook_user_badge_thread_title, 0, 0, 0);
        statusText = decorateAppLabel(labelText, isMessengerUser);
      }
      else
      {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        statusText = lastActiveText;
      }
    }
    else
    {
      textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      statusText = lastActiveText;
    }
    // A null status hides the view and clears its text. In the neue branch, decorateAppLabel
    // returns a builder while the provider still reports true, so the app label shows even without
    // last-active text.
    if (statusText != null)
    {
      textView.setVisibility(0);
      textView.setText(statusText);
    }
    else
    {
      textView.setVisibility(8);
      textView.setText("");
    }
  }
  
  private void updatePresenceIndicator()
  {
    if (this.presenceIndicatorView.isPresent())
    {
      PresenceIndicatorView indicatorView = this.presenceIndicatorView.get();
      // Reads the state from the helper, not from the cached presenceState field.
      PresenceState state = this.presenceHelper.getPresenceState();
      // Availability is checked before pushability, so an available user always shows ONLINE.
      if (state.getAvailability() == Availability.AVAILABLE)
      {
        indicatorView.setStatus(PresenceIndicatorView.PresenceType.ONLINE);
        indicatorView.setVisibility(0);
        return;
      }
      if (state.isPushable())
      {
        indicatorView.setStatus(PresenceIndicatorView.PresenceType.PUSHABLE);
        indicatorView.setVisibility(0);
        return;
      }
      indicatorView.setVisibility(8);
    }
  }
  
  private CharSequence decorateAppLabel(@Nullable CharSequence text, boolean isMessengerUser)
  {
    if (this.isNeueModeEnabledProvider.get())
    {
      Resources resources = getResources();
      int labelResId = isMessengerUser ? R.string.thread_view_messenger_app : R.string.thread_view_facebook_app;
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(resources.getString(labelResId));
      if (isMessengerUser) {
        // The span is set before the separator is appended, so only the label is colored. Flag 33
        // is SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.orca_neue_primary)), 0, builder.length(), 33);
      }
      if (text != null) {
        // For example, a label L and text T become "L • T"; with null text the label stands alone.
        builder.append(" \u2022 ").append(text);
      }
      text = builder;
    }
    // With neue mode off, the text comes back unchanged and may be null.
    return text;
  }
  
  public final void setProgressBarVisible(boolean visible)
  {
    // 0 is VISIBLE and 8 is GONE.
    this.progressBar.setVisibility(visible ? 0 : 8);
  }
}
