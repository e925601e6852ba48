/*
 * Turns a photos module into a gallery strip row. getBinder pairs a fresh PhotosBinder for the
 * module with a background binder. The PhotosBinder starts one query for the module's ids on its
 * first prepare. The query callback runs on uiExecutor, stores the photos, and redraws the gallery
 * only if one is bound at that moment. bind and unbind track the current view and fill or clear
 * it. A tap goes through openGallery, which uses the tapped view's tag as the start id among all
 * of the module's ids.
 */
package com.facebook.search.keyword.rows.sections.photos;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.query.NodesMediaQuery;
import com.facebook.photos.mediafetcher.query.NodesMediaQueryProvider;
import com.facebook.photos.mediafetcher.query.param.MultiIdQueryParam;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.search.keyword.model.KeywordSearchPhotosModule;
import com.facebook.search.keyword.rows.sections.common.PhotosGalleryBackgroundBinderSupplier;
import com.facebook.search.results.rows.sections.photos.PhotosGallery;
import com.facebook.search.results.rows.sections.photos.PhotosGallery$PhotosGalleryParams;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The strip of a photos module's photos. The module holds only the photos' ids: the photos are
 * fetched by id when the row is first prepared, and shown once they arrive; a tap opens the
 * module's photos in the media gallery at the one tapped.
 */
public class PhotosModulePhotosPartDefinition
    implements SinglePartDefinition<KeywordSearchPhotosModule, PhotosGallery> {

  /**
   * Each gallery takes its left padding, image height and gap between images from the keyword
   * search carousel dimensions.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new PhotosGallery(
          parent.getContext(),
          new PhotosGallery$PhotosGalleryParams(
              parent.getContext(),
              R.dimen.keyword_search_carousel_first_item_left_padding,
              R.dimen.keyword_search_carousel_image_height,
              R.dimen.keyword_search_carousel_images_gap));
    }
  };

  final GraphQLQueryExecutor graphQLQueryExecutor;
  final NodesMediaQueryProvider nodesMediaQueryProvider;
  final MediaGalleryLauncher mediaGalleryLauncher;
  final MediaGalleryLauncherParamsFactory mediaGalleryLauncherParamsFactory;
  /**
   * Executor for the fetch callback; getInstance supplies the UI thread executor, so photos and
   * boundView are written on the UI thread.
   */
  final Executor uiExecutor;
  private final PhotosGalleryBackgroundBinderSupplier backgroundBinderSupplier;

  @Inject
  public PhotosModulePhotosPartDefinition(
      GraphQLQueryExecutor graphQLQueryExecutor,
      NodesMediaQueryProvider nodesMediaQueryProvider,
      MediaGalleryLauncher mediaGalleryLauncher,
      MediaGalleryLauncherParamsFactory mediaGalleryLauncherParamsFactory,
      Executor uiExecutor,
      PhotosGalleryBackgroundBinderSupplier backgroundBinderSupplier) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.nodesMediaQueryProvider = nodesMediaQueryProvider;
    this.mediaGalleryLauncher = mediaGalleryLauncher;
    this.mediaGalleryLauncherParamsFactory = mediaGalleryLauncherParamsFactory;
    this.uiExecutor = uiExecutor;
    this.backgroundBinderSupplier = backgroundBinderSupplier;
  }

  /**
   * Builds a new definition on every call; the query provider comes from an on-demand assisted
   * provider.
   */
  public static PhotosModulePhotosPartDefinition getInstance(InjectorLike injector) {
    return new PhotosModulePhotosPartDefinition(
        GraphQLQueryExecutor.getInstance(injector),
        injector.getOnDemandAssistedProviderForStaticDi(
            NodesMediaQueryProvider.class),
        DefaultMediaGalleryLauncher.getInstance(injector),
        MediaGalleryLauncherParamsFactory.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        PhotosGalleryBackgroundBinderSupplier.getInstance(injector));
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public boolean isNeeded(KeywordSearchPhotosModule module) {
    return true;
  }

  @Override
  public Binder getBinder(KeywordSearchPhotosModule module) {
    // A new PhotosBinder on every call, so each binder keeps its own photos and runs its own
    // fetch; the background binder styles the same view alongside it.
    return Binders.compose(new PhotosBinder(module), backgroundBinderSupplier.createBinder());
  }

  /**
   * The gallery spans all of the module's ids in module order and starts at the id held in the
   * tapped view's tag.
   */
  void openGallery(View view, KeywordSearchPhotosModule module) {
    mediaGalleryLauncher.launch(
        view.getContext(),
        mediaGalleryLauncherParamsFactory.forMediaIds(module.getEntityIds())
            .setStartMediaId((String) view.getTag())
            .setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.SEARCH_TOP_PHOTOS_MODULE)
            .build(),
        null);
  }

  /**
   * Holds the module's photos once fetched, and the view it is bound to, if any.
   */
  private class PhotosBinder implements Binder<PhotosGallery> {
    private final KeywordSearchPhotosModule module;
    private final View.OnClickListener clickListener;
    /**
     * Stays null until a fetch returns a non-null result.
     */
    @Nullable private ImmutableList<PhotosMetadataGraphQLInterfaces$MediaMetadata> photos;
    /**
     * Non-null only between bind and unbind, so a late fetch result can redraw the view currently
     * showing this module.
     */
    @Nullable private PhotosGallery boundView;
    /**
     * Keeps prepare from starting a second query on this binder.
     */
    private boolean fetchStarted;

    PhotosBinder(final KeywordSearchPhotosModule module) {
      this.module = module;
      this.clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          openGallery(view, module);
        }
      };
    }

    @Override
    public void prepare(BinderContext binderContext) {
      // Prepare may be called more than once. Only the first call starts a query. For example,
      // prepare, bind, unbind, prepare again leaves the first fetch and its photos in place.
      if (!fetchStarted) {
        fetchStarted = true;
        fetchPhotos();
      }
    }

    @Override
    public void bind(PhotosGallery view) {
      boundView = view;
      // Before the photos arrive, this only clears the view and sets the listener; the fetch
      // callback fills the view in later.
      showPhotos(view);
    }

    @Override
    public void unbind(PhotosGallery view) {
      // Cleared first so that a fetch finishing after unbind does not draw on a view that may now
      // show another row.
      boundView = null;
      view.clearImages();
      view.setOnImageClickListener(null);
    }

    @SuppressWarnings("unchecked")
    private void fetchPhotos() {
      final NodesMediaQuery query =
          nodesMediaQueryProvider.create(new MultiIdQueryParam(module.getEntityIds()));
      // Asks for as many results as there are ids, with no cursor; five ids give a page size of
      // five.
      Futures.addCallback(
          graphQLQueryExecutor.execute(query.createRequest(module.getEntityIds().size(), null)),
          new FutureCallback<GraphQLResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>>() {
            @Override
            public void onSuccess(
                @Nullable GraphQLResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> result) {
              // A null result leaves photos unset and the row empty.
              if (result == null) {
                return;
              }
              photos = query.toPageResult(result).getResults();
              // If no view is bound, the photos are kept and drawn at the next bind.
              if (boundView != null) {
                showPhotos(boundView);
              }
            }

            @Override
            public void onFailure(Throwable t) {
              // The row stays empty; the next time it is prepared after a new binder is made,
              // the photos are asked for again.
            }
          },
          uiExecutor);
    }

    private void showPhotos(PhotosGallery view) {
      // Clearing first keeps a rebind from adding images on top of those already shown.
      view.clearImages();
      // The listener is set even when no photos are held yet.
      view.setOnImageClickListener(clickListener);
      if (photos == null) {
        return;
      }
      for (PhotosMetadataGraphQLInterfaces$MediaMetadata photo : photos) {
        ConvertibleGraphQLInterfaces$ConvertibleImageFields image = photo.getImage();
        // Photos without an image are skipped, so the strip can show fewer images than results.
        // Four results with one imageless photo show three images.
        if (image != null) {
          view.addImage(image.getImage(), photo.getId(), false);
        }
      }
    }
  }
}
