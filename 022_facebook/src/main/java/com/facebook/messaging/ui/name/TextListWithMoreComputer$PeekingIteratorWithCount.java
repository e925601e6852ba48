/*
 * Wraps a collection's iterator in a Guava peeking iterator and counts down from the collection's
 * size on each next call. Callers can then ask how many items are still unconsumed without
 * advancing. peek and hasNext forward to the delegate and leave the count unchanged.
 */
package com.facebook.messaging.ui.name;

import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;

import java.util.Collection;

/** Wraps an iterator to keep track of the number of items remaining. */
class TextListWithMoreComputer$PeekingIteratorWithCount<T> implements PeekingIterator<T> {
  private final PeekingIterator<T> delegate;

  /**
   * Starts at the collection size and is decremented only in next.
   */
  private int remaining;

  public static <T> TextListWithMoreComputer$PeekingIteratorWithCount<T> of(Collection<T> collection) {
    return new TextListWithMoreComputer$PeekingIteratorWithCount<T>(collection);
  }

  private TextListWithMoreComputer$PeekingIteratorWithCount(Collection<T> input) {
    this.delegate = Iterators.peekingIterator(input.iterator());
    this.remaining = input.size();
  }

  @Override
  public T peek() {
    return delegate.peek();
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public T next() {
    T next = delegate.next();
    remaining = remaining - 1;
    return next;
  }

  @Override
  public void remove() {
    delegate.remove();
  }

  public int getRemaining() {
    return remaining;
  }
}
