/*
 * Forwards change notices from one VideoPrefetchList to its VideoPrefetchModel: additions and
 * removals only notify the model's callbacks, while an emptied list is first removed from the
 * model and then the callbacks are notified.
 */
package com.facebook.video.server.prefetcher;

public class VideoPrefetchModel$VideoPrefetchListCallback implements VideoPrefetchList$Callback {
  final VideoPrefetchModel model;

  public VideoPrefetchModel$VideoPrefetchListCallback(VideoPrefetchModel model) {
    this.model = model;
  }

  @Override
  public final void onItemAdded() {
    model.notifyCallbacks();
  }

  @Override
  public final void onItemRemoved() {
    model.notifyCallbacks();
  }

  @Override
  public final void onListEmpty(VideoPrefetchList list) {
    VideoPrefetchModel.removeListFrom(model, list);
    model.notifyCallbacks();
  }
}
