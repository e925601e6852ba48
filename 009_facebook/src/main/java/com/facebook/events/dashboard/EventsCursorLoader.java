package com.facebook.events.dashboard;

import static android.os.Process.THREAD_PRIORITY_DEFAULT;
import static android.os.Process.myTid;
import static android.os.Process.setThreadPriority;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.support.v4.content.CursorLoader;

/**
 * A loader that proxies to {@link CursorLoader}, but also sets the thread priority to
 * {@link Process#THREAD_PRIORITY_DEFAULT} while loading.
 */
public class EventsCursorLoader extends CursorLoader {

  public EventsCursorLoader(Context context, Uri uri, String sortOrder) {
    // Null projection, selection and arguments select all columns and all rows of uri, ordered by
    // sortOrder.
    super(context, uri, null, null, null, sortOrder);
  }

  @Override
  public final Cursor loadInBackground() {
    // The priority is restored in finally, so the worker thread doesn't keep the default priority
    // after this load, even when the query throws.
    int originalThreadPriority = Process.getThreadPriority(myTid());
    setThreadPriority(THREAD_PRIORITY_DEFAULT);
    try {
      return super.loadInBackground();
    } finally {
      setThreadPriority(originalThreadPriority);
    }
  }
}
