package com.facebook.messaging.sharing.sendasmessage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.util.MessengerAppUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Hands a story or an event to the separate messenger app, which lets the user pick whom to send
 * it to (or opens the thread with a page).
 */
public class SendAsMessageUtil {
  static final String MESSENGER_PACKAGE_NAME = "com.facebook.orca";
  /** The oldest messenger version that takes these shares. */
  static final String MIN_MESSENGER_VERSION = "16.0";

  public static final String EXTRA_SOURCE = "send_as_message_source";
  public static final String EXTRA_STORY_ID = "send_as_message_story_id";
  public static final String EXTRA_STORY_URL = "send_as_message_story_url";
  public static final String EXTRA_MESSAGE_OPTION = "send_as_message_option";
  public static final String EXTRA_RECIPIENT_ID = "send_as_message_recipient_id";
  public static final String EXTRA_RECIPIENT_NAME = "send_as_message_recipient_name";
  public static final String EXTRA_PAGE_ID = "send_as_message_page_id";
  public static final String EXTRA_EVENT_ID = "send_as_message_event_id";
  public static final String EXTRA_EVENT_TITLE = "send_as_message_event_title";
  public static final String EXTRA_EVENT_COVER_URI = "send_as_message_event_cover_uri";
  public static final String EXTRA_EVENT_LOCATION = "send_as_message_event_location";
  public static final String EXTRA_EVENT_TIME = "send_as_message_event_time";

  private final MessengerAppUtils messengerAppUtils;

  @Inject
  public SendAsMessageUtil(MessengerAppUtils messengerAppUtils) {
    this.messengerAppUtils = messengerAppUtils;
  }

  public static SendAsMessageUtil getInstance(InjectorLike injector) {
    return new SendAsMessageUtil(MessengerAppUtils.getInstance(injector));
  }

  public boolean isMessengerVersionSupported() {
    return messengerAppUtils.isVersionAtLeast(MIN_MESSENGER_VERSION);
  }

  /** Shares the story; messageOption is the experiment's wording of the share. */
  public void sendAsMessage(
      GraphQLStory story, Context context, @Nullable String messageOption, String source) {
    Intent intent = storyIntent(story, source);
    intent.putExtra(EXTRA_MESSAGE_OPTION, messageOption);
    start(context, intent);
  }

  /** Opens a message to the page that posted the story, with the story attached. */
  public void sendAsMessage(
      GraphQLStory story, Context context, String pageName, long actorId, String pageId) {
    Intent intent = storyIntent(story, "page_message_cta");
    intent.putExtra(EXTRA_RECIPIENT_ID, actorId);
    intent.putExtra(EXTRA_RECIPIENT_NAME, pageName);
    intent.putExtra(EXTRA_PAGE_ID, pageId);
    start(context, intent);
  }

  /** Shares an event, with the text the event's card shows. */
  public void sendAsMessage(
      Context context,
      String eventId,
      String title,
      @Nullable String coverUri,
      @Nullable String location,
      @Nullable String time,
      String source) {
    Intent intent = baseIntent(source);
    intent.putExtra(EXTRA_EVENT_ID, eventId);
    intent.putExtra(EXTRA_EVENT_TITLE, title);
    intent.putExtra(EXTRA_EVENT_COVER_URI, coverUri);
    intent.putExtra(EXTRA_EVENT_LOCATION, location);
    intent.putExtra(EXTRA_EVENT_TIME, time);
    intent.putExtra(Intent.EXTRA_TEXT, title);
    start(context, intent);
  }

  private Intent storyIntent(GraphQLStory story, String source) {
    Intent intent = baseIntent(source);
    intent.putExtra(EXTRA_STORY_ID, story.getId());
    intent.putExtra(EXTRA_STORY_URL, story.getUrlString());
    if (story.getUrlString() != null) {
      intent.putExtra(Intent.EXTRA_TEXT, story.getUrlString());
    }
    return intent;
  }

  private static Intent baseIntent(String source) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setPackage(MESSENGER_PACKAGE_NAME);
    intent.setType("text/plain");
    intent.putExtra(EXTRA_SOURCE, source);
    return intent;
  }

  private static void start(Context context, Intent intent) {
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // The messenger app went away since the caller checked it: nothing to send to.
    }
  }
}
