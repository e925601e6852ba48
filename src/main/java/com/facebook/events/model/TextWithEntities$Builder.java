/*
 * Builds a TextWithEntities from a text and a growing entity list. The constructor makes an
 * ImmutableList copy of the list, so the builder can keep adding entities without changing texts
 * it has already built.
 */
package com.facebook.events.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class TextWithEntities$Builder {
  @Nullable private String text;
  private final List<EntityInText> entities = new ArrayList<EntityInText>();

  public final TextWithEntities$Builder setText(@Nullable String text) {
    this.text = text;
    return this;
  }

  public final TextWithEntities$Builder addEntity(EntityInText entity) {
    entities.add(entity);
    return this;
  }

  /**
   * Replaces rather than appends: the list is cleared first, so earlier addEntity calls are
   * dropped.
   */
  public final TextWithEntities$Builder setEntities(List<EntityInText> entities) {
    this.entities.clear();
    this.entities.addAll(entities);
    return this;
  }

  public final TextWithEntities build() {
    return new TextWithEntities(text, entities);
  }
}
