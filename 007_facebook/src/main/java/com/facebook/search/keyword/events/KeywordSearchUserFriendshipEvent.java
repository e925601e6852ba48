/*
 * Reports a friendship change tied to a central-entity user module. The module is exposed directly
 * and also as the generic entity of the base keyed event.
 */
package com.facebook.search.keyword.events;

import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;

public class KeywordSearchUserFriendshipEvent extends KeywordSearchKeyedEvent {
  private final KeywordSearchCentralEntityUserModule userModule;

  @Override
  public final Object getEntity() {
    return getUserModule();
  }

  public KeywordSearchUserFriendshipEvent(KeywordSearchCentralEntityUserModule userModule) {
    this.userModule = userModule;
  }

  public final KeywordSearchCentralEntityUserModule getUserModule() {
    return this.userModule;
  }
}
