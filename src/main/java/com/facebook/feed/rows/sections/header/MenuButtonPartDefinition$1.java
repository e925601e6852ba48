package com.facebook.feed.rows.sections.header;

import android.view.View;

import com.facebook.feed.environment.HasMenuButtonProvider;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.graphql.model.GraphQLStory;

/**
 * The click on a story's menu button: opens the story's menu of the list's menu helper at the
 * button, for the row that holds it.
 */
class MenuButtonPartDefinition$1 implements View.OnClickListener {
  final MenuButtonPartDefinition definition;
  final HasMenuButtonProvider environment;
  final GraphQLStory story;

  MenuButtonPartDefinition$1(
      MenuButtonPartDefinition definition, HasMenuButtonProvider environment, GraphQLStory story) {
    this.definition = definition;
    this.environment = environment;
    this.story = story;
  }

  @Override
  public void onClick(View view) {
    ((BaseFeedStoryMenuHelper) environment.getMenuButtonProvider())
        .openMenu(view, story, (View) view.getParent());
  }
}
