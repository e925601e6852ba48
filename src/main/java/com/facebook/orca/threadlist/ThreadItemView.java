/*
 * Thread list row that is filled from a ThreadSummary. The constructor gets the tile and name
 * view-data factories from the injector, inflates the row layout and finds its tile, name and time
 * views. bind then sets each of them. Rows can be bound again to another thread, so bind sets
 * every view on each call, including the typeface and an empty time.
 */
package com.facebook.orca.threadlist;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.tiles.ThreadTileView;

/**
 * One row of the thread list: the thread's tile, its name, the last message and when it came. A
 * thread with unread messages shows its last message in bold.
 */
public class ThreadItemView extends CustomRelativeLayout {
  private final MessengerThreadTileViewDataFactory tileViewDataFactory;
  private final MessengerThreadNameViewDataFactory nameViewDataFactory;
  private final ThreadTileView tileView;
  private final ThreadNameView nameView;
  private final TextView timeView;
  private final LastMessageViewHelper lastMessage;

  public ThreadItemView(Context context) {
    this(context, null, 0);
  }

  public ThreadItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FbInjector injector = FbInjector.get(context);
    tileViewDataFactory = MessengerThreadTileViewDataFactory.getInstance(injector);
    nameViewDataFactory = MessengerThreadNameViewDataFactory.getInstance(injector);
    // The getView lookups below need the inflated layout, so it is set first.
    setContentView(R.layout.orca_thread_list_item);
    tileView = getView(R.id.thread_item_tile);
    nameView = getView(R.id.thread_item_name);
    timeView = getView(R.id.thread_item_time);
    lastMessage = LastMessageViewHelper.create(this, attrs, defStyle);
  }

  /** Shows the thread; a row looks the same in every mode of the list. */
  public void bind(ThreadSummary thread, ThreadListAdapter$Mode mode) {
    tileView.setThreadTileViewData(tileViewDataFactory.create(thread));
    nameView.setData(nameViewDataFactory.createThreadNameViewData(thread));
    // Unread if the count is positive or the last read time is before the last activity; e.g. read
    // at 1000 ms with activity at 2000 ms shows bold even with a count of 0.
    boolean unread = thread.unreadMessageCount > 0
        || thread.lastReadTimestampMs < thread.lastActivityTimestampMs;
    lastMessage.setTypeface(Typeface.DEFAULT, unread ? Typeface.BOLD : Typeface.NORMAL);
    lastMessage.setTextWithIcon(thread.snippet, null);
    // A timestamp of 0 or less clears the time text. Otherwise the time reads relative to now, in
    // minute steps and abbreviated.
    timeView.setText(thread.lastActivityTimestampMs > 0
        ? DateUtils.getRelativeTimeSpanString(
            thread.lastActivityTimestampMs,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE)
        : "");
  }
}
