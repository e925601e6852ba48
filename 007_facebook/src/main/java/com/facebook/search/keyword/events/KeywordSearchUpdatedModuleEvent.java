/*
 * Announces that a module model was updated. The event's key is whatever id
 * KeywordSearchKeyedEvent.extractId reads from that model, and it is recomputed on each getKey
 * call.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;

public class KeywordSearchUpdatedModuleEvent
  implements KeyedEvent<String>
{
  private final Object model;

  public final String getKey()
  {
    return computeKey();
  }

  public KeywordSearchUpdatedModuleEvent(Object model)
  {
    this.model = model;
  }

  public final Object getModel() {
    return this.model;
  }

  private String computeKey()
  {
    return KeywordSearchKeyedEvent.extractId(this.model);
  }
}
