package com.facebook.contacts.iterator;

import android.database.Cursor;

import java.io.Closeable;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.Nullable;

/**
 * Iterates over the rows of a cursor, making one item of each row with {@link #createFromCursor}.
 * The iterator owns the cursor: {@link #close()} closes it, and so does reaching the end. A null
 * cursor iterates over nothing.
 */
public abstract class CursorIterator<T> implements Iterator<T>, Closeable {
  @Nullable private final Cursor cursor;
  private boolean closed;

  protected CursorIterator(@Nullable Cursor cursor) {
    this.cursor = cursor;
    this.closed = cursor == null;
  }

  /** Makes the item of the row the cursor points at. */
  protected abstract T createFromCursor(Cursor cursor);

  @Override
  public boolean hasNext() {
    if (closed) {
      return false;
    }
    boolean hasNext = !cursor.isLast() && !cursor.isAfterLast() && cursor.getCount() > 0;
    if (!hasNext) {
      close();
    }
    return hasNext;
  }

  @Override
  public T next() {
    if (!hasNext() || !cursor.moveToNext()) {
      throw new NoSuchElementException();
    }
    return createFromCursor(cursor);
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    if (!closed) {
      closed = true;
      cursor.close();
    }
  }
}
