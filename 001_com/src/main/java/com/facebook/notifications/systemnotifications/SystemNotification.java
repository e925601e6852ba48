/*
 * Builds and posts the system-tray notifications for the pending notification stories that
 * SystemNotificationsUtils supplies. showNotifications builds one summary notification under a
 * fixed id and adds sound, vibration and lights according to the settings. It then cancels
 * per-story notifications that were posted earlier but are no longer pending. For a single story
 * it attaches a wearable extender to the summary; otherwise it posts one grouped child per story,
 * and it finally records the newest story's cache id. Content and delete PendingIntents send taps
 * and dismissals to SystemNotificationService, and clearNotifications removes the summary and
 * every posted child. Both public methods synchronize on the singleton instance, so a show and a
 * clear never interleave.
 */
package com.facebook.notifications.systemnotifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.facebook.R;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.SecurePendingIntent;
import com.facebook.graphql.linkutil.TextWithEntitiesUtil;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.notifications.util.NotificationStoryHelper;
import com.facebook.notifications.util.NotificationStoryHelper$NotificationLocation;
import com.facebook.wear.NotificationManagerCompatMethodAutoProvider;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemNotification {

  private final NotificationManagerCompat notificationManager;
  private final Context context;
  private final SystemNotificationsUtils utils;
  private final NotificationStoryHelper storyHelper;
  private final TextWithEntitiesUtil textWithEntitiesUtil;

  /**
   * Created lazily by getInstance under the class lock and never reset afterwards.
   */
  private static SystemNotification INSTANCE = null;

  @Inject
  public SystemNotification(
      Context context,
      NotificationManagerCompat notificationManager,
      SystemNotificationsUtils utils,
      NotificationStoryHelper storyHelper,
      TextWithEntitiesUtil textWithEntitiesUtil) {
    this.context = context;
    this.utils = utils;
    this.notificationManager = notificationManager;
    this.storyHelper = storyHelper;
    this.textWithEntitiesUtil = textWithEntitiesUtil;
  }

  private static SystemNotification createInstance(InjectorLike injector) {
    return new SystemNotification(
        injector.getInstance(Context.class),
        
            NotificationManagerCompatMethodAutoProvider.getInstance(injector),
        SystemNotificationsUtils.getInstance(injector),
        NotificationStoryHelper.getInstance(injector),
        injector.getInstance(TextWithEntitiesUtil.class));
  }

  /**
   * Creates the instance on the first call that passes a non-null injector; a call with a null
   * injector before that returns null. The finally blocks leave the singleton scope and the scope
   * set in reverse order of entry, so a failing constructor does not leave the thread inside
   * singleton scope.
   */
  public static SystemNotification getInstance(@Nullable InjectorLike injector) {
    synchronized (SystemNotification.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            INSTANCE = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return INSTANCE;
  }

  public synchronized void showNotifications(boolean isAlertAllowed) {
    // With nothing pending, the method returns before cancelling anything, so notifications
    // already posted stay as they are.
    ImmutableList<GraphQLNotificationStoriesEdge> notifications = utils.getPendingNotifications();
    if (notifications.isEmpty()) {
      return;
    }

    NotificationCompat.Builder aggregatedNotificationBuilder =
        buildAggregateNotification(notifications);

    // add sound, vibration and lights when alerts are allowed.
    if (utils.isAlertEnabled() & isAlertAllowed) {
      if (utils.isSoundEnabled()) {
        aggregatedNotificationBuilder.setSound(
            Uri.parse(utils.getRingtoneUri()), AudioManager.STREAM_NOTIFICATION);
      }
      if (utils.isVibrateEnabled()) {
        aggregatedNotificationBuilder.setVibrate(
            SystemNotificationConstants.vibratePattern);
      }
      if (utils.isLightsEnabled()) {
        // setLights takes an ARGB colour followed by on and off durations in milliseconds, so the
        // light blinks on for 500 ms and stays off for 2000 ms.
        aggregatedNotificationBuilder.setLights(
            0xFF0000FF, 500, 2000);
      }
    }

    // cancel the posted stories that are no longer pending.
    Set<String> aggregatedIds = utils.getPostedNotificationIds();
    // Collects the ids of the stories in this batch; apply dereferences each edge and its node
    // without a null check.
    final Set<String> newIds =
        Sets.newHashSet(
            Iterables.transform(
                notifications,
                new Function<GraphQLNotificationStoriesEdge, String>() {
                  @Nullable
                  @Override
                  public String apply(@Nullable GraphQLNotificationStoriesEdge story) {
                    return story.node.getId();
                  }
                }));
    // This is a lazy filtered view of the previously posted ids. For example, with posted {a, b,
    // c} and pending {b, d}, it yields a and c, which are cancelled below.
    Iterable<String> heldBackIds = Iterables.filter(aggregatedIds, new Predicate<String>() {
          @Override
          public boolean apply(@Nullable String id) {
            return !newIds.contains(id);
          }
        });
    for (String id: heldBackIds) {
      // Per-story children are posted with the story id as tag and the shared NOTIFICATION_ID, so
      // a cancel has to pass both.
      notificationManager.cancel(id, SystemNotificationConstants.NOTIFICATION_ID);
    }

    // build the single or aggregated story notifications to the standard channel.
    if (notifications.size() == 1) {
      // With one story, a child notification left from an earlier grouped batch for that story is
      // removed, because the summary now carries that story's wearable pages itself.
      notificationManager.cancel(notifications.get(0).node.getId(), SystemNotificationConstants.NOTIFICATION_ID);
      aggregatedNotificationBuilder.extend(
          buildWearableExtender(notifications.get(0), utils.getNotificationImage(notifications, true)));
    } else {
      aggregatedNotificationBuilder.setGroup(SystemNotificationConstants.AGGREGATED_GROUP_KEY).setGroupSummary(true);
      // Iterates in reverse, so the story at index 0 is posted last; the summary text and the
      // cached id also treat that story as the latest.
      for (GraphQLNotificationStoriesEdge notificationsEdge : notifications.reverse()) {
        NotificationCompat.Builder singleNotificationBuilder =
            buildSingleNotification(notificationsEdge);
        singleNotificationBuilder.setGroup(SystemNotificationConstants.AGGREGATED_GROUP_KEY);
        notificationManager.notify(
            notificationsEdge.node.getId(),
            SystemNotificationConstants.NOTIFICATION_ID,
            singleNotificationBuilder.build());
      }
    }

    // add the aggregated notification
    notificationManager.notify(SystemNotificationConstants.NOTIFICATION_ID,
        aggregatedNotificationBuilder.build());

    // Runs only after every notify call, so the cache id is stored only once posting has gone
    // through without throwing.
    utils.setLatestCacheId(notifications.get(0).node.getCacheId());
  }

  /**
   * Cancels the untagged summary and then each tagged child. The posted ids are read before
   * utils.clearState runs, which keeps them available for these cancels.
   */
  public synchronized void clearNotifications() {
    notificationManager.cancel(SystemNotificationConstants.NOTIFICATION_ID);
    for (String nid: utils.getPostedNotificationIds()) {
      notificationManager.cancel(nid, SystemNotificationConstants.NOTIFICATION_ID);
    }
    utils.clearState();
  }

  /**
   * Builds the summary for a non-empty list. The title is a plural resource picked by list size,
   * the text is story 0's system-tray text, and the badge number comes from utils rather than from
   * the list size. One story gets an optional BigTextStyle; several get an InboxStyle with one
   * line per story in list order.
   */
  private NotificationCompat.Builder buildAggregateNotification(
      ImmutableList<GraphQLNotificationStoriesEdge> notifications) {
    final int notificationCount = notifications.size();

    // The count is passed twice: once to choose the plural form and once as the format argument.
    // For example, 3 selects the resource's plural form for 3 and substitutes 3 into it.
    String aggregatedTitle = context.getResources().getQuantityString(
        R.plurals.inboxstyle_notification_title,
        notificationCount, notificationCount);
    // Index 0 is safe here only because showNotifications has already returned on an empty list.
    CharSequence latestSummary = storyHelper.getTextWithEntities(
        notifications.get(0).node,
        NotificationStoryHelper$NotificationLocation.SYSTEM_TRAY).text;

    NotificationCompat.Builder notificationsBuilder = new NotificationCompat.Builder(context);
    notificationsBuilder
        .setSmallIcon(R.drawable.sysnotif_facebook)
        .setLargeIcon(utils.getNotificationImage(notifications, false))
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentTitle(aggregatedTitle)
        .setContentText(latestSummary)
        .setContentIntent(createContentIntent(notifications))
        .setDeleteIntent(createDeleteIntent())
        .setNumber(utils.getNotificationCount());

    if (notificationCount == 1) {
      if (utils.isBigTextStyleEnabled()) {
        NotificationCompat.BigTextStyle bigTextStyle =
            new NotificationCompat.BigTextStyle();
        bigTextStyle
            .bigText(latestSummary)
            .setBigContentTitle(context.getString(R.string.app_name));
        notificationsBuilder.setStyle(bigTextStyle);
      }
    } else {
      NotificationCompat.InboxStyle inboxStyle =
          new NotificationCompat.InboxStyle();
      inboxStyle.setSummaryText(context.getString(R.string.app_name));
      for (GraphQLNotificationStoriesEdge notificationsEdge: notifications) {
        inboxStyle.addLine(storyHelper.getTextWithEntities(notificationsEdge.node, NotificationStoryHelper$NotificationLocation.SYSTEM_TRAY).text);
      }
      notificationsBuilder.setStyle(inboxStyle);
    }

    return notificationsBuilder;
  }

  /**
   * Builds one grouped child for a single story, using the JEWEL text rather than the SYSTEM_TRAY
   * text the summary uses. It gets its own single-story content intent, so tapping it opens that
   * story, and it has no delete intent.
   */
  private NotificationCompat.Builder buildSingleNotification(
      GraphQLNotificationStoriesEdge notificationsEdge) {
    String title = context.getString(R.string.app_name);
    Spannable summary =
        storyHelper.getSpannableText(notificationsEdge.node, NotificationStoryHelper$NotificationLocation.JEWEL);

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
    notificationBuilder
        .setSmallIcon(R.drawable.sysnotif_facebook)
        .setLargeIcon(utils.getNotificationImage(ImmutableList.of(notificationsEdge), false))
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentTitle(title)
        .setContentText(summary)
        .setContentIntent(createContentIntent(ImmutableList.of(notificationsEdge)));

    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
    bigTextStyle.bigText(summary);
    notificationBuilder.setStyle(bigTextStyle);

    notificationBuilder.extend(
        buildWearableExtender(
            notificationsEdge,
            utils.getNotificationImage(ImmutableList.of(notificationsEdge), true)));

    return notificationBuilder;
  }

  /**
   * Builds the wearable pages for one story: an optional detail page and an optional comments
   * page, plus the background image when one is given.
   */
  private NotificationCompat.WearableExtender buildWearableExtender(
      GraphQLNotificationStoriesEdge notificationsEdge,
      Bitmap background) {
    NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();

    CharSequence contentTitle =
        storyHelper.getSpannableText(notificationsEdge.node, NotificationStoryHelper$NotificationLocation.PERMALINK);

    // When the story wraps an attached story, the detail text and the comments come from the
    // attached story instead of from the wrapper.
    GraphQLStory detailedStoryRoot = notificationsEdge.node;
    if (detailedStoryRoot.getAttachedStory() != null) {
      detailedStoryRoot = detailedStoryRoot.getAttachedStory();
    }

    // detailed title
    CharSequence title =
        storyHelper.getSpannableText(detailedStoryRoot, NotificationStoryHelper$NotificationLocation.WEARABLE_DETAIL);

    // detailed text
    GraphQLStory detailedStory = detailedStoryRoot.getAttachedStory();
    // A second level of attachment is shown under the detail title as the bold actor name and then
    // that story's text; getPrimaryActor is dereferenced without a null check.
    if (detailedStory != null) {
      SpannableString newTitle =
          new SpannableString(detailedStory.getPrimaryActor().getName());
      newTitle
          .setSpan(
              new StyleSpan(android.graphics.Typeface.BOLD), 0, newTitle.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      Spannable newText =
          storyHelper.getSpannableText(detailedStory,
              NotificationStoryHelper$NotificationLocation.WEARABLE_DETAIL);

      if (!TextUtils.isEmpty(newTitle) && !TextUtils.isEmpty(newText)) {
        SpannableStringBuilder sb = new SpannableStringBuilder(title);
        // The blank-line separator is added only when there is a title before it, so an empty
        // title does not leave leading newlines.
        if (sb.length() > 0) {
          sb.append("\n\n");
        }
        sb.append(newTitle).append("\n").append(newText);

        int color = context.getResources().getColor(android.R.color.tertiary_text_dark);
        // Greys everything after the original title, separator included. For example, with title
        // "Ann shared" (10 chars) the span covers 10 to the end of "Ann shared\n\nBob\nHi"; with
        // an empty title it starts at 0.
        sb.setSpan(new ForegroundColorSpan(color),
            TextUtils.isEmpty(title) ? 0 : title.length(), sb.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title = sb;
      }
    }

    // The detail page is skipped when it would just repeat the content title or when either text
    // is empty.
    if (!TextUtils.isEmpty(contentTitle) &&
        !TextUtils.isEmpty(title) &&
        !TextUtils.equals(contentTitle, title)) {
      wearableExtender.addPage(
          new NotificationCompat.Builder(context)
              .setContentTitle(contentTitle)
              .setContentText(title)
              .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
              .build());
    }

    // comments
    GraphQLFeedback feedback = detailedStoryRoot.getFeedback();
    // comments stays null when the story has no feedback; when feedback exists,
    // getTopLevelComments is dereferenced directly.
    ImmutableList<GraphQLComment> comments =
        feedback != null ? feedback.getTopLevelComments().nodes : null;
    if (comments != null && !comments.isEmpty()) {
      SpannableStringBuilder spanCommentsText = new SpannableStringBuilder();
      // Comments are walked in reverse list order, and any comment without an author name or body
      // is skipped.
      for (GraphQLComment comment: comments.reverse()) {
        String commenterName = comment.getAuthorName();
        if (TextUtils.isEmpty(commenterName) || comment.getBody() == null) {
          continue;
        }
        if (spanCommentsText.length() > 0) {
          spanCommentsText.append("\n\n");
        }
        // The start offset is recorded after the separator, so only the commenter name is bold.
        // For example, starting from empty, "Ann" is bold over 0..3 and then ": " and the body
        // follow unstyled.
        int prefixStart = spanCommentsText.length();
        spanCommentsText.append(commenterName);
        spanCommentsText.setSpan(
            new StyleSpan(android.graphics.Typeface.BOLD), prefixStart, spanCommentsText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanCommentsText.append(": ");
        spanCommentsText.append(
            textWithEntitiesUtil.toSpannable(comment.getBody(),
                -1));
      }
      if (spanCommentsText.length() > 0) {
        // The comments page is added only if at least one comment passed the filter, and it opens
        // scrolled to its bottom.
        wearableExtender.addPage(
            new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.notifications_comments_page_title))
                .setContentText(spanCommentsText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(spanCommentsText))
                .extend(new NotificationCompat.WearableExtender().setStartScrollBottom(true))
                .build());
      }
    }

    // A null background leaves the extender's default background in place.
    if (background != null) {
      wearableExtender.setBackground(background);
    }

    return wearableExtender;
  }

  /**
   * Every content intent targets the service with the clicked action and the story count; a single
   * story also adds its ids, an optional fallback URL and a data URI.
   */
  private PendingIntent createContentIntent(
      ImmutableList<GraphQLNotificationStoriesEdge> notifications) {
    int notificationCount = notifications.size();
    Intent targetIntent = new Intent(context, SystemNotificationService.class);
    targetIntent.setAction(SystemNotificationConstants.NOTIFICATION_CLICKED_ACTION);
    targetIntent.putExtra(
        SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_STORIES_COUNT_KEY,
        notificationCount);

    if (notificationCount == 1) {
      GraphQLStory story = notifications.get(0).node;

      String fallbackUrl = storyHelper.getFallbackUrl(story);
      if (fallbackUrl != null) {
        targetIntent.putExtra(
            SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_FALLBACK_URL_KEY,
            fallbackUrl);
      }

      targetIntent.putExtra(
          SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_ID_KEY,
          story.getId());
      targetIntent.putExtra(
          SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_CACHE_ID_KEY,
          story.getCacheId());

      // PendingIntent matching ignores extras but compares data. The per-story URI therefore keeps
      // each child's PendingIntent separate, where otherwise they would share request code 0 and
      // FLAG_UPDATE_CURRENT would overwrite each other's extras.
      targetIntent.setData(
          Uri.parse(
              StringLocaleUtil.format(
                    SystemNotificationConstants.AGGREGATED_NOTIFICATION_URI_PATTERN,
                    story.getId(), fallbackUrl)));
    }

    return SecurePendingIntent.getService(
        context, 0 /* requestCode */, targetIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Only the summary sets this intent, so dismissing the summary is what reports a deletion. It
   * carries no extras, so it needs no update flag.
   */
  private PendingIntent createDeleteIntent() {
    Intent targetIntent = new Intent(context, SystemNotificationService.class);
    targetIntent.setAction(SystemNotificationConstants.NOTIFICATION_DELETED_ACTION);
    return SecurePendingIntent.getService(
        context, 0 /* requestCode */, targetIntent,
        0);
  }

}
