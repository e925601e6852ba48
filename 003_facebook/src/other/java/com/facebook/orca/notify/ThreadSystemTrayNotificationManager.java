/*
 * Builds the content of Android system-tray notifications for new chat messages and keeps a
 * per-thread list of recent messages so that one notification can show several of them.
 * populateNotification is the entry point. It adds the message to its thread's list under the
 * instance lock and trims that list to the thread's count preference. It then chooses a big-text,
 * inbox or expanded picture-and-wearable style from the preview setting, the experiment config and
 * whether a wearable is connected, and finally sets the title, text, icons, time and priority on
 * the caller's builder. The per-thread lists share one map across calls, and trimMessageLists
 * bounds it each time a new thread is added. getInstance lazily builds one shared instance from
 * the injector.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import com.facebook.R;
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
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threads.Message;
import com.facebook.messaging.model.threads.ParticipantInfo;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameViewData;
import com.facebook.orca.chatheads.annotations.IsChatHeadsEnabled;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.threads.MessageSnippetHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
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

/**
 * All mutable state is the map of per-thread lists and the lists inside it, and every access to
 * them happens inside synchronized(this) or in methods marked as guarded by this.
 */
@Singleton
@ThreadSafe
public class ThreadSystemTrayNotificationManager {
    /**
     * Volatile so the unlocked first check in getInstance sees only a fully constructed instance.
     */
    private static volatile ThreadSystemTrayNotificationManager instance;
    private final Provider<Boolean> chatHeadsEnabledProvider;
    private final Context context;
    private final FbSharedPreferences fbSharedPreferences;
    private final KeyguardManager keyguardManager;
    /**
     * Keyed by thread id string; getOrCreateMessageList trims the map before each insert, so it
     * holds at most five lists.
     */
    private final Map<String, ThreadSystemTrayMessageList> messageListsByThread;
    private final MessagesForegroundActivityListener messagesForegroundActivityListener;
    private final MessagingNotificationPreferences notificationPreferences;
    private final MessagingNotificationUtil notificationUtil;
    private final NotificationSingleMessageExperimentController notificationSingleMessageExperimentController;
    private final NotificationTruncator notificationTruncator;
    private final String packageName;
    private final PowerManager powerManager;
    private final Resources resources;
    private final I18nJoiner threadNameJoiner;
    private final Provider<MessengerThreadNameViewDataFactory> threadNameViewDataFactoryProvider;
    private final MessageSnippetHelper threadSnippetHelper;
    private final MessagesWearNodeListener wearNodeListener;

    /**
     * Resolves each dependency from the injector in the constructor's parameter order; the
     * chat-heads flag and the thread-name factory are passed as providers, so they are read again
     * on each use rather than fixed at construction.
     */
    private static ThreadSystemTrayNotificationManager createInstance(InjectorLike injector) {
        return new ThreadSystemTrayNotificationManager(String_PackageNameMethodAutoProvider.getPackageName(injector), (MessagingNotificationPreferences) MessengerMessagingNotificationPreferences.getInstance(injector), (Context) injector.getInstance(Context.class), (Resources) ResourcesMethodAutoProvider.getInstance(injector), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector), (MessagingNotificationUtil) MessagingNotificationUtil.getInstance(injector), (MessageSnippetHelper) MessageSnippetHelper.getInstance(injector), MessengerThreadNameViewDataFactory.getProvider(injector), (I18nJoiner) I18nJoiner.getInstance(injector), (NotificationTruncator) NotificationTruncator.getInstance(injector), (NotificationSingleMessageExperimentController) NotificationSingleMessageExperimentController.getInstance(injector), (MessagesWearNodeListener) MessagesWearNodeListener.getInstance(injector), Boolean_IsChatHeadsEnabledMethodAutoProvider.getProvider(injector), (KeyguardManager) KeyguardManagerMethodAutoProvider.getKeyguardManager(injector), (PowerManager) PowerManagerMethodAutoProvider.getPowerManager(injector), (MessagesForegroundActivityListener) MessagesForegroundActivityListener.getInstance(injector));
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing callers from
     * both building an instance. With a null injector and no instance yet, this returns null.
     */
    public static ThreadSystemTrayNotificationManager getInstance(@Nullable InjectorLike ctxProvider) {
        if (instance == null) {
            synchronized (ThreadSystemTrayNotificationManager.class) {
                if (instance == null && ctxProvider != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The caller's scope is saved so the outer finally can restore it even if
                    // construction throws.
                    byte savedScope = scopeSet.getScope();
                    try {
                        // Dependencies created while building the instance are resolved inside the
                        // singleton scope; the inner finally leaves that scope before the outer
                        // one restores the saved scope.
                        InjectorThreadStack injectorThreadStack = ((SingletonScope) ctxProvider.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(ctxProvider.getInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Stores the dependencies as given; the per-thread map always starts empty, so nothing from
     * earlier notifications survives a new instance.
     */
    @Inject
    public ThreadSystemTrayNotificationManager(@PackageName String packageName, MessagingNotificationPreferences notificationPreferences, Context context, Resources resources, FbSharedPreferences fbSharedPreferences, MessagingNotificationUtil notificationUtil, MessageSnippetHelper threadSnippetHelper, Provider<MessengerThreadNameViewDataFactory> threadNameViewDataFactoryProvider, I18nJoiner threadNameJoiner, NotificationTruncator notificationTruncator, NotificationSingleMessageExperimentController notificationSingleMessageExperimentController, MessagesWearNodeListener wearNodeListener, @IsChatHeadsEnabled Provider<Boolean> chatHeadsEnabledProvider, KeyguardManager keyguardManager, PowerManager powerManager, MessagesForegroundActivityListener messagesForegroundActivityListener) {
        this.packageName = packageName;
        this.notificationUtil = notificationUtil;
        this.context = context;
        this.resources = resources;
        this.notificationPreferences = notificationPreferences;
        this.fbSharedPreferences = fbSharedPreferences;
        this.threadSnippetHelper = threadSnippetHelper;
        this.threadNameViewDataFactoryProvider = threadNameViewDataFactoryProvider;
        this.threadNameJoiner = threadNameJoiner;
        this.notificationTruncator = notificationTruncator;
        this.notificationSingleMessageExperimentController = notificationSingleMessageExperimentController;
        this.wearNodeListener = wearNodeListener;
        this.chatHeadsEnabledProvider = chatHeadsEnabledProvider;
        this.keyguardManager = keyguardManager;
        this.powerManager = powerManager;
        this.messagesForegroundActivityListener = messagesForegroundActivityListener;
        this.messageListsByThread = Maps.newHashMap();
    }

    /**
     * Fills the given builder for one new message and returns a wearable extender that callers can
     * attach; the extender only gains pages on the expanded-messages path.
     */
    public final NotificationCompat.WearableExtender populateNotification(NewMessageNotification newMessage, NotificationCompat.Builder notification) {
        CharSequence contentBody;
        Message message = newMessage.message;
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        // Kept in a local because the pre-API-11 custom layout below reuses the same icon id.
        int playedIconResId = this.notificationPreferences.getSmallIconResId();
        notification.setSmallIcon(playedIconResId);
        Bitmap profilePic = this.notificationUtil.getProfilePicture(newMessage);
        String threadTitle = getThreadTitle(message);
        // Read before taking the lock; a thread with no stored value gives 0, which the trim below
        // treats as a cap of one message.
        int threadPrefs = getThreadPrefValue(newMessage.threadId);
        // The map and the lists are shared across callers, so adding, trimming and reading the
        // list must happen as one step.
        synchronized (this) {
            ThreadSystemTrayMessageList threadMessageList = getOrCreateMessageList(newMessage.threadId);
            threadMessageList.addMessage(message);
            // The thread's count pref caps how many messages its list keeps; the message just added
            // always stays.
            while (threadMessageList.getMessageCount() > Math.max(1, threadPrefs)) {
                // For example, with threadPrefs 3 and a fourth message just added, one pass
                // removes the oldest entry and leaves 3; with threadPrefs 0 the list keeps only
                // the new message.
                threadMessageList.removeOldestMessage();
            }
            if (this.notificationPreferences.isPreviewEnabled()) {
                contentBody = getMessageSnippet(message, false);
                // The expanded path is taken only when the experiment config says so for the
                // current wearable connection state; otherwise the style depends on the count
                // preference alone.
                if (this.notificationSingleMessageExperimentController.getConfig().shouldShowExpandedMessages(this.wearNodeListener.isWearableConnected())) {
                    addExpandedMessages(message, threadMessageList, threadPrefs, contentBody, notification, extender);
                } else if (threadPrefs <= 1) {
                    notification.setStyle(new NotificationCompat.BigTextStyle().bigText(contentBody));
                } else {
                    notification.setStyle(buildInboxStyle(threadTitle, threadPrefs, threadMessageList));
                }
            } else {
                // With previews off the body is only a count.
                contentBody = this.resources.getQuantityString(R.plurals.orca_new_message, threadMessageList.getMessageCount(), Integer.valueOf(threadMessageList.getMessageCount()));
            }
        }
        // The thread title serves as both the custom layout's title and the content title.
        String contentTicker = threadTitle;
        // Below API 11 the profile picture is shown through a custom RemoteViews layout; on later
        // versions only the large icon below carries it.
        if (Build.VERSION.SDK_INT < 11 && profilePic != null) {
            RemoteViews remoteViews = new RemoteViews(this.packageName, R.layout.notification_custom);
            remoteViews.setImageViewBitmap(R.id.image, profilePic);
            remoteViews.setTextViewText(R.id.title, contentTicker);
            remoteViews.setTextViewText(R.id.text, contentBody);
            remoteViews.setImageViewResource(R.id.icon, playedIconResId);
            notification.setContent(remoteViews);
        }
        // The badge number is the preference value itself, which can be larger than the number of
        // messages kept in the list.
        if (threadPrefs > 1) {
            notification.setNumber(threadPrefs);
        }
        if (profilePic != null) {
            notification.setLargeIcon(profilePic);
        }
        notification.setContentTitle((CharSequence) contentTicker);
        notification.setContentText(contentBody);
        notification.setWhen(message.timestampMs);
        notification.setCategory("msg");
        // NotificationCompat reads -1 as low and 1 as high priority, so the low value is used
        // exactly when shouldShowHeadsUp holds.
        notification.setPriority(shouldShowHeadsUp() ? -1 : 1);
        return extender;
    }

    /**
     * True only on API 21 and later, with chat heads enabled, no messages activity in the
     * foreground, and the device neither locked nor with its screen off.
     */
    private boolean shouldShowHeadsUp() {
        return Build.VERSION.SDK_INT >= 21 && this.chatHeadsEnabledProvider.get().booleanValue() && this.messagesForegroundActivityListener.getForegroundActivity() == null && !isDeviceInactive();
    }

    /**
     * Either a restricted-input keyguard or a screen that is off counts as inactive.
     */
    private boolean isDeviceInactive() {
        return this.keyguardManager.inKeyguardRestrictedInputMode() || !this.powerManager.isScreenOn();
    }

    /**
     * With previews on this returns the message text, otherwise a localized string naming the
     * sender; both pass through the truncator.
     */
    public final String getNotificationText(NewMessageNotification newMessage) {
        Message message = newMessage.message;
        String text = this.notificationPreferences.isPreviewEnabled() ? newMessage.messageText : this.resources.getString(R.string.sent_you_message, message.sender.getName());
        return this.notificationTruncator.truncate(text);
    }

    /**
     * Returns 0 when the thread has no stored value; trimMessageLists relies on that 0 to drop a
     * thread's list.
     */
    public final int getThreadPrefValue(String threadKey) {
        PrefKey key = MessagesPrefKeys.getThreadNotificationCountKey(threadKey);
        return this.fbSharedPreferences.getInt(key, 0);
    }

    /**
     * The main style is a big picture when the message has an image and big text otherwise, using
     * the same snippet in both cases; the wearable receives an extra page for the picture and a
     * page that stacks the recent messages.
     */
    private void addExpandedMessages(@Nonnull Message notificationMessage, ThreadSystemTrayMessageList threadMessageList, int threadPrefs, CharSequence snippet, NotificationCompat.Builder notification, NotificationCompat.WearableExtender extender) {
        Bitmap imageBitmap = this.notificationUtil.getMessageImage(notificationMessage);
        if (imageBitmap == null) {
            notification.setStyle(new NotificationCompat.BigTextStyle().bigText(snippet));
        } else {
            notification.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap).a(snippet));
            extender.addPage(buildWearPictureNotification(imageBitmap));
        }
        // Requests up to threadPrefs + 1 recent messages, for example 4 when the preference is 3;
        // when nothing is returned, only the in-memory list is used.
        MessagesCollection threadMessages = this.notificationUtil.getRecentMessages(notificationMessage.threadKey, threadPrefs + 1);
        ImmutableList<Message> threadFullMessages = threadMessages == null ? ImmutableList.copyOf(threadMessageList.getMessages()) : mergeMessages(threadMessages, threadMessageList);
        if (!threadFullMessages.isEmpty()) {
            // With no fetched collection, the in-memory list counts as complete, so the stacked
            // page gets no leading ellipsis.
            boolean includesOldest = threadMessages == null || threadMessages.includesFirstMessage();
            extender.addPage(buildWearStackNotification(includesOldest, threadFullMessages));
        }
    }

    /**
     * Builds a separate wearable page that holds only the image, with no title or text.
     */
    private Notification buildWearPictureNotification(Bitmap imageBitmap) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap));
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        extender.c();
        builder.extend(extender);
        return builder.build();
    }

    // Messages kept in the tray that the fetched collection lacks come first, then the collection itself.
    private static ImmutableList<Message> mergeMessages(MessagesCollection threadMessages, ThreadSystemTrayMessageList threadMessageList) {
        // Ids from the fetched collection are gathered first, so a tray message that is also in
        // the collection is skipped. Adding each tray id as it is used also keeps a message that
        // appears twice in the tray list from being added twice. For example, collection [B, C]
        // and tray [A, B] give [A, B, C].
        ImmutableList.Builder<Message> builder = ImmutableList.builder();
        Set<String> messageIds = Sets.newHashSet();
        Iterator<Message> it2 = threadMessages.getMessages().iterator();
        while (it2.hasNext()) {
            Message message = it2.next();
            messageIds.add(message.id);
        }
        for (Message message2 : threadMessageList.getMessages()) {
            if (!messageIds.contains(message2.id)) {
                builder.add(message2);
                messageIds.add(message2.id);
            }
        }
        builder.addAll(threadMessages.getMessages());
        return builder.build();
    }

    /**
     * Joins sender-prefixed snippets in list order, separated by blank lines, into one big-text
     * wearable page.
     */
    private Notification buildWearStackNotification(boolean includesOldest, ImmutableList<Message> messagesToShow) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Older messages exist beyond the shown ones.
        if (!includesOldest) {
            text.append((CharSequence) "...");
        }
        Iterator<Message> it2 = messagesToShow.asList().iterator();
        while (it2.hasNext()) {
            Message messageToShow = it2.next();
            // The separator goes only between entries, but after a leading ellipsis the first
            // snippet is also separated from it.
            if (text.length() > 0) {
                text.append((CharSequence) "\n\n");
            }
            text.append(getMessageSnippet(messageToShow, true));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        extender.a();
        builder.extend(extender);
        return builder.build();
    }

    /**
     * Lists one snippet line per kept message under the thread title; senders are prefixed only
     * for threads that are not one-to-one.
     */
    private NotificationCompat.InboxStyle buildInboxStyle(String threadTitle, int threadPrefs, ThreadSystemTrayMessageList threadMessageList) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.a(threadTitle);
        ImmutableList<Message> messages = threadMessageList.getMessages();
        Iterator<Message> it2 = messages.iterator();
        while (it2.hasNext()) {
            Message message = it2.next();
            CharSequence snippet = getMessageSnippet(message, false);
            inboxStyle.c(snippet);
        }
        // When the preference is above 7, a quantity string for the remainder is added; for
        // example a preference of 10 gives a count of 3.
        if (threadPrefs > 7) {
            inboxStyle.b(this.resources.getQuantityString(R.plurals.orca_more_messages, threadPrefs - 7, Integer.valueOf(threadPrefs - 7)));
        }
        return inboxStyle;
    }

    /**
     * Starts from the sender's name; for group threads, an explicit thread name replaces it, or
     * else the joined participant names do. If the factory returns null or neither value is
     * present, the sender name stays.
     */
    private String getThreadTitle(@Nonnull Message message) {
        String title = getSenderName(message);
        // The summary is looked up for every message, but only the group branch below uses it.
        ThreadSummary threadSummary = this.notificationUtil.getThreadSummary(message.threadKey);
        if (isGroupThread(message.threadKey)) {
            MessengerThreadNameViewDataFactory threadNameFactory = this.threadNameViewDataFactoryProvider.get();
            ThreadNameViewData threadNameViewData = threadNameFactory.create(threadSummary);
            if (threadNameViewData != null) {
                if (threadNameViewData.hasThreadName()) {
                    title = threadNameViewData.getThreadName();
                } else if (!threadNameViewData.getParticipantNames().isEmpty()) {
                    title = this.threadNameJoiner.join(threadNameViewData.getParticipantNames());
                }
            }
        }
        return title;
    }

    private String getSenderName(@Nonnull Message message) {
        ParticipantInfo senderInfo = this.notificationUtil.getSender(message);
        // Falls back to the app name when the sender cannot be found or has no name, so a title is
        // always present.
        return (senderInfo == null || StringUtil.isNullOrEmpty(senderInfo.getName())) ? this.resources.getString(R.string.app_name) : senderInfo.getName();
    }

    /**
     * Uses the message text, or the snippet helper's text when the message text is empty. A sender
     * prefix is added when showSender is set or the thread is not one-to-one.
     */
    private CharSequence getMessageSnippet(@Nonnull Message message, boolean showSender) {
        CharSequence snippet;
        String snippetText;
        if (TextUtils.isEmpty(message.text)) {
            snippetText = this.threadSnippetHelper.getSnippet(message);
        } else {
            snippetText = message.text;
        }
        snippet = snippetText;
        if (showSender || message.threadKey.type != ThreadKey.Type.ONE_TO_ONE) {
            ParticipantInfo snippetSender = this.notificationUtil.getSender(message);
            // The check for an existing prefix compares against the sender's full name, while the
            // prefix itself uses the short name; a null sender or name leaves the snippet
            // unchanged.
            if (snippetSender != null && snippetSender.getName() != null && !snippetText.startsWith(snippetSender.getName())) {
                String senderNameToShow = this.notificationUtil.getShortName(snippetSender);
                Spannable spannable = new SpannableString(this.resources.getString(R.string.thread_list_snippet_with_short_name, senderNameToShow, snippet));
                // StyleSpan 1 is bold and covers as many leading characters as the short name has.
                spannable.setSpan(new StyleSpan(1), 0, senderNameToShow.length(), 33);
                snippet = spannable;
            }
        }
        return snippet;
    }

    private static boolean isGroupThread(ThreadKey threadKey) {
        return threadKey.type == ThreadKey.Type.GROUP;
    }

    /**
     * Callers must hold the instance lock. The map is trimmed before a new thread is added, so it
     * grows only when a new thread id arrives.
     */
    @GuardedBy("this")
    private ThreadSystemTrayMessageList getOrCreateMessageList(String threadId) {
        ThreadSystemTrayMessageList messageList = this.messageListsByThread.get(threadId);
        if (messageList == null) {
            trimMessageLists();
            messageList = new ThreadSystemTrayMessageList();
            this.messageListsByThread.put(threadId, messageList);
        }
        return messageList;
    }

    // Drops lists of threads with no pending notifications, then evicts the oldest lists until fewer than five remain.
    @VisibleForTesting
    @GuardedBy("this")
    private void trimMessageLists() {
        Iterator<String> it2 = this.messageListsByThread.keySet().iterator();
        while (it2.hasNext()) {
            String threadId = it2.next();
            // Any thread whose count preference has gone back to 0 loses its list first, whatever
            // its age.
            if (getThreadPrefValue(threadId) == 0) {
                it2.remove();
            }
        }
        // Eviction stops at four lists, so after the new list is put in the map there are at most
        // five. For example, with five live lists, the one with the smallest last-updated
        // timestamp is removed.
        while (this.messageListsByThread.size() >= 5) {
            String threadId2 = null;
            ThreadSystemTrayMessageList oldestMessageList = null;
            for (String threadId3 : this.messageListsByThread.keySet()) {
                ThreadSystemTrayMessageList messageList = this.messageListsByThread.get(threadId3);
                // The strict comparison keeps the first list found among equal timestamps, and
                // which one comes first depends on the hash map's iteration order.
                if (oldestMessageList == null || oldestMessageList.getLastUpdatedTimestamp() > messageList.getLastUpdatedTimestamp()) {
                    oldestMessageList = messageList;
                    threadId2 = threadId3;
                }
            }
            this.messageListsByThread.remove(threadId2);
        }
    }
}
