/*
 * Builds Android system-tray notifications for incoming messages, keeping a small in-memory list
 * of recent messages per thread so one notification can show several of them. buildNotification is
 * the entry point: it reads the per-thread message-count preference, appends the message to that
 * thread's list under the instance lock, and then picks a style. The choices are a count-only text
 * when previews are off, an expanded picture or text style with wearable pages when the
 * single-message experiment applies, an inbox style for several messages, or big text. Titles and
 * snippets come from sender and thread data fetched through the notification util. The number of
 * per-thread lists is capped by pruning, and one shared instance is created lazily through the
 * injector.
 */
package com.facebook.orca.notify;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import com.facebook.R;
import com.facebook.common.android.PackageName;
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
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameViewData;
import com.facebook.orca.chatheads.annotations.IsChatHeadsEnabled;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.threads.MessageSnippetHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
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
 * Given some NewMessageNotifications, combine them together
 * into NotificationCompat.Builders with all the appropriate formatting.
 */
@ThreadSafe
@Singleton
public class ThreadSystemTrayNotificationManager {
    /**
     * Upper bound on lists held in threadMessageLists. Pruning runs before a new list is inserted
     * and removes lists while the size is at least this, so at most 5 remain once the new one is
     * added.
     */
    @VisibleForTesting static final int MAX_THREADS = 5;

    /**
     * Inbox summary threshold: a preference above this adds a "more messages" summary line, e.g. a
     * preference of 10 yields 3 more.
     */
    @VisibleForTesting static final int MESSAGE_INBOX_STYLE_MAX_LINES = 7;


    private final String packageName;
    private final Resources resources;
    private final Context context;
    private final MessagingNotificationPreferences preferences;
    private final FbSharedPreferences sharedPreferences;
    private final MessageSnippetHelper snippetHelper;
    private final Provider<MessengerThreadNameViewDataFactory> threadNameViewDataFactoryProvider;
    private final I18nJoiner joiner;
    private final MessagingNotificationUtil notificationUtil;
    private final NotificationTruncator truncator;
    private final NotificationSingleMessageExperimentController experimentController;
    private final MessagesWearNodeListener wearNodeListener;
    private final Provider<Boolean> chatHeadsEnabledProvider;

    /**
     * Map of thread ID to the list of messages that have been displayed in that thread.
     */
    private final Map<String, ThreadSystemTrayMessageList> threadMessageLists;

    /**
     * Dependencies are only stored here; the per-thread map starts empty and is read and changed
     * under the instance lock in buildNotification.
     */
    @Inject
    public ThreadSystemTrayNotificationManager(
            @PackageName String packageName,
            MessagingNotificationPreferences preferences,
            Context context,
            Resources resources,
            FbSharedPreferences sharedPreferences,
            MessagingNotificationUtil notificationUtil,
            MessageSnippetHelper snippetHelper,
            Provider<MessengerThreadNameViewDataFactory> threadNameViewDataFactoryProvider,
            I18nJoiner joiner,
            NotificationTruncator truncator,
            NotificationSingleMessageExperimentController experimentController,
            MessagesWearNodeListener wearNodeListener,
            @IsChatHeadsEnabled Provider<Boolean> chatHeadsEnabledProvider) {
        this.packageName = packageName;
        this.notificationUtil = notificationUtil;
        this.context = context;
        this.resources = resources;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
        this.snippetHelper = snippetHelper;
        this.threadNameViewDataFactoryProvider = threadNameViewDataFactoryProvider;
        this.joiner = joiner;
        this.truncator = truncator;
        this.experimentController = experimentController;
        this.wearNodeListener = wearNodeListener;
        this.chatHeadsEnabledProvider = chatHeadsEnabledProvider;
        // A plain HashMap with no locking of its own, so access must hold the instance lock, as
        // the GuardedBy annotations on the helpers state.
        threadMessageLists = Maps.newHashMap();
    }

    /**
     * Build a notification out of a {@link NewMessageNotification}
     *
     * @return the wearable extender for the notification
     */
    public NotificationCompat.WearableExtender buildNotification(
            NewMessageNotification newMessageNotification,
            NotificationCompat.Builder notification) {
        Message message = newMessageNotification.message;
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();

        int smallIcon = preferences.getNotificationIconResId();
        notification.setSmallIcon(smallIcon);

        // Fetched outside the synchronized block, so getting the image does not hold the lock.
        Bitmap image = notificationUtil.getNotificationImage(newMessageNotification);
        String threadTitle = getThreadTitle(message);

        // An unset preference reads as 0. The trim below still keeps the new message, and the next
        // prune drops the list.
        int numPerThread = getPreferenceValue(message.threadId);

        CharSequence messageSnippet;
        // The lock covers list lookup, pruning, trimming and the style building that reads the
        // list, so concurrent calls can't interleave their edits to the shared map or a thread's
        // list.
        synchronized (this) {
            ThreadSystemTrayMessageList messageList = getOrCreateMessageList(message.threadId);
            // The message is added before trimming, so the newest one always survives. The oldest
            // entries are removed first.
            messageList.addMessage(message);
            // Example: with a preference of 3 and 3 stored messages, the add makes 4, then one
            // oldest message is removed, leaving 3.
            while (messageList.getMessageCount() > Math.max(1, numPerThread)) {
                messageList.removeFirstMessage();
            }

            // With previews off no message text is shown; the text is a plural count of the
            // messages now held for the thread, e.g. 2 after the trim.
            if (!preferences.isPreviewEnabled()) {
                messageSnippet = resources.getQuantityString(R.plurals.orca_new_message,
                    messageList.getMessageCount(), messageList.getMessageCount());
            } else {
                messageSnippet = getMessageSnippet(message, false);
                // The experiment config decides, given whether a wearable is connected, whether to
                // use the expanded picture or text style with wearable pages instead of the inbox
                // or big-text style.
                if (experimentController.getConfig().shouldShowSingleMessage(wearNodeListener.isWearableConnected())) {
                    addExpandedStyle(message, messageList, numPerThread,
                            messageSnippet, notification, wearableExtender);
                } else {
                    // Inbox style only when the user wants more than one message per thread;
                    // otherwise the single snippet is shown as big text.
                    if (numPerThread > 1) {
                        NotificationCompat.InboxStyle inboxStyle
                                = buildInboxStyle(threadTitle, numPerThread, messageList);
                        notification.setStyle(inboxStyle);
                    } else {
                        NotificationCompat.BigTextStyle bigTextStyle =
                                new NotificationCompat.BigTextStyle().bigText(messageSnippet);
                        notification.setStyle(bigTextStyle);
                    }
                }
            }
        }

        // This runs only when an image exists; without one the builder keeps its default content
        // view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && image != null) {
            // The big_text notification style was introduced in honeycomb, so we have to manually
            // generate the notification view if we don't have access to it.
            RemoteViews large = new RemoteViews(packageName, R.layout.notification_custom);
            large.setImageViewBitmap(R.id.image, image);
            large.setTextViewText(R.id.title, threadTitle);
            large.setTextViewText(R.id.text, messageSnippet);
            large.setImageViewResource(R.id.icon, smallIcon);
            notification.setContent(large);
        }
        // The badge number is the preference value, not the count of messages held in the list.
        if (numPerThread > 1) {
            notification.setNumber(numPerThread);
        }
        if (image != null) {
            notification.setLargeIcon(image);
        }

        notification.setContentTitle((CharSequence) threadTitle);
        notification.setContentText(messageSnippet);
        notification.setWhen(message.timestampMs);
        notification.setCategory("msg");

        // Low priority only when all three conditions in isUserNotInApp hold; otherwise high.
        notification.setPriority(isUserNotInApp(newMessageNotification)
            ? Notification.PRIORITY_LOW
            : Notification.PRIORITY_HIGH);

        return wearableExtender;
    }

    /**
     * True only on Lollipop or later, with chat heads enabled, and when the notification's
     * presence level says the user is not in the app.
     */
    private boolean isUserNotInApp(final NewMessageNotification newMessageNotification) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && chatHeadsEnabledProvider.get()
                && newMessageNotification.presenceLevel == NewMessageNotification.PresenceLevel.NOT_IN_APP;

    }

    /**
     * Uses the notification's own text when previews are on, otherwise a generic
     * sent-you-a-message string with the sender's name; either way the result passes through the
     * truncator.
     */
    public String getNotificationText(NewMessageNotification newMessageNotification) {
        Message message = newMessageNotification.message;
        String rawValue = preferences.isPreviewEnabled()
                ? newMessageNotification.text
                : resources.getString(R.string.sent_you_message, message.senderInfo.getName());
        return truncator.truncate(rawValue);
    }

    /**
     * Reads the per-thread message-count preference with a default of 0; pruneMessageLists drops
     * any thread's list whose value is 0.
     */
    public int getPreferenceValue(String threadId) {
        PrefKey numberKey = MessagesPrefKeys.getThreadMessageCountKey(threadId);
        int numPerThread = sharedPreferences.getInt(numberKey, 0);
        return numPerThread;
    }

    /**
     * Adds background image, large text and conversation to a message using
     * a notification builder.
     *  @param message The message on top of the stack
     * @param messageList The message list
     * @param numPerThread The number of messages to include
     * @param messageSnippet A backup snippet similar to what other styles use
     * @param builder The current notification builder
     * @param wearableExtender The alt-wearableExtender used for wearable devices
     */
    private void addExpandedStyle(
            @Nonnull Message message,
            ThreadSystemTrayMessageList messageList,
            int numPerThread,
            CharSequence messageSnippet,
            NotificationCompat.Builder builder,
            NotificationCompat.WearableExtender wearableExtender) {
        // The image decides the style: with one, a big picture with the snippet as summary plus a
        // background-only wearable page; without one, big text.
        Bitmap image = notificationUtil.getMessageImage(message);

        // 1. Add Background Image
        if (image == null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageSnippet));
        } else {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .setSummaryText(messageSnippet));
            // Add a second page with the large picture for wearables
            Notification wearableBg = buildBigPictureNotification(image);
            wearableExtender.addPage(wearableBg);
        }
        // Add expanded text view to wearable
        MessagesCollection olderMessagesCollection = notificationUtil.getRecentMessages(message.threadKey,
                numPerThread + 1);

        ImmutableList<Message> threadMessages;
        if (olderMessagesCollection == null) {
            // Fallback on just messages on phone
            threadMessages = ImmutableList.copyOf(messageList.getMessages());
        } else {
            // Add expanded text view to wearable, merge with existing message list
            threadMessages = mergeMessages(olderMessagesCollection, messageList);
        }
         if (!threadMessages.isEmpty()) {
             // The page is incomplete only when fetched history exists but does not reach the
             // thread's first message, which makes the page start with an ellipsis.
             boolean isComplete = olderMessagesCollection == null || olderMessagesCollection.includesFirstMessage();
             Notification pageNotification = buildTextPageNotification(isComplete, threadMessages);
            wearableExtender.addPage(pageNotification);
        }
    }

    /**
     * Builds a wearable page that shows the picture as background only.
     */
    private Notification buildBigPictureNotification(Bitmap image) {
        return new NotificationCompat.Builder(context)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                .extend(new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(true))
                .build();
    }

    /**
     * Combines messages from older collection with message list. Dedups messages that are in both
     * collection and list.
     *
     * @return the list's messages that are not in the collection, followed by the collection's
     * messages
     */
    private ImmutableList<Message> mergeMessages(
            MessagesCollection oldCollection,
            ThreadSystemTrayMessageList messageList) {
        // Example: collection ids a, b and list ids b, c give c, a, b. List messages already in
        // the collection are dropped, and a repeated id within the list is kept once because each
        // added id joins the set.
        ImmutableList.Builder<Message> builder = ImmutableList.builder();
        // Make set of message ids
        Set<String> bothMessages = Sets.newHashSet();
        for (Message message : oldCollection.getMessages()) {
            bothMessages.add(message.id);
        }

        // Add new messages to all messages, making sure that there are no duplicates
        for (Message messageListMessage : messageList.getMessages()) {
            if (!bothMessages.contains(messageListMessage.id)) {
                bothMessages.add(messageListMessage.id);
                builder.add(messageListMessage);
            }
        }

        // Add older messages, which may make the list longer than the collection
        builder.addAll(oldCollection.getMessages());
        return builder.build();
    }

    private Notification buildTextPageNotification(
            boolean isComplete,
            ImmutableList<Message> messages) {
        // Messages are separated by blank lines; when incomplete, the ellipsis counts as existing
        // text, so a blank line follows it too.
        SpannableStringBuilder messageSnippet = new SpannableStringBuilder();
        if (!isComplete) {
            messageSnippet.append("...");
        }
        for (Message contentMessage : messages.asList()) {
            if (messageSnippet.length() > 0) {
                messageSnippet.append("\n\n");
            }
            // Passing true prefixes the sender name even in one-to-one threads, so each entry on
            // the page shows who wrote it.
            messageSnippet.append(getMessageSnippet(contentMessage, true));
        }

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
            .bigText(messageSnippet);
        // The wearable page opens scrolled to the bottom, where the list's messages come after the
        // merge.
        NotificationCompat.WearableExtender alt_wearableExtender = new NotificationCompat.WearableExtender()
            .setStartScrollBottom(true);
        Notification wearableExtender = new NotificationCompat.Builder(context)
                .setStyle(bigTextStyle)
                .extend(alt_wearableExtender)
                .build();
        return wearableExtender;
    }

    /**
     * Adds one line per message held for the thread, in list order; the summary line depends on
     * the preference count, not on how many lines were added.
     */
    private NotificationCompat.InboxStyle buildInboxStyle(
            String threadTitle,
            int numPerThread,
            ThreadSystemTrayMessageList messageList) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(threadTitle);

        // Set lines
        for (Message message : messageList.getMessages()) {
            inboxStyle.addLine(getMessageSnippet(message, false));
        }

        // Optional line of summary text if there are more than MESSAGE_INBOX_STYLE_MAX_LINES
        // messages total.
        if (numPerThread > MESSAGE_INBOX_STYLE_MAX_LINES) {
            // Counts the messages above the line limit, e.g. a preference of 9 gives 2 more.
            inboxStyle.setSummaryText(resources.getQuantityString(
                R.plurals.orca_more_messages,
                numPerThread - MESSAGE_INBOX_STYLE_MAX_LINES,
                numPerThread - MESSAGE_INBOX_STYLE_MAX_LINES));
        }

        return inboxStyle;
    }

    /**
     * Starts with the sender's name. For group threads it is replaced by the custom thread name if
     * set, else by the joined participant names if there are any. Other thread types keep the
     * sender's name.
     */
    private String getThreadTitle(@Nonnull Message message) {
        String threadTitle = getParticipantName(message);
        // Fetched for every thread type but used only for group threads.
        ThreadSummary thread = notificationUtil.getThreadSummary(message.threadKey);
        if (isGroupThread(message.threadKey)) {
            ThreadNameViewData threadNameViewData = threadNameViewDataFactoryProvider.get().createThreadNameViewData(thread);
            if (threadNameViewData != null) {
                if (threadNameViewData.isCustomName()) {
                    threadTitle = threadNameViewData.getName();
                } else {
                    if (!threadNameViewData.getParticipantNames().isEmpty()) {
                        threadTitle = joiner.join(threadNameViewData.getParticipantNames());
                    }
                }
            }
        }
        return threadTitle;
    }

    /**
     * Falls back to the app name when sender info is missing or its name is empty.
     */
    private String getParticipantName(@Nonnull Message message) {
        ParticipantInfo info = notificationUtil.getSenderInfo(message);
        if (info == null || StringUtil.isEmpty(info.getName())) {
            return resources.getString(R.string.app_name);
        }
        return info.getName();
    }

    /**
     * When setting the notification text just from a message, the message text is returned;
     * if the message has no text, a snippet is built by the snippet helper instead.
     */
    private CharSequence getMessageSnippet(@Nonnull Message message, boolean previewContent) {
        CharSequence messageSnippet;
        // Get the snippet for the message
        if (TextUtils.isEmpty(message.text)) {
            messageSnippet = snippetHelper.getSnippet(message);
        } else {
            messageSnippet = message.text;
        }

        String messageSnippetString = messageSnippet.toString();
        // The sender prefix is added outside one-to-one threads or when previewContent asks for
        // it; in one-to-one threads the notification title already carries the sender's name.
        if (previewContent || message.threadKey.type != ThreadKey.Type.ONE_TO_ONE) {
            ParticipantInfo info = notificationUtil.getSenderInfo(message);
            // Skip the name prefix when the text already starts with the sender's name.
            if (info == null || info.getName() == null || messageSnippetString.startsWith(info.getName())) {
                // do nothing
            } else {
                // The prefix uses the util's display name, while the skip check above compares
                // against the raw name.
                String displayName = notificationUtil.getDisplayName(info);
                Spannable result = new SpannableString(resources
                        .getString(R.string.thread_list_snippet_with_short_name,
                                displayName,
                                messageSnippet));
                // Bolds the first displayName.length() characters, which covers the name only when
                // the format string places the name first.
                result.setSpan(new StyleSpan(Typeface.BOLD), 0, displayName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageSnippet = result;
            }
        }
        return messageSnippet;
    }

    private boolean isGroupThread(ThreadKey threadKey) {
        // Only GROUP counts here; other non-one-to-one types keep the sender title but still get
        // name prefixes in snippets.
        return threadKey.type == ThreadKey.Type.GROUP;
    }

    /**
     * Returns the ThreadSystemTrayMessageList associated with the specified Thread ID, possibly
     * creating a new one along the way.
     */
    @GuardedBy("this")
    private ThreadSystemTrayMessageList getOrCreateMessageList(String threadId) {
        // Pruning runs only when a new list is needed and before it is inserted, so the new list
        // is never pruned on its own creation.
        ThreadSystemTrayMessageList messageList = threadMessageLists.get(threadId);
        if (messageList == null) {
            pruneMessageLists();
            messageList = new ThreadSystemTrayMessageList();
            threadMessageLists.put(threadId, messageList);
        }
        return messageList;
    }

    /**
     * Removes all thread message lists whose number preference has been set to "none," and ensures
     * we have fewer than MAX_THREADS in memory by removing the oldest ones.
     */
    @VisibleForTesting
    @GuardedBy("this")
    void pruneMessageLists() {
        // First, remove everything that the user no longer wants to see.
        Iterator<String> iterator = threadMessageLists.keySet().iterator();
        // Iterator.remove lets the map be changed while its keys are being iterated.
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (getPreferenceValue(key) == 0) {
                iterator.remove();
            }
        }

        // Next, if we're still too big, remove the oldest ones.
        while (threadMessageLists.size() >= MAX_THREADS) {
            // Each pass scans every list and removes the one whose latest message is oldest; on
            // equal timestamps the first one met in hash order goes. Example: with 5 lists, one is
            // removed, leaving 4 before the new list is added.
            String oldestKey = null;
            ThreadSystemTrayMessageList oldestValue = null;
            for (String key : threadMessageLists.keySet()) {
                ThreadSystemTrayMessageList value = threadMessageLists.get(key);
                if (oldestValue == null ||
                        oldestValue.getLastMessageTimestamp() > value.getLastMessageTimestamp()) {
                    oldestKey = key;
                    oldestValue = value;
                }
            }
            threadMessageLists.remove(oldestKey);
        }
    }

    /**
     * Lazily created shared instance, guarded by the class lock in getInstance.
     */
    private static ThreadSystemTrayNotificationManager sInstance;

    public static ThreadSystemTrayNotificationManager getInstance(
            @Nullable InjectorLike injector) {
        synchronized (ThreadSystemTrayNotificationManager.class) {
            // A null injector returns the existing instance, or null if none has been created yet.
            if (sInstance == null && injector != null) {
                ScopeSet set = ScopeSet.get();
                // Enters the singleton scope marker and then the injector's singleton scope; the
                // finally blocks exit them in reverse order even if construction throws.
                byte scopeToken = set.enterSingletonScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = scope.enterScope();
                    try {
                        sInstance = createInstance(injector.getInjector());
                    } finally {
                        scope.exitScope(threadStack);
                    }
                } finally {
                    set.exitScope(scopeToken);
                }
            }
        }
        return sInstance;
    }

    private static ThreadSystemTrayNotificationManager createInstance(InjectorLike injector) {
        // Resolves each constructor argument from the injector, in constructor parameter order.
        return new ThreadSystemTrayNotificationManager(
            String_PackageNameMethodAutoProvider.getPackageName(injector),
            MessengerMessagingNotificationPreferences.getInstance(injector),
            injector.getInstance(Context.class),
            ResourcesMethodAutoProvider.getInstance(injector),
            injector.getInstance(FbSharedPreferences.class),
            MessagingNotificationUtil.getInstance(injector),
            MessageSnippetHelper.getInstance(injector),
            MessengerThreadNameViewDataFactory.getProvider(injector),
            I18nJoiner.getInstance(injector),
            NotificationTruncator.getInstance(injector),
            NotificationSingleMessageExperimentController.getInstance(injector),
            MessagesWearNodeListener.getInstance(injector),
            Boolean_IsChatHeadsEnabledMethodAutoProvider.getProvider(injector));
    }
}
