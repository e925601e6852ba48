package com.facebook.video.server.prefetcher;

/**
 * Told when items are added to or taken from a {@link VideoPrefetchList}, and when it runs empty.
 */
public interface VideoPrefetchList$Callback {
  void onItemAdded();

  void onItemRemoved();

  void onListEmpty(VideoPrefetchList list);
}
