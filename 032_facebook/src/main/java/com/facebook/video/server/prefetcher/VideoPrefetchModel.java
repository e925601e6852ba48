/*
 * Holds prefetch work as VideoPrefetchLists, one per location, sorted by location priority with
 * the highest first. pollNextItem and hasPendingItems walk the lists in that order, so
 * lower-priority lists are served only after higher ones run dry. Each list made by
 * getOrCreateList carries a callback that notifies the model's callbacks and removes the list once
 * it is empty. The lists and their locations change together under the model's lock, while the
 * callback set has its own lock.
 */
package com.facebook.video.server.prefetcher;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.video.server.VideoResourceMetadata;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class VideoPrefetchModel {
  private static final String TAG = VideoPrefetchModel.class.getSimpleName();

  /**
   * Kept sorted by descending priority by the insertion in getOrCreateList, which the in-order
   * scans below depend on.
   */
  @GuardedBy("this")
  private final List<VideoPrefetchList> prefetchLists;

  /**
   * Mirrors the locations of prefetchLists so membership is checked without a scan; removeList
   * updates both.
   */
  @GuardedBy("this")
  private final Set<VideoPrefetchLocation> prefetchLocations;
  private final Set<VideoPrefetchModel$Callback> callbacks;
  private final FbErrorReporter errorReporter;

  public VideoPrefetchModel(FbErrorReporter errorReporter) {
    this.prefetchLists = new LinkedList<VideoPrefetchList>();
    this.prefetchLocations = new HashSet<VideoPrefetchLocation>();
    this.callbacks = new HashSet<VideoPrefetchModel$Callback>();
    this.errorReporter = errorReporter;
  }

  // Lets the list callback remove a list from the model.
  static void removeListFrom(VideoPrefetchModel model, VideoPrefetchList list) {
    model.removeList(list);
  }

  /**
   * Gets or creates the prefetch list associated with the given location.
   *
   * If location is contained in the "prefetchLocations" member, then a VideoPrefetchList is
   * guaranteed to be returned from the corresponding "prefetchLists" member.
   *
   * @param location Specifies where to put the items in the model.
   * @return A VideoPrefetchList where items are placed.
   */
  public final synchronized VideoPrefetchList getOrCreateList(VideoPrefetchLocation location) {
    if (prefetchLocations.contains(location)) {
      for (VideoPrefetchList list : prefetchLists) {
        if (list.getLocation().equals(location)) {
          return list;
        }
      }

      // The two collections disagree here; after the report a new list is created and inserted
      // below.
      errorReporter.softReport(TAG, "Missing expected prefetch list: " + location);
    }

    VideoPrefetchList listToAdd = new VideoPrefetchList(
        new VideoPrefetchModel$VideoPrefetchListCallback(this),
        errorReporter,
        location);

    boolean inserted = false;
    for (int i = 0; i < prefetchLists.size(); i++) {
      VideoPrefetchList currentList = prefetchLists.get(i);
      // Inserts before the first list of equal or lower priority, so a new list goes ahead of
      // existing lists with the same priority. Example: priorities [5, 3] plus a new 3 give [5,
      // new 3, old 3].
      if (location.priority >= currentList.getLocation().priority) {
        inserted = true;
        prefetchLists.add(i, listToAdd);
        break;
      }
    }

    if (!inserted) {
      prefetchLists.add(listToAdd);
    }

    prefetchLocations.add(location);

    return listToAdd;
  }

  public final synchronized boolean hasPendingItems() {
    if (!prefetchLists.isEmpty()) {
      for (VideoPrefetchList list : prefetchLists) {
        // Traverse the list in order
        if (list.hasPendingItems()) {
          return true;
        }
      }
    }
    return false;
  }

  @Nullable
  public final synchronized VideoPrefetchItem pollNextItem() {
    if (!prefetchLists.isEmpty()) {
      for (VideoPrefetchList list : prefetchLists) {
        // Traverse the list in order
        if (list.hasPendingItems()) {
          return new VideoPrefetchItem(list.pollNext(), list.getLocation());
        }
      }
    }

    return null;
  }

  public final synchronized void attachMetadata(VideoPrefetchItem item) {
    for (VideoPrefetchList list : prefetchLists) {
      // Matches by location; if no list has it, for example because it emptied and was removed,
      // the resource is dropped.
      if (list.getLocation().equals(item.getLocation())) {
        list.addResources(new VideoResourceMetadata[]{item.getResource()});
        return;
      }
    }
  }

  public final synchronized void addCallback(VideoPrefetchModel$Callback callback) {
    synchronized (callbacks) {
      callbacks.add(callback);
    }
  }

  final void notifyCallbacks() {
    synchronized (callbacks) {
      for (VideoPrefetchModel$Callback callback : callbacks) {
        callback.onModelChanged();
      }
    }
  }

  private synchronized void removeList(VideoPrefetchList list) {
    // The location is removed even when the list was not found, so prefetchLocations never names a
    // list that is gone.
    boolean removed = prefetchLists.remove(list);
    prefetchLocations.remove(list.getLocation());

    if (!removed) {
      errorReporter.softReport(TAG, "Tried to remove a nonexistent list.");
    }
  }
}
