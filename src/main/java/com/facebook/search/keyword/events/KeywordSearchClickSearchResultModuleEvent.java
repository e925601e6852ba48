package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;

/**
 * A tap on a search result module, keyed by the id of the module's entity.
 */
public class KeywordSearchClickSearchResultModuleEvent implements KeyedEvent<String> {
  private final String moduleId;

  public KeywordSearchClickSearchResultModuleEvent(String moduleId) {
    this.moduleId = moduleId;
  }

  @Override
  public final String getKey() {
    return moduleId;
  }

  public final String getModuleId() {
    return moduleId;
  }
}
