/*
 * Event for liking or unliking a page from a central-entity pages module. Its entity is that
 * module, so its key is the module's page id.
 */
package com.facebook.search.keyword.events;

import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;

public class KeywordSearchPageLikeEvent extends KeywordSearchKeyedEvent {
    private final KeywordSearchCentralEntityPagesModule module;

    /**
     * The entity returned here is the module that onMutationEvent replaces.
     */
    @Override
    public final Object getEntity() {
        return getModule();
    }

    public KeywordSearchPageLikeEvent(KeywordSearchCentralEntityPagesModule keywordSearchCentralEntityPagesModule) {
        this.module = keywordSearchCentralEntityPagesModule;
    }

    public final KeywordSearchCentralEntityPagesModule getModule() {
        return this.module;
    }
}
