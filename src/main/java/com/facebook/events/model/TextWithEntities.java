package com.facebook.events.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Text of an event (its description or location) with the entities named in it.
 */
public class TextWithEntities {
  @Nullable private final String text;
  private final ImmutableList<EntityInText> entities;

  TextWithEntities(@Nullable String text, List<EntityInText> entities) {
    this.text = text;
    this.entities = ImmutableList.copyOf(entities);
  }

  @Nullable
  public final String getText() {
    return text;
  }

  public final ImmutableList<EntityInText> getEntities() {
    return entities;
  }
}
