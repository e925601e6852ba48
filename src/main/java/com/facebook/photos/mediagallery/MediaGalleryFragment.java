/*
 * Serves as the PhotoSource of a PhotoGallery, keeping mediaList and photos index-aligned. On
 * create it shows the caller's media, builds the paginated query by reflection from the params'
 * construction rule, and requests the first page. Pages come through the GraphQL executor, with
 * callbacks on the UI thread. endCursor and hasNextPage carry state from one page to the next, and
 * pendingFetch keeps at most one request in flight. Selecting the last photo asks for the next
 * page.
 */
package com.facebook.photos.mediagallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.inject.FbInjector;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.constructionrule.MediaFetcherConstructionRule;
import com.facebook.photos.mediafetcher.query.PaginatedMediaQuery;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.photogallery.PhotoGallery;
import com.facebook.photos.photogallery.PhotoSource;
import com.facebook.photos.photogallery.PhotoView;
import com.facebook.photos.photogallery.PhotoViewFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The media gallery screen: pages through the media that the launcher params name, opening on
 * their start media. It shows the media the caller already had, and replaces them with what the
 * params' fetcher (the media query that the construction rule names) fetches, a page at a time
 * as the viewer nears the end.
 */
public class MediaGalleryFragment extends FbFragment implements PhotoSource {
  private static final String TAG = "MediaGalleryFragment";
  /**
   * Number of items requested per page.
   */
  private static final int BATCH_SIZE = 20;

  private MediaGalleryLauncherParams params;
  private PaginatedMediaQuery<?, ?, ?> query;
  private final List<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList = Lists.newArrayList();
  private final List<ConsumptionPhoto> photos = Lists.newArrayList();
  /**
   * False until a page arrives. It decides whether a page replaces the caller's media or is
   * appended to it.
   */
  private boolean fetchedOnce;
  /**
   * Cursor of the last fetched page. Null asks for the first page.
   */
  @Nullable private String endCursor;
  /**
   * Starts true so that the first fetch runs. It becomes false when a page reports no more pages,
   * or when any fetch fails; after that, no fetch is started.
   */
  private boolean hasNextPage = true;
  /**
   * Non-null while a request is in flight. fetchNextPage returns early in that case, so requests
   * never overlap.
   */
  @Nullable private ListenableFuture<?> pendingFetch;
  /**
   * Set only between onCreateView and onDestroyView. A page that arrives with no view still
   * updates the lists but skips the gallery refresh.
   */
  @Nullable private PhotoGallery photoGallery;

  public static MediaGalleryFragment newInstance(MediaGalleryLauncherParams params) {
    Bundle args = new Bundle();
    args.putParcelable(DefaultMediaGalleryLauncher.EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS, params);
    MediaGalleryFragment fragment = new MediaGalleryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public MediaGalleryLauncherParams getParams() {
    return params;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Order matters here. params must be read before setMedia and createQuery use them, and query
    // must exist before fetchNextPage calls createRequest on it.
    params = getArguments().getParcelable(DefaultMediaGalleryLauncher.EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS);
    setMedia(params.mediaList);
    query = createQuery(params.fetcherConstructionRule);
    fetchNextPage();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    photoGallery = new PhotoGallery(getContext());
    // Opens on the start media's index, or on 0 when it is not among the caller's media
    // (indexOfStartMedia gives -1). onPageSelected passes each position to setCurrentIndex, which
    // drives paging.
    photoGallery.setup(this, new PhotoViewFactory(getContext()), new PhotoGallery.Listener() {
      @Override
      public void onPageBound(int position, PhotoView photoView) {
      }

      @Override
      public void onPageSelected(int position, PhotoView photoView) {
        setCurrentIndex(position);
      }

      @Override
      public void onPageDisplayed(int position, @Nullable PhotoView photoView) {
      }
    }, Math.max(0, indexOfStartMedia()));
    return photoGallery;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (photoGallery != null) {
      // Nulling the gallery makes later page results skip the view updates in onPageFetched.
      photoGallery.release();
      photoGallery = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (pendingFetch != null) {
      // Cancels an in-flight request when the fragment goes away. If the cancel takes effect,
      // Guava reports it to the callback's onFailure.
      pendingFetch.cancel(true);
      pendingFetch = null;
    }
  }

  /**
   * The media query of the rule: its provider (from the injector) makes it for the rule's param,
   * with its create method (named {@code create} or {@code create<Query>}).
   */
  private PaginatedMediaQuery<?, ?, ?> createQuery(MediaFetcherConstructionRule rule) {
    // getMethods lists public methods, inherited ones included, in no fixed order. So if two
    // create methods accept the param, which one runs is not fixed.
    Object provider = FbInjector.get(getContext())
        .getOnDemandAssistedProviderForStaticDi(rule.mediaQueryProviderClass);
    for (Method method : rule.mediaQueryProviderClass.getMethods()) {
      // A method qualifies when its name starts with create, it takes exactly one parameter that
      // the rule's param is an instance of, and it returns a PaginatedMediaQuery. For example,
      // create(IdQueryParam) matches a rule that holds an IdQueryParam but not one that holds a
      // MultiIdQueryParam.
      if (method.getName().startsWith("create") && method.getParameterTypes().length == 1
          && PaginatedMediaQuery.class.isAssignableFrom(method.getReturnType())
          && method.getParameterTypes()[0].isInstance(rule.queryParam)) {
        try {
          return (PaginatedMediaQuery<?, ?, ?>) method.invoke(provider, rule.queryParam);
        } catch (ReflectiveOperationException e) {
          // An exception thrown inside the create method arrives wrapped in
          // InvocationTargetException, which is a ReflectiveOperationException, and it is kept
          // here as the cause.
          throw new IllegalStateException("Cannot create the media query of " + rule.mediaQueryProviderClass, e);
        }
      }
    }
    // Reached when no method qualifies. The message names both the provider class and the param
    // class.
    throw new IllegalArgumentException(
        rule.mediaQueryProviderClass + " makes no media query for " + rule.queryParam.getClass());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void fetchNextPage() {
    // Returns without a request while one is pending, or after the last page or a failure. So
    // repeated setCurrentIndex calls at the end start only one fetch.
    if (pendingFetch != null || !hasNextPage) {
      return;
    }
    FbInjector injector = FbInjector.get(getContext());
    // endCursor is null for the first request and holds the previous page's cursor afterwards.
    // Each request asks for up to BATCH_SIZE items.
    GraphQLRequest request = query.createRequest(BATCH_SIZE, endCursor);
    ListenableFuture<GraphQLResult> future =
        (ListenableFuture) GraphQLQueryExecutor.getInstance(injector).execute(request);
    pendingFetch = future;
    // The callbacks run on the UI-thread executor, so they can update the lists and the gallery
    // view directly.
    Futures.addCallback(future, new FutureCallback<GraphQLResult>() {
      @Override
      public void onSuccess(GraphQLResult result) {
        pendingFetch = null;
        // The raw cast lets the wildcard-typed query turn the result into a page.
        PageResult<?> page = ((PaginatedMediaQuery) query).toPageResult(result);
        onPageFetched(page);
      }

      @Override
      public void onFailure(Throwable t) {
        pendingFetch = null;
        // A failure ends paging for this fragment, because hasNextPage stays false and later calls
        // return early.
        hasNextPage = false;
        BLog.error(TAG, "Fetching the gallery's media failed", t);
      }
    }, ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * The first fetched page replaces the media the caller gave; later pages are added to it.
   */
  private void onPageFetched(PageResult<?> page) {
    // A copy is taken rather than mediaList itself, because setMedia clears mediaList before
    // reading its argument. Results that are not media metadata are dropped.
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> media =
        fetchedOnce ? Lists.newArrayList(mediaList) : Lists.<PhotosMetadataGraphQLInterfaces$MediaMetadata>newArrayList();
    for (Object result : page.getResults()) {
      if (result instanceof PhotosMetadataGraphQLInterfaces$MediaMetadata) {
        media.add((PhotosMetadataGraphQLInterfaces$MediaMetadata) result);
      }
    }
    // firstPage is read before fetchedOnce flips. Only the first page repositions the gallery,
    // because it replaced the caller's media and the start media may now sit at another index.
    boolean firstPage = !fetchedOnce;
    fetchedOnce = true;
    hasNextPage = page.hasNextPage();
    endCursor = page.getEndCursor();
    setMedia(media);
    if (photoGallery != null) {
      photoGallery.refresh();
      // For example, if the caller gave 3 media with the start media at index 2, and the first
      // page holds it at index 7, the gallery moves to 7. If it is absent (-1), the position is
      // left as it is.
      if (firstPage && indexOfStartMedia() >= 0) {
        photoGallery.setPosition(indexOfStartMedia());
      }
    }
  }

  /**
   * Rebuilds both lists together so that index i names the same media in each. Entries that are
   * null or have no id are skipped, since toPhoto needs the id.
   */
  private void setMedia(List<PhotosMetadataGraphQLInterfaces$MediaMetadata> media) {
    mediaList.clear();
    photos.clear();
    for (PhotosMetadataGraphQLInterfaces$MediaMetadata metadata : media) {
      if (metadata == null || metadata.getId() == null) {
        continue;
      }
      mediaList.add(metadata);
      photos.add(toPhoto(metadata));
    }
  }

  private static ConsumptionPhoto toPhoto(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    // Long.parseLong throws NumberFormatException for an id that is not a decimal number. Without
    // an image, the photo carries only its id.
    ConsumptionPhoto photo = new ConsumptionPhoto(Long.parseLong(metadata.getId()));
    ConvertibleGraphQLInterfaces$ConvertibleImageFields image = metadata.getImage();
    if (image != null) {
      photo.setImageUrl(image.getUri());
      photo.setWidth(image.getWidth());
      photo.setHeight(image.getHeight());
    }
    return photo;
  }

  /**
   * Gives 0 when no start media is named, its index in mediaList when it is found, and otherwise
   * -1.
   */
  private int indexOfStartMedia() {
    if (params.startMediaId == null) {
      return 0;
    }
    for (int i = 0; i < mediaList.size(); i++) {
      if (params.startMediaId.equals(mediaList.get(i).getId())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The media the gallery shows now.
   */
  public ImmutableList<PhotosMetadataGraphQLInterfaces$MediaMetadata> getMediaList() {
    // Returns a copy, so callers cannot change the fragment's list through it.
    return ImmutableList.copyOf(mediaList);
  }

  @Override
  public int getPhotoCount() {
    return photos.size();
  }

  @Override
  public ConsumptionPhoto getPhotoAt(int index) {
    return photos.get(index);
  }

  /**
   * The viewer has moved to this index: the next page is fetched once the last photo shows.
   */
  @Override
  public void setCurrentIndex(int index) {
    // For example, with 20 photos, selecting index 19 or beyond asks for the next page. With no
    // photos, any index does, since 0 >= -1.
    if (index >= photos.size() - 1) {
      fetchNextPage();
    }
  }

  @Override
  public void ensureLoaded(int index) {
  }

  @Override
  public int getIndexOfPhoto(long photoId) {
    // Linear search by photo id. If ids repeat, the first match wins.
    for (int i = 0; i < photos.size(); i++) {
      if (photos.get(i).getId() == photoId) {
        return i;
      }
    }
    return -1;
  }

  @Override
  @Nullable
  public ConsumptionPhoto getPhotoById(long photoId) {
    int index = getIndexOfPhoto(photoId);
    // Null for an id the gallery does not hold.
    return index < 0 ? null : photos.get(index);
  }
}
