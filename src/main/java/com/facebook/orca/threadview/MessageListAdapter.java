/*
 * Adapts a thread's message rows to a list, serving two callers: a plain ListView through the
 * BaseAdapter methods, and an animating list through the AnimatingListItemViewProvider overloads
 * that take a RowItem. Both paths go through getRowViewType, then createView (only when no
 * recycled view is given), then bindView. The rows are held as one immutable snapshot that setRows
 * replaces, with a redraw each time. The click and long-click listeners are built once and
 * attached to the views createView makes. The customization callback is registered only while
 * setListening(true) holds.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.threadview.hotlikes.HotLikesAnimationManager;
import com.facebook.widget.animatablelistview.AnimatingListItemViewProvider;
import com.facebook.messaging.customthreads.ThreadViewCustomization;
import com.facebook.messaging.customthreads.ThreadViewCustomization$Listener;
import com.facebook.messaging.model.messages.MessageUtil;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The adapter of a thread's message list: one row a {@link RowItem}, shown with the view of its
 * {@link RowViewType} (a {@link MessageItemView} for a message, an {@link AdminMessageItemView}
 * for a thread event). What the user does on a row goes to {@link #listener}.
 *
 * <p>Position 0 may hold one of the three top rows: the "see earlier messages" control, the
 * progress shown while they load, and the control shown when loading them failed.
 */
public class MessageListAdapter extends BaseAdapter
    implements ThreadViewCustomization$Listener, AnimatingListItemViewProvider<RowItem> {
  /**
   * The top rows are shared singletons that getLoadState finds by identity, so position 0 must
   * hold these very instances and not equal copies.
   */
  public static final RowItem FIRST_TOP_ROW =
      new SimpleRowItem(RowType.LOAD_MORE, RowViewType.LOAD_MORE);
  public static final RowItem SECOND_TOP_ROW =
      new SimpleRowItem(RowType.LOADING_MORE, RowViewType.LOADING_MORE);
  public static final RowItem THIRD_TOP_ROW =
      new SimpleRowItem(RowType.LOAD_MORE_FAILED, RowViewType.LOAD_MORE_FAILED);

  private final Context context;
  private final MessageDetailViewManager messageDetailViewManager;
  /**
   * Each adapter makes its own animation managers rather than having them injected, so all rows of
   * one list share them through the getters below.
   */
  private final MessageStateAnimationManager messageStateAnimationManager =
      new MessageStateAnimationManager();
  private final HotLikesAnimationManager hotLikesAnimationManager = new HotLikesAnimationManager();
  private final PaymentsAnimationManager paymentsAnimationManager = new PaymentsAnimationManager();
  /**
   * One listener instance is shared by every view createView builds, so a recycled view keeps a
   * working listener.
   */
  private final MessageItemView$Listener messageItemViewListener = new MessageListAdapter$1(this);
  private final AdminMessageItemView$Listener adminMessageItemViewListener =
      new MessageListAdapter$2(this);
  private final View.OnClickListener loadMoreClickListener = new MessageListAdapter$3(this);
  private final View.OnLongClickListener rowLongClickListener = new MessageListAdapter$4(this);

  /**
   * Package-private and null until setListener is called.
   */
  @Nullable MessageListAdapter$Listener listener;
  @Nullable private ThreadViewCustomization threadViewCustomization;
  @Nullable private FragmentManager fragmentManager;
  /**
   * Starts empty, so getCount is 0 and getLoadState is null before the first setRows.
   */
  private ImmutableList<RowItem> rows = ImmutableList.of();
  /**
   * Tracks whether this adapter is registered with the current customization; setListening and
   * setCustomization keep the two in step.
   */
  private boolean listening;

  /**
   * Builds a new adapter on each call; nothing is shared between instances.
   */
  public static MessageListAdapter getInstance(InjectorLike injector) {
    return new MessageListAdapter(
        injector.getInstance(Context.class),
        MessageDetailViewManager.getInstance(injector));
  }

  @Inject
  public MessageListAdapter(Context context, MessageDetailViewManager messageDetailViewManager) {
    this.context = context;
    this.messageDetailViewManager = messageDetailViewManager;
  }

  public final void setListener(@Nullable MessageListAdapter$Listener listener) {
    this.listener = listener;
  }

  public final void setRows(List<RowItem> rows) {
    // The copy is a snapshot, so later edits to the caller's list show only after another setRows;
    // Guava's copyOf rejects null elements with an exception.
    this.rows = ImmutableList.copyOf(rows);
    notifyDataSetChanged();
  }

  public final ImmutableList<RowItem> getRows() {
    return rows;
  }

  /**
   * How loading the thread's older messages stands, as the top row shows it: LOAD_MORE (more can
   * be loaded), LOADING_MORE or LOAD_MORE_FAILED; null when the list has no such row.
   */
  @Nullable
  public final RowType getLoadState() {
    if (rows.isEmpty()) {
      return null;
    }
    RowItem topRow = rows.get(0);
    // Compared by identity: with rows [FIRST_TOP_ROW, message, …] the result is LOAD_MORE, while a
    // message at position 0 gives null.
    if (topRow == FIRST_TOP_ROW || topRow == SECOND_TOP_ROW || topRow == THIRD_TOP_ROW) {
      return topRow.getRowType();
    }
    return null;
  }

  /**
   * While listening (the thread is on screen), a change of the thread's colors or emoji redraws
   * the rows.
   */
  public final void setListening(boolean listening) {
    // Returning early on no change keeps the adapter from being added to the customization twice.
    if (this.listening == listening) {
      return;
    }
    this.listening = listening;
    // With no customization yet, only the flag changes, and setCustomization registers the adapter
    // later.
    if (threadViewCustomization != null) {
      if (listening) {
        threadViewCustomization.addListener(this);
      } else {
        threadViewCustomization.removeListener(this);
      }
    }
  }

  /**
   * The thread's colors or emoji changed: the rows are drawn again.
   */
  @Override
  public final void onCustomizationChanged() {
    notifyDataSetChanged();
  }

  public final void setCustomization(ThreadViewCustomization threadViewCustomization) {
    // Unregister from the old customization first, so it stops calling back once replaced.
    if (listening && this.threadViewCustomization != null) {
      this.threadViewCustomization.removeListener(this);
    }
    this.threadViewCustomization = threadViewCustomization;
    if (listening) {
      // The argument is dereferenced only while listening, so passing null then throws a
      // NullPointerException.
      threadViewCustomization.addListener(this);
    }
    notifyDataSetChanged();
  }

  /**
   * The fragment manager that dialogs of the rows (the map's data charges dialog) are shown in.
   */
  public final void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Nullable
  public final FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  public final MessageDetailViewManager getMessageDetailViewManager() {
    return messageDetailViewManager;
  }

  public final MessageStateAnimationManager getMessageStateAnimationManager() {
    return messageStateAnimationManager;
  }

  public final HotLikesAnimationManager getHotLikesAnimationManager() {
    return hotLikesAnimationManager;
  }

  public final PaymentsAnimationManager getPaymentsAnimationManager() {
    return paymentsAnimationManager;
  }

  @Override
  public int getCount() {
    return rows.size();
  }

  @Override
  public RowItem getItem(int position) {
    return rows.get(position);
  }

  @Override
  public long getItemId(int position) {
    return rows.get(position).getItemId();
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public int getViewTypeCount() {
    // Android requires getItemViewType to return a value from 0 to this count minus 1, so each
    // viewTypeIdentifier must fall in that range.
    return RowViewType.values().length;
  }

  @Override
  public int getItemViewType(int position) {
    // Goes through getRowViewType, so a system message gets the admin type, matching the view that
    // createView made for it.
    return getRowViewType(rows.get(position)).viewTypeIdentifier;
  }

  @Override
  public boolean isEnabled(int position) {
    // Only the loading progress row is disabled; every other row can be clicked.
    return getRowViewType(rows.get(position)) != RowViewType.LOADING_MORE;
  }

  @Override
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    RowItem row = rows.get(position);
    // ListView passes back only a convertView of the same view type, which keeps the casts in
    // bindView valid.
    View view = convertView != null ? convertView : createView(getRowViewType(row), parent);
    bindView(view, row);
    return view;
  }

  /**
   * The view type, id and view of a row the list of an AnimatingListAdapter shows.
   */
  @Override
  public int getItemViewType(RowItem row) {
    return getRowViewType(row).viewTypeIdentifier;
  }

  @Override
  public long getItemId(RowItem row) {
    return row.getItemId();
  }

  @Override
  public View getView(RowItem row, @Nullable View convertView, ViewGroup parent) {
    // The same reuse rule holds here: bindView casts the view, so a convertView built for another
    // view type would throw a ClassCastException.
    View view = convertView != null ? convertView : createView(getRowViewType(row), parent);
    bindView(view, row);
    return view;
  }

  /**
   * A thread event is a message row too, shown without a bubble.
   */
  public final RowViewType getRowViewType(RowItem row) {
    // A system message overrides the row's own view type, so the thread event gets no bubble even
    // when the row reports MESSAGE.
    if (row instanceof RowMessageItem && MessageUtil.isSystemMessage(((RowMessageItem) row).message)) {
      return RowViewType.ADMIN_MESSAGE;
    }
    return row.getRowViewType();
  }

  /**
   * Only builds and wires the view; its content is filled in by bindView, which runs on every
   * reuse as well.
   */
  public final View createView(RowViewType rowViewType, ViewGroup parent) {
    switch (rowViewType) {
      case MESSAGE: {
        MessageItemView view = new MessageItemView(context);
        view.setListener(messageItemViewListener);
        return view;
      }
      case ADMIN_MESSAGE: {
        AdminMessageItemView view = new AdminMessageItemView(context);
        view.setListener(adminMessageItemViewListener);
        return view;
      }
      case LOADING_MORE: {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        return progressBar;
      }
      case SPACER: {
        View view = new View(context);
        // The parent is a list, so AbsListView layout params are used, with full width and a fixed
        // height taken from a resource.
        view.setLayoutParams(new AbsListView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.getResources().getDimensionPixelSize(R.dimen.message_list_spacer_height)));
        return view;
      }
      case LOAD_MORE:
      // Both load-more rows share a click listener, so tapping the failed row retries the same way
      // as the normal row.
      case LOAD_MORE_FAILED: {
        TextView view = createTextRow(Gravity.CENTER_HORIZONTAL);
        view.setOnClickListener(loadMoreClickListener);
        return view;
      }
      case RECEIPT:
        return createTextRow(Gravity.RIGHT);
      // Other types, such as timestamp divider, typing and hot-like preview rows, become centred
      // text rows.
      default:
        return createTextRow(Gravity.CENTER_HORIZONTAL);
    }
  }

  private TextView createTextRow(int gravity) {
    TextView view = new TextView(context);
    int padding = context.getResources().getDimensionPixelSize(R.dimen.message_list_row_padding);
    // The vertical padding is half the horizontal, using integer division: 16px gives 16 at the
    // sides and 8 above and below, and 15px gives 7.
    view.setPadding(padding, padding / 2, padding, padding / 2);
    view.setGravity(gravity);
    view.setOnLongClickListener(rowLongClickListener);
    return view;
  }

  /**
   * Casts rely on the view having been built by createView for this row's view type.
   */
  public final void bindView(View view, RowItem row) {
    switch (getRowViewType(row)) {
      case MESSAGE:
        // The detail manager handles the row before the view binds it, and logs a view afterwards;
        // logging runs on every bind, including when a recycled row scrolls back into view.
        messageDetailViewManager.updateRow((RowMessageItem) row);
        ((MessageItemView) view).setRowMessageItem((RowMessageItem) row);
        messageDetailViewManager.logRowViewed((RowMessageItem) row);
        break;
      case ADMIN_MESSAGE:
        ((AdminMessageItemView) view).setRowMessageItem((RowMessageItem) row);
        break;
      case TIMESTAMP_DIVIDER:
        ((TextView) view).setText(DateUtils.formatDateTime(context,
            ((RowTimestampDividerItem) row).timestampMs,
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL));
        break;
      case TYPING:
        ((TextView) view).setText(context.getString(
            R.string.message_list_typing, ((RowTypingItem) row).participant.getName()));
        break;
      case RECEIPT:
        ((TextView) view).setText(getReceiptText(((RowReceiptItem) row).receiptInfo));
        break;
      case HOT_LIKE_PREVIEW:
        ((TextView) view).setText(((RowHotLikePreviewItem) row).text);
        break;
      case LOAD_MORE:
        ((TextView) view).setText(R.string.message_list_load_more);
        break;
      case LOAD_MORE_FAILED:
        ((TextView) view).setText(R.string.message_list_load_more_failed);
        break;
      // The spacer and progress rows have no content to bind.
      default:
        break;
    }
  }

  /**
   * READ shows the seen text, a space, then the read time; SEEN names the participant; DELIVERED
   * has its own string; any other type falls back to the seen text with no time.
   */
  private String getReceiptText(MessageDeliveredReadInfo receiptInfo) {
    switch (receiptInfo.type) {
      case READ:
        return context.getString(R.string.message_list_seen) + " "
            + DateUtils.formatDateTime(context, receiptInfo.readTimestampMs, DateUtils.FORMAT_SHOW_TIME);
      case SEEN:
        return context.getString(
            R.string.message_list_seen_by, receiptInfo.participantInfo.getName());
      case DELIVERED:
        return context.getString(R.string.message_list_delivered);
      default:
        return context.getString(R.string.message_list_seen);
    }
  }
}
