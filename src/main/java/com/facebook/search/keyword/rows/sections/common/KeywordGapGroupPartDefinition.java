package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * A result module's rows followed by a gap row, so modules stand apart in the list. The module's
 * part decides whether the whole is shown.
 */
public class KeywordGapGroupPartDefinition<T> implements GroupPartDefinition<T> {
  private final GroupPartDefinition<T> modulePartDefinition;
  private final KeywordGapPartDefinition<T> gapPartDefinition;

  @Inject
  public KeywordGapGroupPartDefinition(
      @Assisted GroupPartDefinition<T> modulePartDefinition,
      KeywordGapPartDefinition<T> gapPartDefinition) {
    this.modulePartDefinition = modulePartDefinition;
    this.gapPartDefinition = gapPartDefinition;
  }

  @Override
  public ImmutableList<PartDefinition<T>> getChildren(T item) {
    return ImmutableList.<PartDefinition<T>>of(modulePartDefinition, gapPartDefinition);
  }

  @Override
  public boolean isNeeded(T item) {
    return modulePartDefinition.isNeeded(item);
  }
}
