package com.facebook.search.news;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;

/**
 * Given by the caller when a factory is created, not injected.
 */
public interface SearchModulesAdapterFactory$GroupPartDefinitionSupplier<T> {
    /**
     * Returns the group part definition the feed unit adapters are built from
     */
    GroupPartDefinition getGroupPartDefinition();
}
