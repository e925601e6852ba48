package com.facebook.search.keyword.rows.sections.liveconversation;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.model.KeywordSearchFetchedResults;
import com.facebook.search.liveconversations.loader.LiveConversationsDataHandler;

/**
 * Puts each new story on top of the bound module, in a view of its own, and keeps it among the
 * module's stories. The module fetches no pages; failures are reported.
 */
class LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder$2
    implements LiveConversationsDataHandler {
  final LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder binder;

  LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder$2(
      LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onNewStory(GraphQLStory story) {
    binder.module.getStoryCollection().prependStory(story);
    LiveConversationModuleStoryView view =
        new LiveConversationModuleStoryView(binder.partDefinition.context);
    binder.modelViewBinderList.add(story, view);
    view.bindStory(story);
    // The handler is cleared on unbind, so the layout is set while stories arrive.
    if (binder.layout != null) {
      binder.layout.addChildView(view);
    }
  }

  @Override
  public final void onResultsFetched(KeywordSearchFetchedResults results) {
  }

  @Override
  public final void onFetchFailed(GraphSearchException exception) {
    binder.partDefinition.graphSearchErrorReporter.report(exception);
  }
}
