package com.facebook.feed.rows.core;

import android.widget.AbsListView;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the rows of a multi-row list that the list scrolled: each scroll posts a
 * {@link ScrollEvent} on the events stream, for the binders that watch where their views are.
 */
@Singleton
public class MultipleRowsScrollHandler {
  private static MultipleRowsScrollHandler instance;

  private final EventsStream eventsStream;
  private final AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(
        AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      eventsStream.post(new ScrollEvent());
    }
  };

  @Inject
  public MultipleRowsScrollHandler(EventsStream eventsStream) {
    this.eventsStream = eventsStream;
  }

  public static MultipleRowsScrollHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (MultipleRowsScrollHandler.class) {
      if (instance == null) {
        instance = new MultipleRowsScrollHandler(EventsStream.getInstance(injector));
      }
    }
    return instance;
  }

  public AbsListView.OnScrollListener getOnScrollListener() {
    return onScrollListener;
  }
}
