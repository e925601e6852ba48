/*
 * Base for events that act on one keyword search module or story. An event is keyed by the id of
 * the entity it carries, so the events stream and the tasks manager can group the work by entity.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityGroupsModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.search.keyword.model.KeywordSearchPhotosModule;

public abstract class KeywordSearchKeyedEvent<T> implements KeyedEvent<String> {
    public abstract T getEntity();

    /**
     * The key and entity id are the same string, derived on each call from the current entity.
     */
    public final String getKey() {
        return getEntityId();
    }

    public final String getEntityId() {
        return extractId(getEntity());
    }

    /**
     * Checks run in order, and a match on a more specific module type comes before the
     * KeywordSearchModuleModel case. An unsupported type, or null, ends in
     * IllegalArgumentException.
     */
    public static String extractId(Object object) {
        if (object instanceof KeywordSearchCentralEntityPagesModule) {
            return ((KeywordSearchCentralEntityPagesModule) object).getPage().getId();
        }
        if (object instanceof KeywordSearchCentralEntityUserModule) {
            return ((KeywordSearchCentralEntityUserModule) object).getId();
        }
        if (object instanceof KeywordSearchCentralEntityGroupsModule) {
            return ((KeywordSearchCentralEntityGroupsModule) object).getId();
        }
        if (object instanceof GraphQLStory) {
            // A story is identified by its feedback's legacy API post id, not its own id.
            return ((GraphQLStory) object).getFeedback().getLegacyApiPostId();
        }
        if (object instanceof KeywordSearchEntityCarouselUserModule) {
            return ((KeywordSearchEntityCarouselUserModule) object).getId();
        }
        if (object instanceof KeywordSearchPhotosModule) {
            return ((KeywordSearchPhotosModule) object).getId();
        }
        if (object instanceof KeywordSearchModuleModel) {
            // The module id is an optional-like value that is read with get.
            return (String) ((KeywordSearchModuleModel) object).getModuleId().get();
        }
        throw new IllegalArgumentException("This module can't be updated");
    }
}
