/*
 * Sets up the screen in onActivityCreate: it resolves the thread key, reuses or adds the two
 * fragments, builds the layout, wires the composer and list into them, prepares the menu handler
 * and then fetches the thread. The fetch runs asynchronously and hands its result on the UI thread
 * to showThread, which sets the title, menu and recipient name and replaces the list rows built by
 * buildRows. onThreadUpdated repeats the fetch for the shown thread. When no key is found, the
 * activity finishes early and optionsHandler stays null, which is why the menu and destroy methods
 * check it.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadCriteria;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.payment.model.Amount;
import com.facebook.messaging.payment.model.P2pUser;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.compose.ComposeFragment;
import com.facebook.orca.compose.ExtensibleComposerActionContainer;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.FetchThreadParams;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.user.model.UserKey;
import com.facebook.widget.listview.BetterListView;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The screen of one thread: its messages (ThreadViewMessagesFragment, over a list) and its
 * composer (ComposeFragment, which keeps the thread's attachments and sends through the messages
 * fragment's listener; its text field, then its action bar, sit under the list). The thread comes as a key extra, or as the
 * messaging link that opened the screen: a thread's link (messaging/thread/ID), or a person's
 * (messaging/ID, messaging/compose/ID), which opens the one-to-one thread with them. Its action bar
 * shows the thread's name and the thread's menu ({@link ThreadViewOptionsHandler}).
 */
public class ThreadViewActivity extends FbFragmentActivity {
  private static final String TAG = "ThreadViewActivity";
  private static final String EXTRA_THREAD_KEY = "thread_key";
  private static final String MESSAGES_FRAGMENT_TAG = "messages";
  private static final String COMPOSE_FRAGMENT_TAG = "compose";
  /**
   * Tells optionsHandler which screen a menu selection came from.
   */
  private static final String MENU_SOURCE = "thread_view";
  /** How many of the thread's latest messages are fetched. */
  private static final int MESSAGE_COUNT = 20;

  private BlueServiceOperationFactory operationFactory;
  private MessageUtil messageUtil;
  private PaymentCurrencyUtil paymentCurrencyUtil;
  private Executor uiThreadExecutor;
  private ThreadViewMessagesFragment messagesFragment;
  private ComposeFragment composeFragment;
  private ActionBarActivityOverrider actionBarOverrider;
  @Nullable private ThreadViewOptionsHandler optionsHandler;
  private ThreadSettingsHandler threadSettingsHandler;
  /**
   * Resolved in onActivityCreate; it stays null only when the activity finishes there, before
   * anything uses it.
   */
  @Nullable private ThreadKey threadKey;

  public static Intent createIntent(Context context, ThreadKey threadKey) {
    Intent intent = new Intent(context, ThreadViewActivity.class);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    return intent;
  }

  @Override
  protected void onBeforeActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onBeforeActivityCreate(savedInstanceState);
    // Added in the pre-create step; showThread later sets the title through this overrider's
    // action bar.
    actionBarOverrider = ActionBarActivityOverrider.getInstance(FbInjector.get(this));
    actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addOverrider(actionBarOverrider);
  }

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    messageUtil = MessageUtil.getInstance(injector);
    paymentCurrencyUtil = PaymentCurrencyUtil.getInstance(injector);
    uiThreadExecutor =
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    // Three sources are tried in turn: the key extra from createIntent, then a thread link whose
    // id is in the threads cache, then the link parsed on its own. For example, a messaging link
    // with path thread/123 that the cache doesn't hold falls through to threadKeyOf and becomes
    // the thread with fbid 123.
    threadKey = getIntent().getParcelableExtra(EXTRA_THREAD_KEY);
    if (threadKey == null) {
      threadKey = cachedThreadKeyOf(getIntent().getData(), ThreadsCache.getInstance(injector));
    }
    if (threadKey == null) {
      threadKey = threadKeyOf(
          getIntent().getData(), DataCache.getInstance(injector).getViewerUserKey());
    }
    if (threadKey == null) {
      // Finishing and returning skips every later step, so no fragments, menu handler or fetch are
      // set up.
      BLog.warn(TAG, "No thread to show: " + getIntent());
      finish();
      return;
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    // After a recreation, the fragment manager still holds both fragments under their tags. They
    // are always added together, so a missing messages fragment means neither exists yet.
    messagesFragment =
        (ThreadViewMessagesFragment) fragmentManager.findFragmentByTag(MESSAGES_FRAGMENT_TAG);
    composeFragment =
        (ComposeFragment) fragmentManager.findFragmentByTag(COMPOSE_FRAGMENT_TAG);
    if (messagesFragment == null) {
      messagesFragment = new ThreadViewMessagesFragment();
      composeFragment = new ComposeFragment();
      fragmentManager.beginTransaction()
          .add(messagesFragment, MESSAGES_FRAGMENT_TAG)
          .add(composeFragment, COMPOSE_FRAGMENT_TAG)
          .commit();
      // Runs the add now instead of queueing it, so both fragments are attached before the setters
      // below.
      fragmentManager.executePendingTransactions();
    }

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    BetterListView listView = new BetterListView(this);
    // Height 0 with weight 1 gives the list whatever height the text field and action bar leave,
    // since those two wrap their content.
    root.addView(listView, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    EditText composerText = new EditText(this);
    root.addView(composerText, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    ExtensibleComposerActionContainer composerActions = new ExtensibleComposerActionContainer(this);
    root.addView(composerActions, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    setContentView(root);

    // Wiring runs on every create, recreations included, because the views built above are new
    // each time.
    composeFragment.setThreadKey(threadKey);
    composeFragment.setTextField(composerText);
    composeFragment.setActionContainer(composerActions);
    messagesFragment.setComposeController(composeFragment);
    messagesFragment.setListView(listView);

    threadSettingsHandler = ThreadSettingsHandlerMethodAutoProvider.getHandler(injector);
    optionsHandler = ThreadViewOptionsHandler.getInstance(injector);
    optionsHandler.init(new ThreadViewOptionsHandler$Listener() {
      @Override
      public void onOptionsChanged() {
        // Rebuilds the menu so onPrepareOptionsMenu shows the handler's current items.
        invalidateOptionsMenuCompat();
      }
    }, fragmentManager, ThreadViewOptionsHandler$Mode.FOR_APP);
    optionsHandler.setComposeFragment(composeFragment);
    optionsHandler.setThreadKey(threadKey);
    // Comes last because showThread uses optionsHandler, composeFragment and the action bar set up
    // above.
    fetchThread();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    if (optionsHandler == null) {
      // Returning false shows no menu for a screen that is finishing without a thread.
      return false;
    }
    threadSettingsHandler.addMenuItems(optionsHandler, threadKey, menu, getMenuInflater());
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    if (optionsHandler != null) {
      optionsHandler.updateMenuItems(menu);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // && binds tighter than ||. With a handler, the settings handler gets the item first, and
    // optionsHandler only if the settings handler declines it. Without a handler, or when neither
    // takes the item, the superclass handles it.
    return optionsHandler != null
        && (threadSettingsHandler.onMenuItemClick(item, threadKey)
            || optionsHandler.onOptionsItemSelected(item, MENU_SOURCE))
        || super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    if (optionsHandler != null) {
      optionsHandler.destroy();
    }
    super.onDestroy();
  }

  /**
   * The key of the cached thread whose id a thread's link (messaging/thread/ID) gives: the id of
   * a one-to-one thread is no thread fbid.
   */
  @Nullable
  static ThreadKey cachedThreadKeyOf(@Nullable Uri uri, ThreadsCache threadsCache) {
    // Only links with host messaging and exactly two path segments, the first being thread, are
    // looked up, and the id goes to the cache as text. A cache miss returns null so threadKeyOf
    // can parse the link.
    if (uri == null || !"messaging".equals(uri.getHost())) {
      return null;
    }
    List<String> segments = uri.getPathSegments();
    if (segments.size() != 2 || !"thread".equals(segments.get(0))) {
      return null;
    }
    ThreadSummary cached = threadsCache.getThreadSummaryById(segments.get(1));
    return cached == null ? null : cached.threadKey;
  }

  /**
   * The thread a messaging link names: messaging/thread/ID is a thread by its id; messaging/ID
   * and messaging/compose/ID are the viewer's one-to-one thread with that person. Null for any
   * other link, or without a viewer.
   */
  @Nullable
  static ThreadKey threadKeyOf(@Nullable Uri uri, @Nullable UserKey viewerUserKey) {
    if (uri == null || !"messaging".equals(uri.getHost())) {
      return null;
    }
    List<String> segments = uri.getPathSegments();
    try {
      // Examples: path thread/123 gives fbid 123, and compose/42 and 42 both give the one-to-one
      // thread between user 42 and the viewer. A path of thread alone yields otherUserId "thread",
      // which fails to parse and returns null.
      if (segments.size() == 2 && "thread".equals(segments.get(0))) {
        return ThreadKey.fromThreadFbId(Long.parseLong(segments.get(1)));
      }
      String otherUserId = null;
      if (segments.size() == 2 && "compose".equals(segments.get(0))) {
        otherUserId = segments.get(1);
      } else if (segments.size() == 1) {
        otherUserId = segments.get(0);
      }
      // A path of three segments, or of two not starting with thread or compose, leaves no user
      // id.
      if (otherUserId == null || viewerUserKey == null) {
        return null;
      }
      return ThreadKey.forOneToOne(
          Long.parseLong(otherUserId), Long.parseLong(viewerUserKey.getId()));
    } catch (NumberFormatException e) {
      // Any non-numeric id, the viewer's included, means no thread rather than a crash.
      return null;
    }
  }

  /**
   * A thread changed (one of its messages was stored, sent or failed to send): the shown one is
   * loaded again.
   */
  void onThreadUpdated(@Nullable ThreadKey updatedThreadKey) {
    // Updates for other threads are ignored, and so is any update once the activity is finishing.
    if (threadKey != null && threadKey.equals(updatedThreadKey) && !isFinishing()) {
      fetchThread();
    }
  }

  /**
   * Fetches the thread (the cache answers when it can) and shows it.
   */
  private void fetchThread() {
    // STALE_DATA_OKAY lets cached data answer the fetch.
    FetchThreadParams params = FetchThreadParams.newBuilder()
        .setThreadCriteria(ThreadCriteria.forThreadKey(threadKey))
        .setDataFreshness(DataFreshnessParam.STALE_DATA_OKAY)
        .setMessageCount(MESSAGE_COUNT)
        .build();
    Bundle bundle = new Bundle();
    bundle.putParcelable("fetchThreadParams", params);
    // The callback runs on uiThreadExecutor, so showThread touches views on the UI thread. Each
    // call starts a new fetch, and earlier fetches still in flight also call showThread when they
    // succeed.
    Futures.addCallback(
        operationFactory.newInstance(OperationTypes.FETCH_THREAD, bundle).start(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            FetchThreadResult fetched = (FetchThreadResult) result.getResultDataParcelable();
            // A result without thread data changes nothing.
            if (fetched != null) {
              showThread(fetched);
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            // A failure is only logged, and the screen keeps what it last showed.
            BLog.warn(TAG, "Fetching thread " + threadKey + " failed", throwable);
          }
        },
        uiThreadExecutor);
  }

  void showThread(FetchThreadResult fetched) {
    // A fetch can finish after the activity has begun finishing; its result is then dropped.
    if (isFinishing() || messagesFragment == null) {
      return;
    }
    if (fetched.threadSummary != null) {
      // Set before the rows are built below, because paymentInfoOf asks the fragment for its
      // summary to name a payment's receiver.
      messagesFragment.setThreadSummary(fetched.threadSummary);
      actionBarOverrider.getActionBar().setTitle(ThreadDisplayCache.getInstance(FbInjector.get(this))
          .getThreadDisplayName(fetched.threadSummary));
      // The thread is cached now: the menu knows whether it is a group's.
      optionsHandler.loadContactIfNeeded();
      invalidateOptionsMenuCompat();
      // Matches participants against the thread's other user id as text. The loop doesn't stop at
      // a match, so the recipient name is set only when one matches, and comes from the last
      // match.
      for (ThreadParticipant participant : fetched.threadSummary.participants) {
        if (participant.getUserKey().getId().equals(Long.toString(threadKey.otherUserId))) {
          composeFragment.setRecipientName(participant.getParticipantInfo().getName());
        }
      }
    }
    if (fetched.messagesCollection != null) {
      // Each fetch replaces the rows as a whole rather than merging them.
      messagesFragment.setRows(buildRows(fetched.messagesCollection.getMessages()));
    }
  }

  /**
   * One row per message, oldest first (the collection is newest first). A message is grouped
   * with a neighbour from the same sender; a stand-alone message (a sticker) or a thread event
   * with none. The viewer's messages show how their sending stands; others' show their sender
   * where a run of theirs starts.
   */
  List<RowItem> buildRows(ImmutableList<Message> newestFirst) {
    // Uses a reversed view, so index 0 is the oldest message. For example, newest-first C, B, A
    // gives rows A, B, C: for B the older neighbour is A and the newer is C, while A has no older
    // neighbour and C no newer one.
    List<Message> messages = Lists.reverse(newestFirst);
    List<RowItem> rows = Lists.newArrayListWithCapacity(messages.size());
    for (int i = 0; i < messages.size(); i++) {
      Message message = messages.get(i);
      Message older = i > 0 ? messages.get(i - 1) : null;
      Message newer = i + 1 < messages.size() ? messages.get(i + 1) : null;
      boolean groupWithOlder = older != null && groups(message, older);
      boolean groupWithNewer = newer != null && groups(message, newer);
      boolean outgoing = messageUtil.isSentByViewer(message);
      // Rows start collapsed, unhighlighted and without receipts or audio. The sender shows only
      // on others' messages that are not grouped with the older one: of three grouped messages
      // from one person, only the oldest shows it.
      rows.add(new RowMessageItem(
          message,
          message.id,
          message.offlineThreadingId,
          new RowMessageItem$Grouping(groupWithOlder, groupWithNewer),
          deliveryStateOf(message, outgoing),
          outgoing,
          false,
          !outgoing && !groupWithOlder,
          false,
          null,
          null,
          paymentInfoOf(message)));
    }
    return rows;
  }

  /**
   * A payment the viewer is sending or failed to send travels as the message's payment share: the
   * row shows it as a transfer from the viewer to the thread's other person. Null for any other
   * message.
   */
  @Nullable
  private RowMessageItem$PaymentInfo paymentInfoOf(Message message) {
    SentShareAttachment attachment = message.sentShareAttachment;
    if (attachment == null || attachment.type != SentShareAttachment.Type.PAYMENT) {
      return null;
    }
    SentPayment payment = attachment.payment;
    ParticipantInfo sender = message.senderInfo;
    // The receiver is always the thread's other user. Its name stays null when the summary is
    // missing or no participant matches.
    String receiverId = Long.toString(threadKey.otherUserId);
    String receiverName = null;
    ThreadSummary summary = messagesFragment.getThreadSummary();
    if (summary != null) {
      for (ThreadParticipant participant : summary.participants) {
        if (participant.getUserKey().getId().equals(receiverId)) {
          receiverName = participant.getParticipantInfo().getName();
        }
      }
    }
    // The offline threading id serves as the transaction id. The time is whole seconds as text, so
    // 1500 ms becomes "1". Every such transaction starts as pending, initiated by the sender.
    PaymentTransaction transaction = new PaymentTransaction(
        message.offlineThreadingId,
        new P2pUser(sender.getUserKey().getId(), sender.getName(), true),
        new P2pUser(receiverId, receiverName, true),
        Long.toString(message.timestampMs / 1000),
        PaymentTransaction$TransferStatus.PENDING_SENDER_INITED,
        null,
        null,
        new Amount(payment.currency,
            paymentCurrencyUtil.toMinorUnits(Double.valueOf(payment.amount))));
    // Cards are left absent because none are fetched here.
    return new RowMessageItem$PaymentInfo(
        transaction, Optional.<ImmutableList<PaymentCard>>absent());
  }

  private static boolean groups(Message message, Message neighbour) {
    // Both messages must come from the same sender, and neither may be stand-alone or a thread
    // event. The check is symmetric, so A groups with newer B exactly when B groups with older A.
    return MessageUtil.isSameSender(message, neighbour)
        && !MessageUtil.isStandalone(message)
        && !MessageUtil.isStandalone(neighbour)
        && !MessageUtil.isSystemMessage(message)
        && !MessageUtil.isSystemMessage(neighbour);
  }

  private RowItemDeliveryState deliveryStateOf(Message message, boolean outgoing) {
    // Others' messages hide their delivery state. A send error is checked before isSending, so a
    // failed message shows FAILED even if it still counts as sending.
    if (!outgoing) {
      return RowItemDeliveryState.HIDDEN;
    }
    if (message.sendError != null) {
      return RowItemDeliveryState.FAILED;
    }
    return messageUtil.isSending(message)
        ? RowItemDeliveryState.SENDING
        : RowItemDeliveryState.SENT;
  }
}
