/*
 * Event posted on the events stream to report an action of a given type on a protile section. It
 * is keyed by the section type's string form, so events from one section share a key.
 */
package com.facebook.timeline.protiles.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.timeline.protiles.model.ProtileModel;

public class ProtilesActionEvent implements KeyedEvent<String> {

  private final ProtilesActionEvent$Type type;
  private final ProtileModel model;

  public ProtilesActionEvent(ProtilesActionEvent$Type type, ProtileModel model) {
    this.type = type;
    this.model = model;
  }

  @Override
  public final String getKey() {
    return getModelId();
  }

  private String getModelId() {
    // A model with no section type yields a null key.
    return model.getSectionType() != null ? model.getSectionType().toString() : null;
  }

  public final ProtilesActionEvent$Type getType() {
    return type;
  }

  public final ProtileModel getModel() {
    return model;
  }
}
