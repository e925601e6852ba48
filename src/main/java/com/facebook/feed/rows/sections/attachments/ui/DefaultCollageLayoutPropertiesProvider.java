/*
 * Assisted provider that wraps one story attachment in DefaultCollageLayoutProperties, so callers
 * get the properties by injection and supply the attachment themselves.
 */
package com.facebook.feed.rows.sections.attachments.ui;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.AbstractAssistedProvider;

public class DefaultCollageLayoutPropertiesProvider extends AbstractAssistedProvider<DefaultCollageLayoutProperties> {
  /** New properties for the album attachment on every call. */
  public final DefaultCollageLayoutProperties get(GraphQLStoryAttachment attachment) {
    // The attachment goes straight to the constructor, with no checks or caching here.
    return new DefaultCollageLayoutProperties(attachment);
  }
}
