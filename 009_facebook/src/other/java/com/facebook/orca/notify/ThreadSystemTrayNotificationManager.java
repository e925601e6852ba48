/*
 * Builds the system-tray notification for a new message in a thread and keeps, in memory, a
 * bounded list of recent tray messages for each thread. configureNotification is the entry point.
 * Under the instance lock it appends the message to its thread's list, trims that list to the
 * thread's stored notification count, then picks a content style from the preview setting, whether
 * a wearable is connected, and the count. Title, snippet and heads-up decisions come from helper
 * methods that read preferences, thread data and device state. The per-thread lists are shared
 * across calls, and every access to them holds the instance monitor; the singleton is created
 * lazily through the injector.
 */
package com.facebook.orca.notify;

import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.BigPictureStyle;
import android.support.v4.app.NotificationCompat.BigTextStyle;
import android.support.v4.app.NotificationCompat.InboxStyle;
import android.support.v4.app.NotificationCompat.WearableExtender;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import com.facebook.R;
import com.facebook.chatheads.annotations.IsChatHeadsEnabled;
import com.facebook.chatheads.prefs.Boolean_IsChatHeadsEnabledMethodAutoProvider;
import com.facebook.common.android.KeyguardManagerMethodAutoProvider;
import com.facebook.common.android.PackageName;
import com.facebook.common.android.PowerManagerMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.android.String_PackageNameMethodAutoProvider;
import com.facebook.common.i18n.I18nJoiner;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messages.ipc.MessagingNotificationPreferences;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameViewData;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.threads.MessageSnippetHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class ThreadSystemTrayNotificationManager {
  /**
   * Set lazily by getInstance with double-checked locking; volatile so that a thread skipping the
   * lock sees a fully constructed instance.
   */
  private static volatile ThreadSystemTrayNotificationManager instance;
  private final String packageName;
  private final MessagingNotificationUtil messagingNotificationUtil;
  private final Context context;
  private final Resources resources;
  private final MessagingNotificationPreferences notificationPreferences;
  private final FbSharedPreferences sharedPreferences;
  private final MessageSnippetHelper messageSnippetHelper;
  private final Provider<MessengerThreadNameViewDataFactory> threadNameViewDataFactoryProvider;
  private final I18nJoiner i18nJoiner;
  private final NotificationTruncator notificationTruncator;
  private final MessagesWearNodeListener wearNodeListener;
  private final Provider<Boolean> isChatHeadsEnabledProvider;
  private final KeyguardManager keyguardManager;
  private final PowerManager powerManager;
  private final MessagesForegroundActivityListener foregroundActivityListener;

  /**
   * Recent tray messages keyed by thread. It is a plain HashMap, so it is only read or changed
   * while holding this object's monitor, and trimMessageLists keeps it small.
   */
  private final Map<ThreadKey, ThreadSystemTrayMessageList> messageListsByThread;

  /**
   * Only stores the collaborators and starts with an empty per-thread map; no notification work
   * happens until configureNotification is called.
   */
  @Inject
  public ThreadSystemTrayNotificationManager(@PackageName String packageName, MessagingNotificationPreferences preferences,
      Context context, Resources resources, FbSharedPreferences fbSharedPreferences, MessagingNotificationUtil messagingNotificationUtil,
      MessageSnippetHelper messageSnippetHelper, Provider<MessengerThreadNameViewDataFactory> provider, I18nJoiner i18nJoiner,
      NotificationTruncator notificationTruncator, MessagesWearNodeListener wearNodeListener, @IsChatHeadsEnabled Provider<Boolean> isChatHeadsEnabledProvider,
      KeyguardManager keyguardManager, PowerManager powerManager, MessagesForegroundActivityListener foregroundActivityListener) {
    this.packageName = packageName;
    this.messagingNotificationUtil = messagingNotificationUtil;
    this.context = context;
    this.resources = resources;
    this.notificationPreferences = preferences;
    this.sharedPreferences = fbSharedPreferences;
    this.messageSnippetHelper = messageSnippetHelper;
    this.threadNameViewDataFactoryProvider = provider;
    this.i18nJoiner = i18nJoiner;
    this.notificationTruncator = notificationTruncator;
    this.wearNodeListener = wearNodeListener;
    this.isChatHeadsEnabledProvider = isChatHeadsEnabledProvider;
    this.keyguardManager = keyguardManager;
    this.powerManager = powerManager;
    this.foregroundActivityListener = foregroundActivityListener;
    this.messageListsByThread = Maps.newHashMap();
  }

  /**
   * Fills notificationBuilder for one incoming message and returns the wearable extender that
   * collects any extra pages; the extender stays empty unless previews are on and a wearable is
   * connected. The lock covers only the list update and the style choice, while the icon, title
   * and count lookups happen outside it.
   */
  public final WearableExtender configureNotification(NewMessageNotification notification, NotificationCompat.Builder notificationBuilder) {
    CharSequence contentText;
    WearableExtender wearableExtender = new WearableExtender();
    Message message = notification.message;
    int smallIcon = this.notificationPreferences.getSmallIconResId();
    notificationBuilder.a(smallIcon);
    Bitmap bitmap = this.messagingNotificationUtil.getLargeIcon(notification);
    String title = getTitle(message);
    // Read outside the lock from shared preferences. It defaults to 0, and the loop below always
    // keeps the message just added.
    int notificationCount = getNotificationCount(notification.threadKey);
    synchronized (this) {
      ThreadSystemTrayMessageList messageList = getOrCreateMessageList(notification.threadKey);
      messageList.add(message);
      // Keeps at most max(1, notificationCount) messages, dropping the oldest first. Example: with
      // count 3, a list of 3 grows to 4 on add, so one oldest message is removed; with count 0 the
      // new message is still kept.
      while (messageList.size() > Math.max(1, notificationCount)) {
        messageList.removeOldest();
      }

      // PREVIEWS
      if (!shouldShowPreview(message.threadKey)) {
        // With previews off, no message text is shown; the text is a plural string driven by the
        // list size, e.g. 3 kept messages select the quantity-3 form with 3 as its argument.
        contentText = this.resources.getQuantityString(R.plurals.orca_new_message, messageList.size(), new Object[]{Integer.valueOf(messageList.size())});
      } else {

        MessagingNotificationPreferences messagingNotificationPreferences = this.notificationPreferences;
        contentText = getMessageSnippet(message, false, false);
        // A connected wearable gets pages and a big-text or big-picture style. Otherwise more than
        // one pending notification gets an inbox listing, and a single one gets the full snippet
        // as big text.
        if (isWearableConnected()) {
          addWearablePages(message, messageList, notificationCount, contentText, notificationBuilder, wearableExtender);
        } else if (notificationCount > 1) {
          notificationBuilder.a(createInboxStyle(title, notificationCount, messageList));
        } else {
          notificationBuilder.a(new BigTextStyle().a(contentText));
        }
      }
    }
    // Below API level 11 the large icon is shown through a custom layout instead, filled with the
    // same bitmap, title, text and small icon.
    if (Build.VERSION.SDK_INT < 11) {
      if (bitmap != null) {
        RemoteViews remoteViews = new RemoteViews(this.packageName, R.layout.notification_custom);
        remoteViews.setImageViewBitmap(R.id.image, bitmap);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.text, contentText);
        remoteViews.setImageViewResource(R.id.icon, smallIcon);
        notificationBuilder.a(remoteViews);
      }
    }
    // The count is passed only when more than one notification is pending, so 0 and 1 leave the
    // builder's default.
    if (notificationCount > 1) {
      notificationBuilder.b(notificationCount);
    }
    if (bitmap != null) {
      notificationBuilder.a(bitmap);
    }
    notificationBuilder.a((CharSequence) title);
    notificationBuilder.b(contentText);
    notificationBuilder.a(message.timestampMs);
    notificationBuilder.a("msg");
    // Depends on device state at call time: -1 is passed when shouldShowHeadsUp holds, 1
    // otherwise.
    notificationBuilder.d(shouldShowHeadsUp() ? -1 : 1);
    return wearableExtender;
  }

  /**
   * Heads-up needs API level 21 or newer, chat heads enabled, no foreground activity reported by
   * the listener, and an active device; any one failing gives false.
   */
  private boolean shouldShowHeadsUp() {
    return Build.VERSION.SDK_INT >= 21 && this.isChatHeadsEnabledProvider.get().booleanValue() && this.foregroundActivityListener.getForegroundActivity() == null && !isDeviceInactive();
  }

  /**
   * True when the keyguard restricts input or the screen is off.
   */
  private boolean isDeviceInactive() {
    if (this.keyguardManager.inKeyguardRestrictedInputMode() || !this.powerManager.isScreenOn()) {
      return true;
    }
    return false;
  }

  /**
   * Returns truncated text for the notification. It uses the message's preview text when previews
   * are allowed for its thread; otherwise it uses a localized string naming the sender taken from
   * message.sender.
   */
  public final String getNotificationText(NewMessageNotification notification) {
    String string;
    Message message = notification.message;
    if (shouldShowPreview(message.threadKey)) {
      string = notification.text;
    } else {
      string = this.resources.getString(R.string.sent_you_message, new Object[]{message.sender.getName()});
    }
    return this.notificationTruncator.truncate(string);
  }

  /**
   * Reads the thread's stored pending-notification count; a thread with no stored value counts as
   * 0, which trimMessageLists treats as having nothing pending.
   */
  public final int getNotificationCount(ThreadKey threadKey) {
    return this.sharedPreferences.getInt(MessagesPrefKeys.getNotificationCountKey(threadKey), 0);
  }

  /**
   * Uses the per-thread preview setting when the preferences object is the Messenger subclass,
   * otherwise the single global setting.
   */
  private boolean shouldShowPreview(ThreadKey threadKey) {
    if (this.notificationPreferences instanceof MessengerMessagingNotificationPreferences) {
      return ((MessengerMessagingNotificationPreferences) this.notificationPreferences).isPreviewEnabled(threadKey);
    }
    return this.notificationPreferences.isPreviewEnabled();
  }

  /**
   * Adds wearable content. If the message has an image, it becomes a big-picture style plus its
   * own page, and a history page lists recent thread messages. It asks for notificationCount + 1
   * recent messages; when none are returned, the tray list alone is used and the history is
   * treated as starting at the first message, so no leading ellipsis is shown.
   */
  private void addWearablePages(@Nonnull Message message, ThreadSystemTrayMessageList threadSystemTrayMessageList, int notificationCount, CharSequence snippet, NotificationCompat.Builder notificationBuilder, WearableExtender wearableExtender) {
    Bitmap bitmap = this.messagingNotificationUtil.getMessageImage(message);
    if (bitmap == null) {
      notificationBuilder.a(new BigTextStyle().a(snippet));
    } else {
      notificationBuilder.a(new BigPictureStyle().a(bitmap).a(snippet));
      wearableExtender.a(createImagePage(bitmap));
    }
    MessagesCollection recentMessages = this.messagingNotificationUtil.getRecentMessages(message.threadKey, notificationCount + 1);
    ImmutableList pageMessages;
    if (recentMessages == null) {
      pageMessages = ImmutableList.copyOf(threadSystemTrayMessageList.getMessages());
    } else {
      pageMessages = mergeMessages(recentMessages, threadSystemTrayMessageList);
    }
    if (!pageMessages.isEmpty()) {
      wearableExtender.a(createHistoryPage(recentMessages == null || recentMessages.includesFirstMessage(), pageMessages));
    }
  }

  /**
   * A standalone page holding only the image; it is built with its own builder and added to the
   * caller's extender.
   */
  private Notification createImagePage(Bitmap bitmap) {
    return new NotificationCompat.Builder(this.context).a(new BigPictureStyle().a(bitmap)).a(new WearableExtender().c()).e();
  }

  /**
   * Returns the tray messages absent from the fetched collection, in tray order, followed by every
   * fetched message. Ids are tracked in one set, so duplicate tray entries also appear only once.
   * Example: fetched [m3, m2] and tray [m2, m4, m4] give [m4, m3, m2].
   */
  private static ImmutableList<Message> mergeMessages(MessagesCollection messagesCollection, ThreadSystemTrayMessageList threadSystemTrayMessageList) {
    ImmutableList.Builder builder = ImmutableList.builder();
    Set messageIds = Sets.newHashSet();
    Iterator it = messagesCollection.getMessages().iterator();
    while (it.hasNext()) {
      messageIds.add(((Message) it.next()).messageId);
    }
    for (Message message : threadSystemTrayMessageList.getMessages()) {
      if (!messageIds.contains(message.messageId)) {
        builder.add(message);
        messageIds.add(message.messageId);
      }
    }
    builder.addAll(messagesCollection.getMessages());
    return builder.build();
  }

  /**
   * Joins snippets, each with the sender name forced on, separated by blank lines. When the
   * history does not reach the thread's first message it starts with "...", and because the
   * builder is then non-empty, the first snippet is also preceded by a blank line.
   */
  private Notification createHistoryPage(boolean includesFirstMessage, ImmutableList<Message> immutableList) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    if (!includesFirstMessage) {
      spannableStringBuilder.append("...");
    }
    for (Message message : immutableList.asList()) {
      if (spannableStringBuilder.length() > 0) {
        spannableStringBuilder.append("\n\n");
      }
      spannableStringBuilder.append(getMessageSnippet(message, true, false));
    }
    return new NotificationCompat.Builder(this.context).a(new BigTextStyle().a(spannableStringBuilder)).a(new WearableExtender().a()).e();
  }

  /**
   * Lists one snippet per tray message under the given title. Above 7 pending notifications a
   * summary line is added for the remainder, e.g. count 10 gives the quantity-3 plural with 3 as
   * its argument.
   */
  private InboxStyle createInboxStyle(String str, int count, ThreadSystemTrayMessageList threadSystemTrayMessageList) {
    InboxStyle inboxStyle = new InboxStyle();
    inboxStyle.a(str);
    for (Message message : threadSystemTrayMessageList.getMessages()) {
      inboxStyle.c(getMessageSnippet(message, false, false));
    }
    if (count > 7) {
      inboxStyle.b(this.resources.getQuantityString(R.plurals.orca_more_messages, count - 7, new Object[]{Integer.valueOf(count - 7)}));
    }
    return inboxStyle;
  }

  /**
   * Defaults to the sender name. For group threads it prefers the thread's own name, then the
   * joined member names, and keeps the sender name when neither exists or no view data is
   * returned.
   */
  private String getTitle(@Nonnull Message message) {
    String title = getSenderName(message);
    ThreadSummary threadSummary = this.messagingNotificationUtil.getThreadSummary(message.threadKey);
    if (isGroupThread(message.threadKey)) {
      ThreadNameViewData threadNameViewData = ((MessengerThreadNameViewDataFactory) this.threadNameViewDataFactoryProvider.get()).getThreadNameViewData(threadSummary);
      if (threadNameViewData != null) {
        if (threadNameViewData.hasName()) {
          title = threadNameViewData.getName();
        } else if (!threadNameViewData.getMemberNames().isEmpty()) {
          title = this.i18nJoiner.join(threadNameViewData.getMemberNames());
        }
      }
    }
    return title;
  }

  /**
   * Falls back to the app name when the sender cannot be resolved or has an empty name.
   */
  private String getSenderName(@Nonnull Message message) {
    ParticipantInfo sender = this.messagingNotificationUtil.getSender(message);
    if (sender == null || StringUtil.isEmpty(sender.getName())) {
      return this.resources.getString(R.string.app_name);
    }
    return sender.getName();
  }

  /**
   * A formatted snippet from the helper wins. Otherwise the message text is used, or the helper's
   * default snippet when the text is empty. For history pages or threads that are not one-to-one,
   * the sender's short name is prefixed through a localized format. The prefix is skipped when the
   * text already starts with that name, so the name is not shown twice.
   */
  private CharSequence getMessageSnippet(@Nonnull Message message, boolean alwaysShowSender, boolean plainText) {
    CharSequence snippet;
    if (this.messageSnippetHelper.hasFormattedSnippet(message)) {
      snippet = this.messageSnippetHelper.getFormattedSnippet(message);
    } else {
      String text = TextUtils.isEmpty(message.text) ? this.messageSnippetHelper.getDefaultSnippet(message) : message.text;
      snippet = text;
      if (alwaysShowSender || message.threadKey.getType() != ThreadKey.Type.ONE_TO_ONE) {
        ParticipantInfo sender = this.messagingNotificationUtil.getSender(message);
        if (sender != null) {
          String shortName = this.messagingNotificationUtil.getShortName(sender);
          if (shortName != null && !text.startsWith(shortName)) {
            Spannable spannableString = new SpannableString(this.resources.getString(R.string.thread_list_snippet_with_short_name, new Object[]{shortName, snippet}));
            // The style span covers the first shortName.length() characters of the formatted
            // string.
            spannableString.setSpan(new StyleSpan(1), 0, shortName.length(), 33);
            snippet = spannableString;
          }
        }
      }
    }
    return snippet;
  }

  private static boolean isGroupThread(ThreadKey threadKey) {
    return threadKey.getType() == ThreadKey.Type.GROUP;
  }

  private boolean isWearableConnected() {
    return this.wearNodeListener.isConnected();
  }

  /**
   * Callers must hold this object's monitor. Trimming runs only when a thread has no list yet, and
   * before the new list is inserted, so the list being returned cannot be evicted by that trim.
   */
  @GuardedBy("this")
  private ThreadSystemTrayMessageList getOrCreateMessageList(ThreadKey threadKey) {
    ThreadSystemTrayMessageList threadSystemTrayMessageList = (ThreadSystemTrayMessageList) this.messageListsByThread.get(threadKey);
    if (threadSystemTrayMessageList == null) {
      trimMessageLists();
      threadSystemTrayMessageList = new ThreadSystemTrayMessageList();
      this.messageListsByThread.put(threadKey, threadSystemTrayMessageList);
    }
    return threadSystemTrayMessageList;
  }

  // Drops threads without pending notifications, then evicts the oldest lists until fewer than five remain.
  @VisibleForTesting
  @GuardedBy("this")
  private void trimMessageLists() {
    // First pass removes the lists of threads whose stored count is 0; removing through the
    // iterator keeps the key-set iteration valid.
    Iterator it = this.messageListsByThread.keySet().iterator();
    while (it.hasNext()) {
      if (getNotificationCount((ThreadKey) it.next()) == 0) {
        it.remove();
      }
    }
    while (this.messageListsByThread.size() >= 5) {
      ThreadKey oldestKey = null;
      ThreadSystemTrayMessageList oldestList = null;
      for (ThreadKey candidateKey : this.messageListsByThread.keySet()) {
        ThreadSystemTrayMessageList candidateList = (ThreadSystemTrayMessageList) this.messageListsByThread.get(candidateKey);
        if (oldestList == null || oldestList.getLastUpdatedTime() > candidateList.getLastUpdatedTime()) {
          oldestList = candidateList;
        } else {
          candidateKey = oldestKey;
        }
        oldestKey = candidateKey;
      }
      this.messageListsByThread.remove(oldestKey);
    }
  }

  /**
   * Builds the instance from the application injector, resolving each constructor dependency
   * through its generated provider. The chat-heads flag and the thread-name factory are passed as
   * providers, so they are read each time they are used.
   */
  private static ThreadSystemTrayNotificationManager createInstance(InjectorLike injectorLike) {
    return new ThreadSystemTrayNotificationManager((String) String_PackageNameMethodAutoProvider.getPackageName(injectorLike), (MessagingNotificationPreferences) MessengerMessagingNotificationPreferences.getInstance(injectorLike), (Context) injectorLike.getInstance(Context.class), (Resources) ResourcesMethodAutoProvider.getInstance(injectorLike), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike), (MessagingNotificationUtil) MessagingNotificationUtil.getInstance(injectorLike), (MessageSnippetHelper) MessageSnippetHelper.getInstance(injectorLike), MessengerThreadNameViewDataFactory.getProvider(injectorLike), (I18nJoiner) I18nJoiner.getInstance(injectorLike), (NotificationTruncator) NotificationTruncator.getInstance(injectorLike), (MessagesWearNodeListener) MessagesWearNodeListener.getInstance(injectorLike), Boolean_IsChatHeadsEnabledMethodAutoProvider.getProvider(injectorLike), (KeyguardManager) KeyguardManagerMethodAutoProvider.getKeyguardManager(injectorLike), (PowerManager) PowerManagerMethodAutoProvider.getPowerManager(injectorLike), (MessagesForegroundActivityListener) MessagesForegroundActivityListenerMethodAutoProvider.getInstance(injectorLike));
  }

  /**
   * Returns the shared instance, creating it on the first call. Creation needs a non-null
   * injector; with null and no existing instance it returns null. Scopes are entered in order and
   * exited in reverse in finally blocks, so a failing construction still restores them and leaves
   * instance null for a later retry.
   */
  public static ThreadSystemTrayNotificationManager getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (ThreadSystemTrayNotificationManager.class) {
        if (instance == null) {
          if (injectorLike != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack injectorThreadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
              try {
                instance = createInstance(injectorLike.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return instance;
  }
}
