/*
 * Draws a call-log message. From the message's attachment it parses the call properties, then sets
 * a title, an optional subtitle with the duration or time plus a direction icon, and an optional
 * call-back button. bindViewHolder drives bindStory, which builds the properties, stores the
 * sender key in a shared field and then calls bindTitle, bindSubtitle and bindAction in that
 * order. A call counts as missed when it was not answered and came from someone other than the
 * logged-in user. Missed calls get red text and the missed icon, and they also get the button when
 * a sender is known.
 */
package com.facebook.messaging.rtc.adminmsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserKey;
import com.facebook.auth.module.UserKey_LoggedInUserKeyMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.messaging.xma.SimpleStyleRenderer;
import com.facebook.messaging.xma.SimpleStyleRenderer$ViewHolder;
import com.facebook.rtc.fbwebrtc.VoipCallHandler;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Renderer for an admin message for a voip call.
 */
public class RTCAdminMsgRenderer extends SimpleStyleRenderer {
  final Context context;
  final VoipCallHandler voipCallHandler;
  private final Provider<UserKey> loggedInUserKeyProvider;
  private final MessagingDateUtil dateUtil;
  /**
   * Key of the sender from the most recent bindStory call, or null for an empty sender id;
   * shouldShowAction and bindAction read it, so it must be set before they run.
   */
  UserKey senderKey = null;

  @Inject
  public RTCAdminMsgRenderer(
      Context context,
      @LoggedInUserKey Provider<UserKey> loggedInUserKeyProvider,
      VoipCallHandler voipCallHandler,
      MessagingDateUtil dateUtil) {
    this.context = context;
    this.loggedInUserKeyProvider = loggedInUserKeyProvider;
    this.voipCallHandler = voipCallHandler;
    this.dateUtil = dateUtil;
  }

  public static Lazy<RTCAdminMsgRenderer> getLazy(InjectorLike injector) {
    return new Lazy_RTCAdminMsgRenderer__com_facebook_messaging_rtc_adminmsg_RTCAdminMsgRenderer__INJECTED_BY_TemplateInjector(injector);
  }

  private static RTCAdminMsgRenderer createInstance(InjectorLike injector) {
    return new RTCAdminMsgRenderer(
        injector.getInstance(Context.class),
        UserKey_LoggedInUserKeyMethodAutoProvider.getProvider(injector),
        VoipCallHandler.getInstance(injector),
        MessagingDateUtil.getInstance(injector));
  }

  /**
   * Returns a new renderer on each call; the Lazy from getLazy calls this once and keeps the
   * result.
   */
  public static RTCAdminMsgRenderer getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private RTCAdminMsgRenderer$ViewHolder inflateViewHolder(ViewGroup root) {
    View view = LayoutInflater.from(context).inflate(R.layout.rtc_admin_message_view, root, false);
    return new RTCAdminMsgRenderer$ViewHolder(view);
  }

  private void bindStory(RTCAdminMsgRenderer$ViewHolder holder, ThreadQueriesInterfaces$XMA xma) {
    ThreadQueriesInterfaces$AttachmentStoryFields story = xma.getStoryAttachment();
    // The logged-in user is read at each bind, so remote reflects whoever is logged in when the
    // message is drawn.
    RTCAdminMsgProperties properties = new RTCAdminMsgProperties$Builder(loggedInUserKeyProvider.get())
        .applyProperties(story.getProperties())
        .build();
    senderKey = toUserKey(properties.senderId);
    bindTitle(holder, story, properties);
    bindSubtitle(holder, properties);
    bindAction(holder, properties);
  }

  private void bindTitle(
      RTCAdminMsgRenderer$ViewHolder holder,
      ThreadQueriesInterfaces$AttachmentStoryFields story,
      RTCAdminMsgProperties properties) {
    holder.titleText.setText(story.getTitle());
    holder.titleText.setTextColor(getStatusColor(properties));
  }

  private void bindSubtitle(
      RTCAdminMsgRenderer$ViewHolder holder,
      RTCAdminMsgProperties properties) {
    if (hasCallInfo(properties)) {
      // hasCallInfo guarantees that one branch runs: if the call was not answered with a positive
      // duration, the timestamp must be positive. E.g. an answered call with duration 90 shows the
      // duration, and an unanswered call with a timestamp shows the date and time.
      if (properties.answered && properties.duration > 0) {
        holder.subtextView.setText(formatDuration(properties.duration));
      } else if (properties.timestamp > 0) {
        holder.subtextView.setText(dateUtil.formatDateTime(properties.timestamp));
      }
      holder.subtextView.setTextColor(getStatusColor(properties));

      bindIcon(holder, properties);

      holder.subtitleLayout.setVisibility(View.VISIBLE);
    } else {
      // With no timestamp and no answered duration, the whole row is hidden, including the icon.
      holder.subtitleLayout.setVisibility(View.GONE);
    }
  }

  private static boolean hasCallInfo(RTCAdminMsgProperties properties) {
    return properties.timestamp > 0 || (properties.answered && properties.duration > 0);
  }

  private void bindIcon(RTCAdminMsgRenderer$ViewHolder holder, RTCAdminMsgProperties properties) {
    // There are three cases. A missed call (unanswered and remote) gets the red missed icon, any
    // other remote call gets the grey received icon, and a call from the logged-in user gets the
    // grey outgoing icon.
    if (isMissedCall(properties)) {
      holder.iconView.setImageResource(R.drawable.msgr_ic_call_missed);
      holder.iconView.setGlyphColor(context.getResources().getColor(R.color.voip_red));
    } else if (properties.remote) {
      holder.iconView.setImageResource(R.drawable.msgr_ic_call_received);
      holder.iconView.setGlyphColor(context.getResources().getColor(R.color.voip_alpha_grey));
    } else {
      holder.iconView.setImageResource(R.drawable.msgr_ic_call_made);
      holder.iconView.setGlyphColor(context.getResources().getColor(R.color.voip_alpha_grey));
    }
  }

  private void bindAction(
      RTCAdminMsgRenderer$ViewHolder holder, RTCAdminMsgProperties properties) {
    int visibility = View.GONE;
    // The default bottom padding copies the title's top padding; when the button shows, it drops
    // to zero.
    int bottomPadding = holder.titleText.getPaddingTop();

    if (shouldShowAction(properties)) {
      // The sender is captured per message, since the renderer is shared by all bound views.
      final UserKey callee = senderKey;
      holder.actionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          voipCallHandler.startCall(context, callee, false, null, "admin_message", 0);
        }
      });
      visibility = View.VISIBLE;
      bottomPadding = 0;
    }

    holder.subtitleLayout.setPadding(
        holder.subtitleLayout.getPaddingLeft(),
        holder.subtitleLayout.getPaddingTop(),
        holder.subtitleLayout.getPaddingRight(),
        bottomPadding);

    holder.actionButton.setVisibility(visibility);
  }

  private boolean shouldShowAction(final RTCAdminMsgProperties voipAdminMsgProperties) {
    // Needs both a known sender and a missed call, e.g. an unanswered remote call with an empty
    // sender id shows no button.
    return senderKey != null && isMissedCall(voipAdminMsgProperties);
  }

  private static boolean isMissedCall(RTCAdminMsgProperties properties) {
    return !properties.answered && properties.remote;
  }

  @Override
  protected final SimpleStyleRenderer$ViewHolder createViewHolder(ViewGroup parent) {
    return inflateViewHolder(parent);
  }

  @Override
  protected final void bindViewHolder(SimpleStyleRenderer$ViewHolder holder, ThreadQueriesInterfaces$XMA xma) {
    bindStory((RTCAdminMsgRenderer$ViewHolder) holder, xma);
  }

  private static UserKey toUserKey(String senderId) {
    // A null or empty id yields null, which keeps the call-back button hidden.
    if (senderId == null || senderId.equals("")) {
      return null;
    }
    return new UserKey(User.Type.FACEBOOK, senderId);
  }

  /**
   * Red for missed calls and black otherwise; both the title and the subtext use this color.
   */
  private int getStatusColor(final RTCAdminMsgProperties properties) {
    if (isMissedCall(properties)) {
      return context.getResources().getColor(R.color.voip_red);
    } else {
      return context.getResources().getColor(R.color.fbui_black);
    }
  }

  /**
   * Formats seconds as hours, minutes and seconds from plural resources, separated by non-breaking
   * spaces. Hours appear only when there is at least one, minutes when hours or minutes are
   * non-zero, and seconds always. E.g. 3725 gives 1 hour, 2 minutes and 5 seconds, while 45 gives
   * only the seconds part.
   */
  private String formatDuration(long durationSeconds) {
    // Zero, negative values and values above Integer.MAX_VALUE return an empty string, which keeps
    // the int casts below in range.
    if (durationSeconds <= 0 || durationSeconds > Integer.MAX_VALUE) {
      return "";
    }
    int hour = (int) (durationSeconds / 60 / 60);
    int minute = (int) (durationSeconds / 60 % 60);
    int second = (int) (durationSeconds % 60);
    boolean includeHour = hour > 0;
    boolean includeMinutes = includeHour || minute > 0;
    StringBuilder durationString = new StringBuilder();
    if (includeHour) {
      durationString.append(context.getResources().getQuantityString(R.plurals.webrtc_admin_msg_duration_hours, hour, hour));
      durationString.append('\u00A0');
      includeMinutes = true;
    }
    if (includeMinutes) {
      durationString.append(context.getResources().getQuantityString(R.plurals.webrtc_admin_msg_duration_minutes, minute, minute));
      durationString.append('\u00A0');
    }
    durationString.append(context.getResources().getQuantityString(R.plurals.webrtc_admin_msg_duration_seconds, second, second));
    return durationString.toString();
  }
}
