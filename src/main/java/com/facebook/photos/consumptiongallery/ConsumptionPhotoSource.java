package com.facebook.photos.consumptiongallery;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.data.method.FetchPhotoSetSliceParams;
import com.facebook.photos.data.model.PhotoSetSlice;
import com.facebook.photos.data.photoset.SetFetcher;
import com.facebook.photos.photogallery.PhotoSource;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The photos a consumption gallery shows: the ids it was given and, for a photo set, the rest of
 * the set fetched a slice at a time as the viewer nears its end. Photos live in the
 * {@link ConsumptionPhotoCache}; their details and feedback come from the
 * {@link ConsumptionDataAdapter} when a page needs them. Listeners hear of changes by photo id,
 * on the UI thread.
 */
public class ConsumptionPhotoSource implements PhotoSource {

  /**
   * How much of a photo's information the gallery shows: everything (owner and privacy with the
   * feedback), or only the caption and feedback.
   */
  public enum ConsumptionPhotoInformationToShow {
    SHOW_ALL,
    SHOW_ONLY_CAPTION,
  }

  /**
   * Reads the index the viewer shows now.
   */
  public interface CurrentIndexProvider {
    int getCurrentIndex();
  }

  public interface ConsumptionPhotoSourceListener {
    /**
     * The list of photos has changed; photoId is the current photo's, or -1 when none is left.
     */
    void onDataChanged(long photoId);

    /**
     * The photo's image, tags or caption have changed.
     */
    void onPhotoChanged(long photoId);

    /**
     * The photo's likes or comments have changed.
     */
    void onPhotoFeedbackChanged(long photoId);

    void onPhotoLoading(long photoId);

    void onPhotoLoadFailed(long photoId);
  }

  /**
   * Photos fetched per slice of a set; a slice is fetched when the viewer is this near the end.
   */
  private static final int SLICE_SIZE = 20;
  private static final int PREFETCH_DISTANCE = 5;

  private final ConsumptionPhotoCache photoCache;
  private final ConsumptionDataAdapter dataAdapter;
  private final Executor uiExecutor;
  @Nullable private final String setId;
  private final long initialPhotoId;
  private final CurrentIndexProvider indexProvider;
  @Nullable private final SetFetcher setFetcher;
  private final ConsumptionPhotoInformationToShow informationToShow;
  private final boolean tagDeleteEnabled;
  private final FbErrorReporter errorReporter;
  @Nullable private PhotoFlowLogger photoFlowLogger;
  @Nullable private String viewerId;

  private final List<Long> photoIds = Lists.newArrayList();
  private final Set<Long> requestedPhotoIds = Sets.newHashSet();
  private final Set<ConsumptionPhotoSourceListener> listeners =
      new CopyOnWriteArraySet<ConsumptionPhotoSourceListener>();
  private FetchPhotoSetSliceParams.FetchMode fetchMode = FetchPhotoSetSliceParams.FetchMode.PAGED;
  @Nullable private String endCursor;
  private boolean hasMoreInSet;
  private boolean fetchingSlice;
  private int currentIndex;

  public ConsumptionPhotoSource(
      ConsumptionPhotoCache photoCache,
      ConsumptionDataAdapter dataAdapter,
      Executor uiExecutor,
      @Nullable String setId,
      long initialPhotoId,
      @Nullable List<Long> photoIds,
      CurrentIndexProvider indexProvider,
      @Nullable SetFetcher setFetcher,
      ConsumptionPhotoInformationToShow informationToShow,
      boolean tagDeleteEnabled,
      FbErrorReporter errorReporter) {
    this.photoCache = photoCache;
    this.dataAdapter = dataAdapter;
    this.uiExecutor = uiExecutor;
    this.setId = setId;
    this.initialPhotoId = initialPhotoId;
    this.indexProvider = indexProvider;
    this.setFetcher = setFetcher;
    this.informationToShow = informationToShow;
    this.tagDeleteEnabled = tagDeleteEnabled;
    this.errorReporter = errorReporter;
    if (photoIds != null) {
      this.photoIds.addAll(photoIds);
    } else if (initialPhotoId > 0) {
      this.photoIds.add(initialPhotoId);
    }
    this.hasMoreInSet = setId != null && setFetcher != null;
    this.currentIndex = Math.max(0, this.photoIds.indexOf(initialPhotoId));
    dataAdapter.setListener(new DataAdapterListener());
  }

  @Nullable
  public String getSetId() {
    return setId;
  }

  public boolean isTagDeleteEnabled() {
    return tagDeleteEnabled;
  }

  public ConsumptionPhotoInformationToShow getInformationToShow() {
    return informationToShow;
  }

  public void setFetchMode(FetchPhotoSetSliceParams.FetchMode fetchMode) {
    this.fetchMode = fetchMode;
  }

  /**
   * Logs the tags added and removed through this source.
   */
  public void setPhotoFlowLogger(@Nullable PhotoFlowLogger photoFlowLogger) {
    this.photoFlowLogger = photoFlowLogger;
  }

  /**
   * The signed-in viewer: a photo whose owner the metadata names is the viewer's to delete.
   */
  public void setViewerId(@Nullable String viewerId) {
    this.viewerId = viewerId;
  }

  /**
   * Likes or unlikes the photo; its feedback is fetched again once the change is made.
   */
  public void setLiked(long photoId, boolean isLiked) {
    dataAdapter.setLiked(photoId, isLiked);
  }

  /**
   * Saves the photo's new caption; its details are fetched again once it is saved.
   */
  public void updateCaption(long photoId, String caption) {
    dataAdapter.updateCaption(photoId, caption);
  }

  /**
   * Shows the tag on the photo at once and saves it. position is where the tag was picked in the
   * typeahead.
   */
  public void addTag(long photoId, Tag tag, int position) {
    ConsumptionPhoto photo = photoCache.getPhoto(photoId);
    if (photo != null) {
      List<Tag> tags = photo.getTags() != null
          ? Lists.newArrayList(photo.getTags())
          : Lists.<Tag>newArrayList();
      tags.add(tag);
      photo.setTags(tags);
      notifyPhotoChanged(photoId);
    }
    dataAdapter.addTag(Long.toString(photoId), tag);
    if (photoFlowLogger != null) {
      photoFlowLogger.logTagCreated(
          tag.isText(),
          position,
          tag.getTarget() instanceof FaceBox
              ? PhotoFlowLogger.TagSource.FACEBOX
              : PhotoFlowLogger.TagSource.TAP_ANYWHERE,
          PhotoFlowLogger.TagScreen.CONSUMPTION);
    }
  }

  /**
   * Removes the tag of this profile from the photo; its tags are fetched again once it is gone.
   */
  public void deleteTag(long photoId, long taggedId) {
    dataAdapter.deleteTag(photoId, taggedId);
    if (photoFlowLogger != null) {
      photoFlowLogger.logTagRemoved(PhotoFlowLogger.TagScreen.CONSUMPTION);
    }
  }

  public void addListener(ConsumptionPhotoSourceListener listener) {
    listeners.add(listener);
  }

  public void removeListener(ConsumptionPhotoSourceListener listener) {
    listeners.remove(listener);
  }

  /**
   * Loads the photo the gallery opens on and, for a set, the first slice after the given ids.
   */
  public void startLoading() {
    if (!photoIds.isEmpty()) {
      ensureLoaded(currentIndex);
    }
    maybeFetchNextSlice();
  }

  /**
   * Fetches the loaded photos' details and feedback again.
   */
  public void refresh() {
    requestedPhotoIds.clear();
    for (int i = 0; i < photoIds.size(); i++) {
      if (photoCache.getPhoto(photoIds.get(i)) != null) {
        ensureLoaded(i);
      }
    }
    notifyDataChanged();
  }

  @Override
  public int getPhotoCount() {
    return photoIds.size();
  }

  @Override
  public ConsumptionPhoto getPhotoAt(int index) {
    return getPhotoById(getPhotoIdAt(index));
  }

  public long getPhotoIdAt(int index) {
    return index >= 0 && index < photoIds.size() ? photoIds.get(index) : -1;
  }

  @Override
  public int getIndexOfPhoto(long photoId) {
    return photoIds.indexOf(photoId);
  }

  /**
   * The cached photo with this id, made (empty, to be loaded) if the cache has none.
   */
  @Override
  @Nullable
  public ConsumptionPhoto getPhotoById(long photoId) {
    if (photoId == -1) {
      return null;
    }
    ConsumptionPhoto photo = photoCache.getPhoto(photoId);
    if (photo == null) {
      photo = new ConsumptionPhoto(photoId);
      photoCache.put(photo);
    }
    return photo;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  /**
   * The viewer has moved to this index: the photo is loaded, and the next slice of the set is
   * fetched when the index nears the end.
   */
  @Override
  public void setCurrentIndex(int index) {
    currentIndex = index;
    ensureLoaded(index);
    maybeFetchNextSlice();
  }

  @Override
  public void ensureLoaded(int index) {
    long photoId = getPhotoIdAt(index);
    if (photoId == -1 || !requestedPhotoIds.add(photoId)) {
      return;
    }
    openPhotoAt(index);
  }

  /**
   * Fetches the photo's details and feedback; a source built over photos it already has in the
   * cache may rebuild them here instead.
   */
  public void openPhotoAt(int index) {
    long photoId = getPhotoIdAt(index);
    notifyPhotoLoading(photoId);
    dataAdapter.fetchMetadata(photoId);
    if (informationToShow == ConsumptionPhotoInformationToShow.SHOW_ALL) {
      dataAdapter.fetchFeedbackWithAttribution(photoId);
    } else {
      dataAdapter.fetchFeedback(photoId);
    }
  }

  /**
   * New feedback for a photo the source holds (from a fetch made elsewhere). A null owner name or
   * caption leaves the photo's as it is.
   */
  public void updateFeedback(
      long photoId,
      boolean isLiked,
      int likeCount,
      int commentCount,
      @Nullable String ownerName,
      @Nullable String caption) {
    ConsumptionPhoto photo = photoCache.getPhoto(photoId);
    if (photo == null) {
      return;
    }
    photo.setLiked(isLiked);
    photo.setLikeCount(likeCount);
    photo.setCommentCount(commentCount);
    if (ownerName != null) {
      photo.setName(ownerName);
    }
    if (caption != null) {
      photo.setCaption(caption);
    }
    notifyPhotoFeedbackChanged(photoId);
    notifyPhotoChanged(photoId);
  }

  /**
   * The URL of the connection the photos come from; no source is made from one yet, so null.
   */
  @Nullable
  public String getConnectionUrl() {
    return null;
  }

  /**
   * New details for a photo the source holds. A null value leaves the photo's as it is.
   */
  public void updateDetails(
      long photoId,
      @Nullable String placeName,
      @Nullable String placeId,
      @Nullable CharSequence minutiaeSuffix) {
    ConsumptionPhoto photo = photoCache.getPhoto(photoId);
    if (photo == null) {
      return;
    }
    if (placeName != null) {
      photo.setPlaceName(placeName);
    }
    if (placeId != null) {
      photo.setPlaceId(placeId);
    }
    if (minutiaeSuffix != null) {
      photo.setMinutiaeSuffix(minutiaeSuffix);
    }
    notifyPhotoChanged(photoId);
  }

  /**
   * Drops the photo from the list, keeping the viewer on the photo that takes its place. Listeners
   * then hear of the change, with -1 once no photo is left.
   */
  public void removePhoto(long photoId) {
    int index = photoIds.indexOf(photoId);
    if (index >= 0) {
      photoIds.remove(index);
      requestedPhotoIds.remove(photoId);
      int viewerIndex = indexProvider.getCurrentIndex();
      if (index < viewerIndex) {
        viewerIndex--;
      }
      currentIndex = Math.max(0, Math.min(viewerIndex, photoIds.size() - 1));
    }
    notifyDataChanged();
  }

  private void maybeFetchNextSlice() {
    if (!hasMoreInSet || fetchingSlice) {
      return;
    }
    if (fetchMode == FetchPhotoSetSliceParams.FetchMode.PAGED
        && currentIndex + PREFETCH_DISTANCE < photoIds.size()) {
      return;
    }
    fetchingSlice = true;
    Futures.addCallback(
        setFetcher.fetchSlice(setId, endCursor, SLICE_SIZE, fetchMode),
        new FutureCallback<PhotoSetSlice>() {
          @Override
          public void onSuccess(PhotoSetSlice slice) {
            fetchingSlice = false;
            onSliceFetched(slice);
          }

          @Override
          public void onFailure(Throwable t) {
            fetchingSlice = false;
            hasMoreInSet = false;
            errorReporter.softReport("ConsumptionPhotoSource", "Fetching photo set " + setId + " failed", t);
          }
        },
        uiExecutor);
  }

  private void onSliceFetched(@Nullable PhotoSetSlice slice) {
    if (slice == null) {
      hasMoreInSet = false;
      return;
    }
    endCursor = slice.getEndCursor();
    hasMoreInSet = slice.hasNextPage();
    boolean added = false;
    for (GraphQLPhoto graphQLPhoto : slice.getPhotos()) {
      long photoId;
      try {
        photoId = Long.parseLong(graphQLPhoto.getId());
      } catch (NumberFormatException e) {
        continue;
      }
      if (photoIds.contains(photoId)) {
        continue;
      }
      ConsumptionPhoto photo = getPhotoById(photoId);
      GraphQLImage image = graphQLPhoto.getImage();
      if (image != null && image.getUri() != null) {
        photo.setImageUrl(image.getUri().toString());
        photo.setWidth(image.getWidth());
        photo.setHeight(image.getHeight());
      }
      photoIds.add(photoId);
      added = true;
    }
    if (added) {
      notifyDataChanged();
    }
    if (fetchMode == FetchPhotoSetSliceParams.FetchMode.ALL) {
      maybeFetchNextSlice();
    }
  }

  private void notifyDataChanged() {
    long currentPhotoId = getPhotoIdAt(currentIndex);
    for (ConsumptionPhotoSourceListener listener : listeners) {
      listener.onDataChanged(currentPhotoId);
    }
  }

  private void notifyPhotoChanged(long photoId) {
    for (ConsumptionPhotoSourceListener listener : listeners) {
      listener.onPhotoChanged(photoId);
    }
  }

  private void notifyPhotoFeedbackChanged(long photoId) {
    for (ConsumptionPhotoSourceListener listener : listeners) {
      listener.onPhotoFeedbackChanged(photoId);
    }
  }

  private void notifyPhotoLoading(long photoId) {
    for (ConsumptionPhotoSourceListener listener : listeners) {
      listener.onPhotoLoading(photoId);
    }
  }

  private void notifyPhotoLoadFailed(long photoId) {
    for (ConsumptionPhotoSourceListener listener : listeners) {
      listener.onPhotoLoadFailed(photoId);
    }
  }

  /**
   * Applies what the data adapter loads or changes to the cached photos and passes it on.
   */
  private class DataAdapterListener implements ConsumptionDataAdapter$ConsumptionDataAdapterListener {
    @Override
    public void onMetadataLoaded(
        long photoId, List<Tag> tags, List<FaceBox> faceBoxes, GraphQLPhoto graphQLPhoto) {
      ConsumptionPhoto photo = getPhotoById(photoId);
      if (tags != null) {
        photo.setTags(tags);
      }
      photo.setFaceBoxes(faceBoxes);
      GraphQLActor owner = graphQLPhoto != null ? graphQLPhoto.getOwner() : null;
      if (owner != null && owner.getId() != null) {
        photo.setOwnerId(Long.parseLong(owner.getId()));
        photo.setCanDelete(owner.getId().equals(viewerId));
      }
      GraphQLImage image = graphQLPhoto != null ? graphQLPhoto.getImage() : null;
      if (image != null && image.getUri() != null) {
        photo.setImageUrl(image.getUri().toString());
        photo.setWidth(image.getWidth());
        photo.setHeight(image.getHeight());
      }
      notifyPhotoChanged(photoId);
    }

    @Override
    public void onFeedbackLoaded(long photoId, boolean doesViewerLike, int likeCount, int commentCount) {
      updateFeedback(photoId, doesViewerLike, likeCount, commentCount, null, null);
    }

    @Override
    public void onFeedbackFailed(long photoId) {
      // Let a later bind of the page try again.
      requestedPhotoIds.remove(photoId);
      notifyPhotoLoadFailed(photoId);
    }

    @Override
    public void onFeedbackLoadedWithOwner(
        long photoId,
        boolean doesViewerLike,
        int likeCount,
        int commentCount,
        String ownerName,
        String privacyIconUri) {
      updateFeedback(photoId, doesViewerLike, likeCount, commentCount, ownerName, null);
    }

    @Override
    public void onCaptionUpdated(long photoId) {
      dataAdapter.fetchMetadata(photoId);
    }

    @Override
    public void onLikeChanged(long photoId) {
      dataAdapter.fetchFeedback(photoId);
    }

    @Override
    public void onCommentAdded(long photoId) {
      dataAdapter.fetchFeedback(photoId);
    }

    @Override
    public void onShareChanged(long photoId) {
      notifyPhotoFeedbackChanged(photoId);
    }

    @Override
    public void onPhotoAdded(long photoId) {
      if (!photoIds.contains(photoId)) {
        photoIds.add(photoId);
        notifyDataChanged();
      }
    }

    @Override
    public void onPhotoUpdated(long photoId) {
      notifyPhotoChanged(photoId);
    }

    @Override
    public void onPhotoDeleted(long photoId) {
      removePhoto(photoId);
      photoCache.remove(photoId);
    }

    @Override
    public void onTagsChanged(long photoId) {
      dataAdapter.fetchMetadata(photoId);
    }

    @Override
    public void onTagAdded(String mediaFbid) {
      refetchTags(mediaFbid);
    }

    @Override
    public void onTagSaved(String tagId) {
    }

    @Override
    public void onTagFailed(String tagId) {
    }

    @Override
    public void onTagRemoved(String tagId) {
    }

    private void refetchTags(String mediaFbid) {
      try {
        dataAdapter.fetchMetadata(Long.parseLong(mediaFbid));
      } catch (NumberFormatException e) {
        // Not a photo of this source.
      }
    }
  }
}
