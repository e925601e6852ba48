package com.facebook.feed.rows.sections;

import com.facebook.feedplugins.graphqlstory.footer.SeeMoreFooterPartDefinition$SeeMoreClickListener;
import com.facebook.graphql.model.GraphQLStory;

/**
 * A tap on the see-more footer asks the feed for more substories of the story.
 */
class SubStoriesSectionHelper$1 implements SeeMoreFooterPartDefinition$SeeMoreClickListener {
  final SubStoriesSectionHelper helper;

  SubStoriesSectionHelper$1(SubStoriesSectionHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onSeeMoreClicked(GraphQLStory story) {
    helper.postSeeMoreEvent(story);
  }
}
