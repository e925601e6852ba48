/*
 * Turns load requests into events on the shared EventsStream; it performs no fetching itself.
 * loadData asks for the next page of one model's view, and refresh asks for the full data set.
 * Listeners on the stream carry out the actual loads.
 */
package com.facebook.timeline.protiles.util;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.protiles.events.ProtilesLoadDataEvent;
import com.facebook.timeline.protiles.model.ProtileModel;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProtilesFetchHelper
{
  /**
   * Lazily created singleton; it is volatile so the unlocked check in getInstance sees a fully
   * constructed object.
   */
  private static volatile ProtilesFetchHelper instance;
  private final EventsStream eventsStream;

  private static ProtilesFetchHelper createInstance(InjectorLike like)
  {
    return new ProtilesFetchHelper(EventsStream.getInstance(like));
  }
  
  @Inject
  public ProtilesFetchHelper(EventsStream eventsStream)
  {
    this.eventsStream = eventsStream;
  }
  
  /**
   * Requests more items for this model's view, starting from the end cursor of its page info.
   */
  public final void loadData(ProtileModel model)
  {
    // The event carries the view id and the page info's end cursor, so the model must already have
    // page info.
    this.eventsStream.post(ProtilesLoadDataEvent.createItemsEvent(model.getViewId(), model.getPageInfo().getEndCursor()));
  }
  
  public final void refresh()
  {
    // The refresh event carries no model or cursor.
    this.eventsStream.post(ProtilesLoadDataEvent.createFullData());
  }

  // Lazily creates the singleton inside the singleton scope of the application injector.
  public static ProtilesFetchHelper getInstance(@Nullable InjectorLike like)
  {
    if (instance == null) {
      synchronized (ProtilesFetchHelper.class) {
        // Checks again under the lock so only one instance is built; a null injector returns null.
        if (instance == null && like != null) {
          ScopeSet set = ScopeSet.get();
          byte previousState = set.getScope();
          try {
            InjectorThreadStack stack = like.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(like.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            set.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }
}
