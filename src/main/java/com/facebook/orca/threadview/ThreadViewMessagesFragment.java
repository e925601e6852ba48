package com.facebook.orca.threadview;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.dialog.MenuDialogItem;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.analytics.MessagingAnalyticsLogger;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.compose.ComposeFragment;
import com.facebook.quickinvite.QuickInviteLogger;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.facebook.stickers.model.StickerPack;
import com.facebook.ui.errordialog.ErrorDialogs;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.listview.BetterListView;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The message list of a thread view: it keeps the list scrolled where the user expects it
 * (at the bottom for new messages, at the first unread message when asked), reloads it when the
 * thread changes, and shows progress while a sticker pack the user tapped is looked up.
 */
public class ThreadViewMessagesFragment extends FbFragment {
  private static final String TAG = "ThreadViewMessagesFragment";

  AnalyticsLogger analyticsLogger;
  BlueServiceOperationFactory blueServiceOperationFactory;
  FbErrorReporter errorReporter;
  Toaster toaster;
  AndroidThreadUtil threadUtil;
  ErrorDialogs errorDialogs;
  QuickInviteLogger quickInviteLogger;
  MessagingAnalyticsLogger tabAnalyticsLogger;
  /**
   * The adapter of the thread's message list; set on the list view when it comes.
   */
  MessageListAdapter messageListAdapter;
  /**
   * Loads older messages when the list is pulled past its end.
   */
  ThreadViewLoadMoreController loadMoreController;

  @Nullable BetterListView listView;
  /**
   * The composer under the list; opens sticker packs the list links to.
   */
  @Nullable ComposeFragment composeController;
  @Nullable Dialog pendingDialog;
  @Nullable ThreadSummary pendingThread;

  /**
   * The list position to restore, or -1.
   */
  int pendingScrollPosition = -1;
  /**
   * The timestamp of the message to scroll to once it is loaded, or -1.
   */
  long pendingScrollTimestamp = -1;
  boolean scrollToUnreadPending;

  @Nullable private ThreadSummary threadSummary;
  private boolean isAtBottom = true;
  private boolean pendingUpdate;
  private boolean pendingForceUpdate;
  /**
   * Hears of changes to the threads (a message stored, sent or failed to send) while shown.
   */
  private FbBroadcastManager.SelfRegistrableReceiver threadUpdatedReceiver;

  @Inject
  public final void inject(
      AnalyticsLogger analyticsLogger,
      BlueServiceOperationFactory blueServiceOperationFactory,
      FbErrorReporter errorReporter,
      Toaster toaster,
      AndroidThreadUtil threadUtil,
      ErrorDialogs errorDialogs,
      MessageListAdapter messageListAdapter,
      QuickInviteLogger quickInviteLogger,
      MessagingAnalyticsLogger tabAnalyticsLogger) {
    this.analyticsLogger = analyticsLogger;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.errorReporter = errorReporter;
    this.toaster = toaster;
    this.threadUtil = threadUtil;
    this.errorDialogs = errorDialogs;
    this.messageListAdapter = messageListAdapter;
    this.quickInviteLogger = quickInviteLogger;
    this.tabAnalyticsLogger = tabAnalyticsLogger;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector.inject(ThreadViewMessagesFragment.class, this);
    messageListAdapter.setListener(
        new ThreadViewMessagesFragment$MessageListListener(this, messageListAdapter));
    messageListAdapter.setFragmentManager(getChildFragmentManager());
    loadMoreController = new ThreadViewLoadMoreController(messageListAdapter);
    messageListAdapter.registerDataSetObserver(new ThreadViewMessagesFragment$13(this));
    threadUpdatedReceiver = LocalFbBroadcastManager.getInstance(FbInjector.get(getContext()))
        .obtainReceiverBuilder()
        .addActionReceiver(
            MessagesBroadcaster.ACTION_THREAD_UPDATED, new ThreadViewMessagesFragment$3(this))
        .build();
  }

  @Override
  public void onResume() {
    super.onResume();
    messageListAdapter.setListening(true);
    threadUpdatedReceiver.register();
  }

  @Override
  public void onPause() {
    threadUpdatedReceiver.unregister();
    messageListAdapter.setListening(false);
    super.onPause();
  }

  public void setListView(@Nullable BetterListView listView) {
    this.listView = listView;
    if (listView != null) {
      listView.setAdapter(messageListAdapter);
      listView.addOnDrawListener(new ThreadViewMessagesFragment$7(this));
      listView.setOnOverScrollListener(new ThreadViewMessagesFragment$12(this));
      messageListAdapter.getMessageDetailViewManager().setListView(listView);
    }
  }

  /**
   * The rows of the thread's messages, in the order the list shows them.
   */
  public void setRows(List<RowItem> rows) {
    messageListAdapter.setRows(rows);
    onListUpdated();
  }

  public void setComposeController(@Nullable ComposeFragment composeController) {
    this.composeController = composeController;
    if (composeController != null) {
      composeController.setListener(
          new ThreadViewMessagesFragment$ComposeListener(this, composeController));
    }
  }

  /**
   * Shows the given thread; the list is updated on the next draw.
   */
  public void setThreadSummary(@Nullable ThreadSummary threadSummary) {
    this.threadSummary = threadSummary;
    updateMessages(this, false, true);
  }

  @Nullable
  public ThreadSummary getThreadSummary() {
    return threadSummary;
  }

  Context getHostContext() {
    return getContext();
  }

  /**
   * Renders the thread's messages again, keeping the scroll state.
   */
  void refreshMessages() {
    updateMessages(this, false, true);
  }

  /**
   * Shows the progress dialog while a sticker pack the user tapped is looked up.
   */
  void refreshStickers() {
    if (pendingDialog == null && getContext() != null) {
      ProgressDialog dialog = new ProgressDialog(getContext());
      dialog.setMessage(getString(R.string.generic_loading));
      dialog.setOnCancelListener(new ThreadViewMessagesFragment$29(this));
      pendingDialog = dialog;
      dialog.show();
    }
  }

  void dismissProgress() {
    if (pendingDialog != null) {
      pendingDialog.dismiss();
      pendingDialog = null;
    }
  }

  void hideStickerProgress() {
    dismissProgress();
  }

  void onStickerPackLoaded() {
    refreshStickers();
  }

  /**
   * The composer asks for its draft to be kept: the list is rendered again so the thread shows
   * it.
   */
  void onSaveDraft() {
    refreshMessages();
  }

  void onDialogCancelled() {
    pendingDialog = null;
  }

  boolean hasPendingThread() {
    return pendingThread != null;
  }

  /**
   * Opens the page of a sticker pack the app does not hold yet, where it can be had.
   */
  static void showStickerPackInStore(ThreadViewMessagesFragment fragment, StickerPack stickerPack) {
    Intent intent = new Intent(Intent.ACTION_VIEW,
        StickerToPackMetadataLoader.getStickerPackUri(stickerPack.getId()));
    fragment.startActivity(intent);
  }

  static void onPendingThreadRendered(ThreadViewMessagesFragment fragment) {
    fragment.pendingThread = null;
  }

  static void applyThreadSummary(ThreadViewMessagesFragment fragment, ThreadSummary threadSummary) {
    fragment.setThreadSummary(threadSummary);
  }

  /**
   * A thread changed: when it is the one shown, its screen loads it again.
   */
  static void handleBroadcast(ThreadViewMessagesFragment fragment, Intent intent) {
    ThreadKey threadKey = intent.getParcelableExtra(MessagesBroadcaster.EXTRA_THREAD_KEY);
    if (fragment.getActivity() instanceof ThreadViewActivity) {
      ((ThreadViewActivity) fragment.getActivity()).onThreadUpdated(threadKey);
    } else {
      fragment.refreshMessages();
    }
  }

  /**
   * A long-press menu choice on a message; true when it was handled here.
   */
  static boolean handleMenuItemClick(
      ThreadViewMessagesFragment fragment, MenuDialogItem item, @Nullable Message message) {
    if (message == null) {
      return false;
    }
    fragment.analyticsLogger.reportEvent(
        new HoneyClientEvent("message_menu_item_click").addParameter("item", item.getItemId()));
    return false;
  }

  static void onRowItemClick(ThreadViewMessagesFragment fragment, RowItem rowItem) {
    fragment.analyticsLogger.reportEvent(new HoneyClientEvent("message_row_click"));
  }

  static void onFocusChanged(ThreadViewMessagesFragment fragment, @Nullable View focused) {
    if (focused != null && fragment.isAtBottom) {
      fragment.maybeScrollListToBottom();
    }
  }

  /**
   * Before each draw: a pending list update runs now, so the frame shows it.
   */
  boolean handlePreDraw() {
    if (pendingUpdate) {
      runPendingUpdate(this);
    }
    return true;
  }

  boolean onPreDrawCheck() {
    return handlePreDraw();
  }

  static void runPendingUpdate(ThreadViewMessagesFragment fragment) {
    if (fragment.pendingUpdate) {
      updateMessages(fragment, false, fragment.pendingForceUpdate);
    }
  }

  /**
   * Brings the list up to date with the thread. Without a list yet, the update waits for the
   * next pre-draw.
   */
  static void updateMessages(ThreadViewMessagesFragment fragment, boolean animate, boolean forceUpdate) {
    if (fragment.listView == null) {
      fragment.pendingUpdate = true;
      fragment.pendingForceUpdate |= forceUpdate;
      return;
    }
    fragment.pendingUpdate = false;
    fragment.pendingForceUpdate = false;
    updateListState(fragment, animate);
  }

  /**
   * Restores a pending scroll position, or keeps a list that was at the bottom at the bottom.
   */
  static void updateListState(ThreadViewMessagesFragment fragment, boolean animate) {
    if (fragment.listView == null) {
      return;
    }
    if (fragment.pendingScrollPosition >= 0) {
      int position = fragment.pendingScrollPosition;
      fragment.pendingScrollPosition = -1;
      fragment.listView.post(new ThreadViewMessagesFragment$19(fragment, position));
    } else if (fragment.isAtBottom) {
      fragment.maybeScrollListToBottom();
    }
  }

  private void maybeScrollListToBottom() {
    if (listView != null) {
      BLog.verbose(TAG, "[maybeScrollListToBottom] Scrolling to bottom");
      listView.post(new ThreadViewMessagesFragment$23(this));
    }
  }

  void scrollToNewMessages() {
    isAtBottom = true;
    maybeScrollListToBottom();
  }

  void onNewMessageAnchorClicked() {
    analyticsLogger.reportEvent(new HoneyClientEvent("new_message_anchor_click"));
    scrollToNewMessages();
  }

  /**
   * How many of the list's messages were sent after the timestamp.
   */
  static int countLoadedMessagesSince(ThreadViewMessagesFragment fragment, long timestamp) {
    if (fragment.listView == null || fragment.listView.getAdapter() == null) {
      return 0;
    }
    int count = 0;
    for (int i = 0; i < fragment.listView.getAdapter().getCount(); i++) {
      Object item = fragment.listView.getAdapter().getItem(i);
      if (item instanceof RowMessageItem && ((RowMessageItem) item).message.timestampMs > timestamp) {
        count++;
      }
    }
    return count;
  }

  /**
   * Scrolls so that the first of the last unreadCount rows shows; the list's last row is at
   * bottomPosition (the end of the list when negative).
   */
  static void scrollToUnread(ThreadViewMessagesFragment fragment, int unreadCount, int bottomPosition) {
    if (fragment.listView == null) {
      return;
    }
    int last = bottomPosition >= 0 ? bottomPosition : fragment.listView.getCount() - 1;
    int position = Math.max(0, last - unreadCount + 1);
    fragment.isAtBottom = false;
    fragment.listView.post(new ThreadViewMessagesFragment$20(fragment, position));
  }

  /**
   * Scrolls to the first message sent at or after the timestamp.
   */
  static void scrollToTimestamp(ThreadViewMessagesFragment fragment, long timestamp) {
    fragment.pendingScrollTimestamp = -1;
    if (fragment.listView == null || fragment.listView.getAdapter() == null) {
      return;
    }
    for (int i = 0; i < fragment.listView.getAdapter().getCount(); i++) {
      Object item = fragment.listView.getAdapter().getItem(i);
      if (item instanceof RowMessageItem && ((RowMessageItem) item).message.timestampMs >= timestamp) {
        fragment.isAtBottom = false;
        fragment.listView.post(new ThreadViewMessagesFragment$20(fragment, i));
        return;
      }
    }
  }

  void updateScrollState() {
    if (listView == null) {
      return;
    }
    int count = listView.getCount();
    isAtBottom = count == 0 || listView.getLastVisiblePosition() >= count - 1;
  }

  static void onMessageListScroll(
      ThreadViewMessagesFragment fragment, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    fragment.isAtBottom = totalItemCount == 0 || firstVisibleItem + visibleItemCount >= totalItemCount;
  }

  void onMessageListScrolled(
      ViewGroup listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
    onMessageListScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  void onListUpdated() {
    if (scrollToUnreadPending && pendingScrollTimestamp != -1) {
      scrollToUnreadPending = false;
      scrollToTimestamp(this, pendingScrollTimestamp);
    } else if (listView != null && listView.getFirstVisiblePosition() != AbsListView.INVALID_POSITION) {
      updateScrollState();
    }
  }
}
