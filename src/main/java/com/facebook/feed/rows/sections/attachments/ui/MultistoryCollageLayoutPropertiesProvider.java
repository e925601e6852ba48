package com.facebook.feed.rows.sections.attachments.ui;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.collect.ImmutableList;

public class MultistoryCollageLayoutPropertiesProvider extends AbstractAssistedProvider<MultistoryCollageLayoutProperties> {
  /** New properties for the stories on every call. */
  public final MultistoryCollageLayoutProperties get(ImmutableList<GraphQLStory> stories) {
    return new MultistoryCollageLayoutProperties(stories);
  }

  /** New properties for results that are attachments already, on every call. */
  public final MultistoryCollageLayoutProperties getForAttachments(
      ImmutableList<GraphQLStoryAttachment> attachments) {
    return MultistoryCollageLayoutProperties.forAttachments(attachments);
  }
}
