package com.facebook.search.keyword.rows.sections.news;

import android.view.View;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Told when a top article row is tapped, with the article's story and the tapped view.
 */
public interface OnTopArticleClickListener {
  void onArticleClicked(GraphQLStory story, View view);
}
