/*
 * Turns a fixed collection into an incremental task in which each step hands the next item to
 * processItem. Steps remain while the iterator has items, and reset restarts from the first item.
 */
package com.facebook.common.incrementaltask;

import com.google.common.collect.ImmutableCollection;

import java.util.Iterator;

/**
 * An incremental task that iterates over a collection of work items.
 */
public abstract class IncrementalCollectionTask<T> extends IncrementalTask {
  private final ImmutableCollection<T> items;

  private Iterator<T> iterator;

  public IncrementalCollectionTask(ImmutableCollection<T> items) {
    this.items = items;
    this.iterator = this.items.iterator();
  }

  public ImmutableCollection<T> getItems() {
    return items;
  }

  @Override
  public void reset() {
    super.reset();
    iterator = items.iterator();
  }

  @Override
  public final void execute() {
    // Callers must check hasMoreSteps first, because past the last item the iterator's next throws
    // NoSuchElementException.
    processItem(iterator.next());
  }

  public abstract void processItem(T item);

  @Override
  public boolean hasMoreSteps() {
    return iterator.hasNext();
  }
}
