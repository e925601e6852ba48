/*
 * Binds the nodes of a search-results unit into a PhotosGallery view and routes image taps to the
 * shared gallery launcher. prepare should run before bind. It registers each node with the
 * launcher as a one-photo PhotoResultListItem and fills nodesById, which the click listener later
 * uses to map a tapped image's String tag back to its node. bind and unbind mirror each other: one
 * attaches the listener, images and launcher gallery, and the other clears them and resets the
 * launcher.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.search.results.rows.events.SearchResultsUnitNavigationEvent;
import com.facebook.search.results.rows.model.SearchResultsUnit;
import com.facebook.search.results.rows.sections.photos.PhotoPosition;
import com.facebook.search.results.rows.sections.photos.PhotoResultListItem;
import com.facebook.search.results.rows.sections.photos.PhotosGallery;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

class SearchResultsPhotoGalleryPartDefinition$GalleryBinder implements Binder {
    final SearchResultsPhotoGalleryPartDefinition owner;
    private final View.OnClickListener clickListener;
    private final SearchResultsUnit unit;
    /**
     * Keyed by node id and never cleared, so when an id repeats, the map keeps the node that was
     * put last.
     */
    final Map<String, GraphQLNode> nodesById;

    class ImageClickListener implements View.OnClickListener {
        final SearchResultsPhotoGalleryPartDefinition$GalleryBinder binder;

        ImageClickListener(SearchResultsPhotoGalleryPartDefinition$GalleryBinder searchResultsPhotoGalleryPartDefinition$GalleryBinder) {
            this.binder = searchResultsPhotoGalleryPartDefinition$GalleryBinder;
        }

        @Override
        public void onClick(View view) {
            // The tag is cast straight to String and passed to the launcher unchanged, so each
            // image view's tag has to carry the photo id.
            String tag = (String) view.getTag();
            this.binder.owner.launcherController.launchGallery(tag, PhotoLoggingConstants.FullscreenGallerySource.SEARCH_TOP_PHOTOS_MODULE);
            GraphQLNode graphQLNode = (GraphQLNode) this.binder.nodesById.get(tag);
            // The gallery launches even when the id has no node; only the navigation event is
            // skipped.
            if (graphQLNode != null) {
                this.binder.owner.eventsStream.post(new SearchResultsUnitNavigationEvent(graphQLNode));
            }
        }
    }

    public SearchResultsPhotoGalleryPartDefinition$GalleryBinder(SearchResultsPhotoGalleryPartDefinition searchResultsPhotoGalleryPartDefinition, SearchResultsUnit searchResultsUnit) {
        this.owner = searchResultsPhotoGalleryPartDefinition;
        this.clickListener = new ImageClickListener(this);
        this.unit = searchResultsUnit;
        this.nodesById = new HashMap();
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        for (int i = 0; i < this.unit.getCollection().size(); i++) {
            GraphQLNode graphQLNode = (GraphQLNode) this.unit.getCollection().get(i);
            // Each item wraps exactly one node with its spec and the position (0, i); for example,
            // the third node gets PhotoPosition(0, 2).
            builder.add(new PhotoResultListItem(ImmutableList.of(graphQLNode), ImmutableList.of(SearchResultsPhotoGalleryPartDefinition.buildPhotoSpec(graphQLNode)), ImmutableList.of(new PhotoPosition(0, i))));
            this.nodesById.put(graphQLNode.getId(), graphQLNode);
        }
        this.owner.launcherController.setPhotos(builder.build());
    }

    @Override
    public final void bind(View view) {
        PhotosGallery photosGallery = (PhotosGallery) view;
        photosGallery.setOnImageClickListener(this.clickListener);
        // Clearing before re-adding keeps a recycled view from still showing the images of an
        // earlier unit.
        photosGallery.clearImages();
        ImmutableList collection = this.unit.getCollection();
        for (int i = 0; i < collection.size(); i++) {
            GraphQLNode graphQLNode = (GraphQLNode) collection.get(i);
            // The last-image flag is true only at the final index: with 3 nodes, i == 3 + -1 holds
            // only when i is 2.
            photosGallery.addImage(graphQLNode.getImage(), graphQLNode.getId(), i == collection.size() + -1);
        }
        this.owner.launcherController.setGallery(photosGallery);
    }

    @Override
    public final void unbind(View view) {
        PhotosGallery photosGallery = (PhotosGallery) view;
        photosGallery.clearImages();
        // The listener and the gallery reference are dropped before reset, so the launcher is left
        // holding nothing from this recycled view.
        photosGallery.setOnImageClickListener(null);
        this.owner.launcherController.setGallery(null);
        this.owner.launcherController.reset();
    }
}
