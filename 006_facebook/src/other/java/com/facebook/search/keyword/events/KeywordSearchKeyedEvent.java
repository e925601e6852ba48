/*
 * Derives the string key that names which search result module a keyed event updates. A subclass
 * supplies the module through getModule, and both getKey and getModuleKey pass it to the static
 * getKeyForModule. That method tests the module's runtime type in a fixed order and reads an id
 * from the first type that matches. Because getKey and getModuleKey are final, every subclass keys
 * its events the same way.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityGroupsModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.facebook.search.keyword.model.KeywordSearchPhotosModule;

/**
 * Implementing a KeyedEvent for Keyword Search
 *
 * This class will be used for deciding the key for updates on modules, based on the type of the module
 */
public abstract class KeywordSearchKeyedEvent<T> implements KeyedEvent<String> {
  /**
   * Each supported type gives a different id: page modules give their central entity's id, user
   * and group modules their entity id, stories the legacy post id from their feedback, and
   * carousel user and photo modules their module id.
   */
  public static String getKeyForModule(Object object) {
    if (object instanceof KeywordSearchCentralEntityPagesModule) {
      KeywordSearchCentralEntityPagesModule module = (KeywordSearchCentralEntityPagesModule) object;
      return module.getCentralEntity().getId();
    } else if (object instanceof KeywordSearchCentralEntityUserModule) {
      KeywordSearchCentralEntityUserModule module = (KeywordSearchCentralEntityUserModule) object;
      return module.getEntityId();
    } else if (object instanceof KeywordSearchCentralEntityGroupsModule) {
      KeywordSearchCentralEntityGroupsModule module = (KeywordSearchCentralEntityGroupsModule)
          object;
      return module.getEntityId();
    } else if (object instanceof GraphQLStory) {
      GraphQLStory module = (GraphQLStory) object;
      return module.getFeedback().getLegacyApiPostId();
    } else if (object instanceof KeywordSearchEntityCarouselUserModule) {
      KeywordSearchEntityCarouselUserModule module = (KeywordSearchEntityCarouselUserModule) object;
      return module.getModuleId();
    } else if (object instanceof KeywordSearchPhotosModule) {
      return ((KeywordSearchPhotosModule) object).getModuleId();
    }
    // Any other type ends here with IllegalArgumentException, and so does null, since instanceof
    // is false for null.
    throw new IllegalArgumentException("This module can't be updated");
  }

  public abstract T getModule();

  @Override
  public final Object getKey() {
    // Goes through getModuleKey, so the event key always matches the module key that callers read
    // directly.
    return getModuleKey();
  }

  public final String getModuleKey() {
    return getKeyForModule(getModule());
  }
}
