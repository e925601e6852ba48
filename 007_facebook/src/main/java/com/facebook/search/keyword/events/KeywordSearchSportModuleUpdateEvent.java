/*
 * Signals that a sports module was updated, holding both the new module and the previous one. Its
 * key is the new module's id, taken through the same static helper that other callers can use to
 * compute a matching key.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.keyword.model.SportsModule;

public class KeywordSearchSportModuleUpdateEvent
    implements KeyedEvent<String> {
  private final SportsModule module;
  private final SportsModule previousModule;

  public final String getKey() {
    return computeKey();
  }

  public KeywordSearchSportModuleUpdateEvent(SportsModule module, SportsModule previousModule)
  {
    this.module = module;
    this.previousModule = previousModule;
  }

  public final SportsModule getModule() {
    return this.module;
  }

  private String computeKey()
  {
    return getModuleKey(this.module);
  }

  /**
   * Static, so a key can be derived from a module alone and compared with an event's key without
   * building an event. A null module throws NullPointerException.
   */
  public static String getModuleKey(SportsModule module)
  {
    return module.getId();
  }
}
