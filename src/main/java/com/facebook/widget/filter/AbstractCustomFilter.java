package com.facebook.widget.filter;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.facebook.common.executors.FbHandlerThreadFactory;

import javax.annotation.Nullable;

/**
 * A {@link CustomFilter} that runs {@link #performFiltering} on a thread of its own and
 * {@link #publishResults} on the UI thread. Only the latest query is filtered: a new query drops
 * one that has not started yet.
 */
public abstract class AbstractCustomFilter implements CustomFilter {

  private static final int MSG_FILTER = 1;
  private static final String THREAD_NAME = "CustomFilter";

  private final FbHandlerThreadFactory handlerThreadFactory;
  private final Handler resultHandler = new Handler(Looper.getMainLooper());
  private final Object lock = new Object();
  @Nullable private Handler filterHandler;

  public AbstractCustomFilter(FbHandlerThreadFactory handlerThreadFactory) {
    this.handlerThreadFactory = handlerThreadFactory;
  }

  @Override
  public final void filter(@Nullable CharSequence constraint) {
    synchronized (lock) {
      if (filterHandler == null) {
        HandlerThread thread = handlerThreadFactory.newHandlerThread(THREAD_NAME);
        thread.start();
        filterHandler = new Handler(thread.getLooper()) {
          @Override
          public void handleMessage(Message msg) {
            runFiltering((CharSequence) msg.obj);
          }
        };
      }
      filterHandler.removeMessages(MSG_FILTER);
      filterHandler.sendMessage(filterHandler.obtainMessage(MSG_FILTER, constraint));
    }
  }

  private void runFiltering(@Nullable final CharSequence constraint) {
    final FilterResults results = performFiltering(constraint);
    resultHandler.post(new Runnable() {
      @Override
      public void run() {
        publishResults(constraint, results);
      }
    });
  }

  /**
   * Finds what matches the query; runs off the UI thread.
   */
  protected abstract FilterResults performFiltering(@Nullable CharSequence constraint);

  /**
   * Hands the results to the adapter; runs on the UI thread.
   */
  protected abstract void publishResults(
      @Nullable CharSequence constraint, FilterResults results);
}
