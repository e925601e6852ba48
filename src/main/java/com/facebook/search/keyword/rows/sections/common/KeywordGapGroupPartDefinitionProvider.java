package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Wraps a module's part definition with a gap row; the gap part comes from this injector.
 */
public class KeywordGapGroupPartDefinitionProvider
    extends AbstractAssistedProvider<KeywordGapGroupPartDefinition> {

  @SuppressWarnings("unchecked")
  public final <T> KeywordGapGroupPartDefinition<T> create(GroupPartDefinition<T> modulePartDefinition) {
    return new KeywordGapGroupPartDefinition<T>(
        modulePartDefinition, (KeywordGapPartDefinition<T>) KeywordGapPartDefinition.getInstance(this));
  }
}
