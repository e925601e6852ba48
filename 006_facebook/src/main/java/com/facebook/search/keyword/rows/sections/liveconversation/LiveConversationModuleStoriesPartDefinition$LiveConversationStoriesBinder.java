/*
 * Binds one live-conversation module's stories to an AnimatingLinearLayout and keeps them
 * refreshing while the layout is bound. prepare must run before bind. It builds a
 * LiveConversationModuleStoryView for each story and initializes the refresh controller with the
 * module id, a refresh config converted from the module config, and the current stories as
 * starting data. bind hands the views to the layout and starts refreshing, and unbind stops
 * refreshing and resets the layout.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;
import com.facebook.search.liveconversations.loader.LiveConversationsDataHandler;
import com.facebook.search.liveconversations.loader.LiveConversationsModuleConfigToRefreshConfigAdapter;
import com.facebook.search.liveconversations.loader.LiveConversationsRefreshController;
import com.google.common.base.Optional;

import java.util.Iterator;

class LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder implements Binder<AnimatingLinearLayout> {
    /**
     * Set on bind and cleared on unbind, so it is null whenever no view is bound.
     */
    AnimatingLinearLayout layout;
    final LiveConversationModuleStoriesPartDefinition partDefinition;
    private final View.OnClickListener childClickListener;
    /**
     * Filled in prepare with one story and view pair per story; bind binds these pairs and gives
     * their views to the layout.
     */
    final LiveConversationModuleStoriesPartDefinition$ModelViewBinderList modelViewBinderList;
    final KeywordSearchLiveConversationModule module;
    /**
     * This binder's own controller, so another module's binder never reinitializes or stops it.
     */
    final LiveConversationsRefreshController refreshController;

    @Override
    public final void unbind(AnimatingLinearLayout view) {
        tearDownLayout(view);
    }

    @Override
    public final void bind(AnimatingLinearLayout view) {
        setUpLayout(view);
    }

    public LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder(LiveConversationModuleStoriesPartDefinition partDefinition, KeywordSearchLiveConversationModule module) {
        this.partDefinition = partDefinition;
        this.modelViewBinderList = new LiveConversationModuleStoriesPartDefinition$ModelViewBinderList(partDefinition);
        this.childClickListener = new LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder$1(this);
        this.module = module;
        this.refreshController = partDefinition.liveConversationsRefreshControllerProvider.get();
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // Views are created in collection order, one per story; an empty collection leaves the
        // layout with no initial children.
        Iterator iterator = this.module.getStoryCollection().getStories().iterator();
        while (iterator.hasNext()) {
            this.modelViewBinderList.add((GraphQLStory) iterator.next(), new LiveConversationModuleStoryView(this.partDefinition.context));
        }
        // The module's existing story collection becomes the controller's starting data. A null
        // collection would already have failed in the loop above, before Optional.of is reached.
        this.refreshController.initialize(this.module.getModuleId(), LiveConversationsModuleConfigToRefreshConfigAdapter.toRefreshConfig(this.module.getModuleConfig()), Optional.of(this.module.getStoryCollection()));
    }

    private void setUpLayout(AnimatingLinearLayout layout) {
        this.layout = layout;
        // The data handler is attached before refreshing starts, so a handler is already in place
        // when the first refresh runs.
        this.refreshController.setDataHandler(createDataHandler());
        this.modelViewBinderList.bindViews();
        layout.setChildViewClickListener(this.childClickListener);
        layout.setInitialChildViews(this.modelViewBinderList.getViews());
        this.refreshController.startRefreshing();
    }

    private void tearDownLayout(AnimatingLinearLayout layout) {
        this.layout = null;
        // On unbind the handler is detached and refreshing stopped before the layout is reset. The
        // controller is then left with no handler pointing at this binder.
        this.refreshController.setDataHandler((LiveConversationsDataHandler) null);
        this.refreshController.stopRefreshing();
        layout.reset();
    }

    private LiveConversationsDataHandler createDataHandler() {
        // A new handler is created on each bind and given this binder.
        return new LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder$2(this);
    }
}
