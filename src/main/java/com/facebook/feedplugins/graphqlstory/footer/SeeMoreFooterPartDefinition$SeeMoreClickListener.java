package com.facebook.feedplugins.graphqlstory.footer;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Told when the viewer taps the see-more footer under a story's substories.
 */
public interface SeeMoreFooterPartDefinition$SeeMoreClickListener {
  void onSeeMoreClicked(GraphQLStory story);
}
