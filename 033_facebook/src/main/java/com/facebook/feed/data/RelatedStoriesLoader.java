/*
 * Loads further pages of related stories for a story already held in a feed unit collection and
 * merges them into it. setFeedUnitCollection must run before fetchRelatedStories, because
 * findStory reads the collection without a null check. fetchRelatedStories finds the story, checks
 * that it has a story set with a connection and that the network is connected, then starts a
 * paginated fetch operation and registers its future with the tasks manager along with a
 * RelatedStoriesLoader$1 callback. That callback reads the package-private collection, mutator and
 * animation manager fields, merges the returned story set into the story and notifies that the
 * data set was updated.
 */
package com.facebook.feed.data;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchPaginatedRelatedStoryParams;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.feed.renderer.DataSetUpdatedAnimationManager;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;

@NotThreadSafe
public class RelatedStoriesLoader {
    static final Class<?> TAG = RelatedStoriesLoader.class;
    /**
     * Null until setFeedUnitCollection is called; the result callback reads it directly, so
     * replacing it while a fetch is running changes where that result is merged.
     */
    FeedUnitCollection feedUnitCollection = null;
    private FbNetworkManager networkManager;
    private BlueServiceOperationFactory blueServiceOperationFactory;
    FeedStoryMutator feedStoryMutator;
    private TasksManager tasksManager;
    DataSetUpdatedAnimationManager dataSetUpdatedAnimationManager;

    /**
     * Each call builds a new loader from injector-provided dependencies; getInstance delegates
     * here, so no instance is cached or shared.
     */
    private static RelatedStoriesLoader createInstance(InjectorLike injectorLike) {
        return new RelatedStoriesLoader((BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injectorLike), (FbNetworkManager) FbNetworkManager.getInstance(injectorLike), (FeedStoryMutator) FeedStoryMutator.getInstance(injectorLike), (TasksManager) TasksManager.getInstance(injectorLike), (DataSetUpdatedAnimationManager) DataSetUpdatedAnimationManager.getInstance(injectorLike));
    }

    public static RelatedStoriesLoader getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    /**
     * Lets the callback class, which cannot call the private findStory, look a story up by id when
     * the result arrives.
     */
    static GraphQLStory access$600(RelatedStoriesLoader loader, String storyId) {
        return loader.findStory(storyId);
    }

    @Inject
    public RelatedStoriesLoader(BlueServiceOperationFactory blueServiceOperationFactory, FbNetworkManager fbNetworkManager, FeedStoryMutator feedStoryMutator, TasksManager tasksManager, DataSetUpdatedAnimationManager dataSetUpdatedAnimationManager) {
        this.networkManager = fbNetworkManager;
        this.blueServiceOperationFactory = blueServiceOperationFactory;
        this.feedStoryMutator = feedStoryMutator;
        this.tasksManager = tasksManager;
        this.dataSetUpdatedAnimationManager = dataSetUpdatedAnimationManager;
    }

    public void setFeedUnitCollection(FeedUnitCollection feedUnitCollection) {
        this.feedUnitCollection = feedUnitCollection;
    }

    /**
     * Does nothing when the story is not found, has no story set or connection, or the network is
     * down; no task or callback is registered in those cases. The cursor is passed to the request
     * unchanged.
     */
    public void fetchRelatedStories(String storyId, String nodeId, String cursor) {
        GraphQLStory story = findStory(storyId);
        if (story != null && story.getStorySet() != null && story.getStorySet().getStoryConnection() != null && this.networkManager.isConnected()) {
            // Number of related stories that are not loaded yet; at most 10 are requested
            int remainingCount = story.getStorySet().getStoryConnection().getCount() - story.getStorySet().getLoadedStories().size();
            Bundle bundle = new Bundle();
            // For example, a connection count of 25 with 20 stories loaded requests 5; with 3
            // loaded, 22 remain and 10 are requested.
            bundle.putParcelable("fetchPaginatedRelatedStoryParamsKey", new FetchPaginatedRelatedStoryParams(nodeId, cursor, Math.min(remainingCount, 10)));
            BlueServiceOperationFactory.OperationFuture future = this.blueServiceOperationFactory.newInstance(FeedOperationTypes.FETCH_PAGINATED_RELATED_STORY, bundle).start();
            // The task key includes the node id, so fetches for different nodes use different
            // keys; the callback keeps storyId to look the story up again and nodeId for its error
            // log.
            this.tasksManager.replaceTask("fetchPaginatedRelatedStory:" + nodeId, (ListenableFuture) future, new RelatedStoriesLoader$1(this, storyId, nodeId));
        }
    }

    /**
     * Only the first edge with the given id is examined; returns null when there are no edges or
     * when that edge's unit is not a GraphQLStory.
     */
    private GraphQLStory findStory(String storyId) {
        GraphQLStory graphQLStory = null;
        List edges = this.feedUnitCollection.getEdgesById(storyId);
        if (!edges.isEmpty()) {
            FeedUnit unit = ((FeedEdge) edges.get(0)).getFeedUnit();
            if (unit instanceof GraphQLStory) {
                graphQLStory = (GraphQLStory) unit;
            }
        }
        return graphQLStory;
    }
}
