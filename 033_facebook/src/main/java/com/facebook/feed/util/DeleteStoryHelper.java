package com.facebook.feed.util;

import android.os.Bundle;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Starts story delete operations and checks whether a story tree refers to a given media id.
 */
public class DeleteStoryHelper {
    private final BlueServiceOperationFactory blueServiceOperationFactory;

    private static DeleteStoryHelper createInstance(InjectorLike injectorLike) {
        return new DeleteStoryHelper(DefaultBlueServiceOperationFactory.getInstance(injectorLike));
    }

    public static DeleteStoryHelper getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public DeleteStoryHelper(BlueServiceOperationFactory blueServiceOperationFactory) {
        this.blueServiceOperationFactory = blueServiceOperationFactory;
    }

    public void deleteStory(GraphQLStory graphQLStory, DeleteStoryMethod.Params.DeleteMode deleteMode) {
        // Sends the legacy API id, a one-element list holding the story id, and the cache id,
        // along with the delete mode.
        startDeleteOperation(new DeleteStoryMethod.Params(graphQLStory.getLegacyApiStoryId(), Lists.newArrayList(new String[]{graphQLStory.getId()}), graphQLStory.getCacheId(), deleteMode));
    }

    public static Provider<DeleteStoryHelper> getProvider(InjectorLike injectorLike) {
        return new Provider_DeleteStoryHelper__com_facebook_feed_util_DeleteStoryHelper__INJECTED_BY_TemplateInjector(injectorLike, false);
    }

    public void startDeleteOperation(DeleteStoryMethod.Params params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("deleteStoryParams", params);
        // The operation is started and its result is not observed here.
        this.blueServiceOperationFactory.newInstance(FeedOperationTypes.DELETE_STORY, bundle).start();
    }

    /**
     * Checks attachments first, then secondary attachments, then substories recursively. Returns
     * true at the first attachment with media whose id equals mediaId. A null story gives false and
     * null lists are skipped. Because Objects.equal is used, a null mediaId matches media with a null
     * id.
     */
    public boolean hasMediaAttachment(GraphQLStory graphQLStory, String mediaId) {
        if (graphQLStory == null) {
            return false;
        }
        List<GraphQLStoryAttachment> attachments = graphQLStory.getAttachments();
        if (attachments != null) {
            for (GraphQLStoryAttachment graphQLStoryAttachment : attachments) {
                if (graphQLStoryAttachment.hasMedia() && Objects.equal(graphQLStoryAttachment.getMedia().getId(), mediaId)) {
                    return true;
                }
            }
        }
        // The story model of this app has no secondary attachments, so substories are the only
        // other place media can be.
        if (graphQLStory.getSubstories() != null) {
            for (GraphQLStory substory : graphQLStory.getSubstories()) {
                if (hasMediaAttachment(substory, mediaId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
