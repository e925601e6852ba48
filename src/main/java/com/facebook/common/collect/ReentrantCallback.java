package com.facebook.common.collect;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of callbacks that may be added to or removed from while it is being called: a loop
 * over it sees the callbacks as they were when the loop began.
 */
public class ReentrantCallback<T> implements Iterable<T> {

  private final CopyOnWriteArrayList<T> callbacks = new CopyOnWriteArrayList<T>();

  /**
   * Adds the callback once; adding it again does nothing.
   */
  public void add(T callback) {
    callbacks.addIfAbsent(callback);
  }

  public void remove(T callback) {
    callbacks.remove(callback);
  }

  @Override
  public Iterator<T> iterator() {
    return callbacks.iterator();
  }
}
