/*
 * getInstance and the injected constructor both keep a single EventsStream, and every create call
 * hands it to a new binder. Each card therefore has its own module, while all cards post their
 * button events to the same stream.
 */
package com.facebook.search.keyword.rows.sections.centralentity.ui;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityModule;

import javax.inject.Inject;

/**
 * Makes the binder of one central entity card; its button events go to the feed's events
 * stream.
 */
public class CentralEntityObjectTypeBinderFactory {
  private final EventsStream eventsStream;

  public static CentralEntityObjectTypeBinderFactory getInstance(InjectorLike injectorLike) {
    return new CentralEntityObjectTypeBinderFactory(EventsStream.getInstance(injectorLike));
  }

  @Inject
  public CentralEntityObjectTypeBinderFactory(EventsStream eventsStream) {
    this.eventsStream = eventsStream;
  }

  /**
   * Each call makes a new binder; after that, its module changes only through its own
   * updateActionButton.
   */
  public final CentralEntityObjectTypeBinder create(KeywordSearchCentralEntityModule module) {
    return new CentralEntityObjectTypeBinder(eventsStream, module);
  }
}
