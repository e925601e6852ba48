/*
 * Creates MediaGalleryLauncherParams$Builder objects for opening the gallery on a story
 * attachment, its sub-attachments, a reaction story, a list of photos or media ids, an album or a
 * media set. Each method picks a media query provider class and a query parameter, either a list
 * of ids or a single id, for the MediaFetcherConstructionRule. Where the media is already at hand,
 * it also preloads the builder's media list in the same order as the ids. Callers then add the
 * gallery source and other settings before build. The static getInstance keeps one shared factory
 * per application injector.
 */
package com.facebook.photos.mediagallery.launcher;

import com.facebook.inject.Lazy;
import com.facebook.inject.InjectorLike;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.facebook.photos.mediafetcher.constructionrule.MediaFetcherConstructionRule;
import com.facebook.photos.mediafetcher.query.AlbumMediaQueryProvider;
import com.facebook.photos.mediafetcher.query.NodesMediaQueryProvider;
import com.facebook.photos.mediafetcher.query.ReactionStoryMediaQueryProvider;
import com.facebook.photos.mediafetcher.query.SetTokenMediaQueryProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.query.param.MultiIdQueryParam;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MediaGalleryLauncherParamsFactory {

  /**
   * The shared instance and the application injector it was created for; getInstance reads and
   * writes both under the class lock.
   */
  private static MediaGalleryLauncherParamsFactory sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static MediaGalleryLauncherParamsFactory getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (MediaGalleryLauncherParamsFactory.class) {
      // A new factory is made when none exists yet or when the application injector differs from
      // the one stored with it. For example, calls with injectors A, A, then B create two
      // factories, and the second replaces the first.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new MediaGalleryLauncherParamsFactory();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public static Lazy<MediaGalleryLauncherParamsFactory> getLazy(InjectorLike injector) {
    return injector.getLazy(MediaGalleryLauncherParamsFactory.class);
  }

  public static Provider<MediaGalleryLauncherParamsFactory> getProvider(final InjectorLike injector) {
    // Each get() goes back through getInstance, so the provider follows injector changes instead
    // of holding one factory.
    return new Provider<MediaGalleryLauncherParamsFactory>() {
      @Override
      public MediaGalleryLauncherParamsFactory get() {
        return getInstance(injector);
      }
    };
  }

  @Inject
  public MediaGalleryLauncherParamsFactory() {

  }

  /**
   * Gallery of a single attachment's media, fetched by its one id. The media list is preloaded
   * with that item and the start id is set, so callers may call setFetchImageParams right away but
   * must not call setMediaList or setStartMediaId again.
   */
  public MediaGalleryLauncherParams$Builder forAttachment(GraphQLStoryAttachment attachment) {
    Preconditions.checkNotNull(attachment);
    MediaGalleryLauncherParams$Builder builder = new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            NodesMediaQueryProvider.class,
            new MultiIdQueryParam(
                ImmutableList.of(attachment.getMedia().getId()))));
    PhotosMetadataGraphQLInterfaces$MediaMetadata metadata =
        PhotosMetadataGraphQLModels$MediaMetadataModel.from(attachment.getMedia());
    builder.setMediaList(ImmutableList.<PhotosMetadataGraphQLInterfaces$MediaMetadata>of(metadata));
    builder.setStartMediaId(metadata.getId());
    return builder;
  }

  public MediaGalleryLauncherParams$Builder forSubattachments(GraphQLStoryAttachment attachment) {
    Preconditions.checkNotNull(attachment);

    // ids and metadataList are filled in the same loop, so the fetch query and the preloaded list
    // give the sub-attachments in the same order. No start id is set here, so callers choose one.
    List<String> ids = Lists.newArrayList();
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();
    for (GraphQLStoryAttachment subattachment : attachment.getSubattachments()) {
      ids.add(subattachment.getMedia().getId());
      metadataList.add(PhotosMetadataGraphQLModels$MediaMetadataModel.from(subattachment.getMedia()));
    }

    MediaGalleryLauncherParams$Builder builder = new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            NodesMediaQueryProvider.class,
            new MultiIdQueryParam(
                ImmutableList.copyOf(ids))));
    builder.setMediaList(ImmutableList.<PhotosMetadataGraphQLInterfaces$MediaMetadata>copyOf(metadataList));

    return builder;
  }

  public MediaGalleryLauncherParams$Builder forReactionStory(String storyId,
      FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments reactionAttachments) {
    // The fetch query is keyed by storyId, while the preloaded list holds only the photos found in
    // the edges.
    Preconditions.checkNotNull(reactionAttachments);

    List<String> ids = Lists.newArrayList();
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();
    for (FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges edges
        : reactionAttachments.getEdges()) {
      // Edges without a node or without a photo are skipped, so the preloaded list can be shorter
      // than the edge list, or empty.
      if (edges != null && edges.getNode() != null
          && edges.getNode().getPhoto() != null) {

        ids.add(edges.getNode().getPhoto().getId());
        metadataList.add(PhotosMetadataGraphQLModels$MediaMetadataModel.from(
            edges.getNode().getPhoto()));
      }
    }

    MediaGalleryLauncherParams$Builder builder = new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            ReactionStoryMediaQueryProvider.class,
            new IdQueryParam(
                storyId)));
    builder.setMediaList(ImmutableList.<PhotosMetadataGraphQLInterfaces$MediaMetadata>copyOf(metadataList));

    return builder;
  }

  public MediaGalleryLauncherParams$Builder forPhotos(ImmutableList<GraphQLPhoto> photos) {
    // Works like setPhotos on a builder, plus a fetch rule over the photos' ids. The media list is
    // already set, so callers can't also call setPhotos or setMediaList.
    Preconditions.checkNotNull(photos);
    List<String> ids = Lists.newArrayList();
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();
    for (GraphQLPhoto photo : photos) {
      ids.add(photo.getId());
      metadataList.add(PhotosMetadataGraphQLModels$MediaMetadataModel.from(photo.asMedia()));
    }

    MediaGalleryLauncherParams$Builder builder = new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            NodesMediaQueryProvider.class,
            new MultiIdQueryParam(ImmutableList.copyOf(ids))));
    builder.setMediaList(ImmutableList.<PhotosMetadataGraphQLInterfaces$MediaMetadata>copyOf(metadataList));

    return builder;
  }

  /** The gallery of the given media (photos or videos), fetched by their ids, in list order. */
  public MediaGalleryLauncherParams$Builder forMediaIds(ImmutableList<String> mediaIds) {
    Preconditions.checkNotNull(mediaIds);
    // Only the fetch rule is set; no media is preloaded and no start id is chosen.
    return new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            NodesMediaQueryProvider.class,
            new MultiIdQueryParam(mediaIds)));
  }

  /**
   * The gallery of an album attachment's photos: its sub-attachments that have an image (or the
   * attachment itself when it has none), in order, starting at the one at startIndex.
   */
  public static MediaGalleryLauncherParams$Builder createBuilder(
      GraphQLStoryAttachment attachment, int startIndex) {
    Preconditions.checkNotNull(attachment);
    List<String> ids = Lists.newArrayList();
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();
    // startIndex counts positions in the filtered list, not in the sub-attachments. For example,
    // sub-attachments [A with image, null, B without image, C with image] give ids [A, C];
    // startIndex 1 starts at C, and startIndex 2 throws IndexOutOfBoundsException.
    if (attachment.hasSubattachments()) {
      for (GraphQLStoryAttachment subattachment : attachment.getSubattachments()) {
        if (subattachment != null && subattachment.hasImage()) {
          ids.add(subattachment.getMedia().getId());
          metadataList.add(PhotosMetadataGraphQLModels$MediaMetadataModel.from(subattachment.getMedia()));
        }
      }
    } else {
      ids.add(attachment.getMedia().getId());
      metadataList.add(PhotosMetadataGraphQLModels$MediaMetadataModel.from(attachment.getMedia()));
    }
    MediaGalleryLauncherParams$Builder builder = new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            NodesMediaQueryProvider.class,
            new MultiIdQueryParam(ImmutableList.copyOf(ids))));
    builder.setMediaList(ImmutableList.<PhotosMetadataGraphQLInterfaces$MediaMetadata>copyOf(metadataList));
    // If no sub-attachment had an image, the list is empty and any startIndex throws here.
    builder.setStartMediaId(ids.get(startIndex));
    return builder;
  }

  /** The gallery of one album, fetched page by page by the album id. */
  public MediaGalleryLauncherParams$Builder forAlbum(String albumId) {
    Preconditions.checkNotNull(albumId);
    // No media list is preloaded; the album query provider receives the album id.
    return new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            AlbumMediaQueryProvider.class,
            new IdQueryParam(albumId)));
  }

  /**
   * The gallery of the photos behind a connection URL. No media query reads connection URLs, so
   * this throws until one exists.
   */
  public MediaGalleryLauncherParams$Builder createForConnection(String connectionUrl) {
    Preconditions.checkNotNull(connectionUrl);
    throw new UnsupportedOperationException("No media query for a connection URL");
  }

  /** The gallery of a media set, fetched page by page by its token. */
  public MediaGalleryLauncherParams$Builder forMediaset(String mediasetToken) {
    Preconditions.checkNotNull(mediasetToken);
    // Like forAlbum, but the query provider receives the media set token.
    return new MediaGalleryLauncherParams$Builder(
        MediaFetcherConstructionRule.create(
            SetTokenMediaQueryProvider.class,
            new IdQueryParam(mediasetToken)));
  }

}
