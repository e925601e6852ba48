package com.facebook.search.keyword.rows.sections.liveconversation;

import com.facebook.graphql.model.GraphQLStory;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's stories paired with the views that show them, in the order added. Binding shows
 * each story on its view.
 */
class LiveConversationModuleStoriesPartDefinition$ModelViewBinderList {
  final LiveConversationModuleStoriesPartDefinition partDefinition;
  private final List<GraphQLStory> stories = new ArrayList<GraphQLStory>();
  private final List<LiveConversationModuleStoryView> views =
      new ArrayList<LiveConversationModuleStoryView>();

  LiveConversationModuleStoriesPartDefinition$ModelViewBinderList(
      LiveConversationModuleStoriesPartDefinition partDefinition) {
    this.partDefinition = partDefinition;
  }

  public final void add(GraphQLStory story, LiveConversationModuleStoryView view) {
    stories.add(story);
    views.add(view);
  }

  /**
   * Shows every story on its view.
   */
  public final void bindViews() {
    for (int i = 0; i < stories.size(); i++) {
      views.get(i).bindStory(stories.get(i));
    }
  }

  public final ImmutableList<LiveConversationModuleStoryView> getViews() {
    return ImmutableList.copyOf(views);
  }
}
