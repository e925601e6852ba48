package com.facebook.pages.common.event.scopedevent;

import com.facebook.content.event.FbEvent;

/**
 * An event of one page screen, told apart from the events of other page screens by its scope id.
 */
public abstract class PageScopedEvent<ID> implements FbEvent {
  public final ID scopeId;

  public PageScopedEvent(ID scopeId) {
    this.scopeId = scopeId;
  }
}
