/*
 * A story visitor that copies the matched story with every attachment rebuilt to carry the edited
 * item's title. The story is then rebuilt around that new list, with the adapter's clock reading
 * as its fetch time.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.google.common.collect.ImmutableList;

/**
 * Shows the edited product item on the matched sale story: its attachments take the item's
 * title. The copy takes the current clock time as its fetch time.
 */
class FeedStoryCacheAdapter$6 extends FeedStoryCacheAdapter$StoryVisitor {
  /**
   * Read when the visitor runs, so the fetch time comes from the clock at transform time rather
   * than when the visitor was created.
   */
  final FeedStoryCacheAdapter adapter;
  final ProductItemAttachment attachment;

  FeedStoryCacheAdapter$6(FeedStoryCacheAdapter adapter, String storyCacheId,
      boolean consistencyVisitorUpdateEnabled, ProductItemAttachment attachment) {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.attachment = attachment;
  }

  @Override
  protected final GraphQLStory transformStory(GraphQLStory story) {
    // Every attachment is retitled, not just the first one. A story with no attachments gets an
    // empty list.
    ImmutableList.Builder<GraphQLStoryAttachment> attachments = ImmutableList.builder();
    for (GraphQLStoryAttachment storyAttachment : story.getAttachments()) {
      attachments.add(GraphQLStoryAttachment$Builder.fromAttachment(storyAttachment)
          .setTitle(this.attachment.title)
          .build());
    }
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story);
    // Replaces the attachment list on the builder copied from the story, so the returned story
    // carries the retitled attachments.
    builder.attachments = attachments.build();
    return builder.setFetchTimeMs(this.adapter.clock.now()).build();
  }
}
