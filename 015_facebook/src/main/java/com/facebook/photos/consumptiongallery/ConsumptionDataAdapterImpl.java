/*
 * Turns each UI request into an asynchronous service call and routes its result to the current
 * listener through small callback classes in this package, attached with the UI-thread helper or
 * the @ForUiThread executor. Metadata results pass through buildFaceBoxes and buildTags, which map
 * server face boxes and tags into gallery models. The listener field is the state shared with
 * those callbacks and with two flyout event subscribers. setListener registers the subscribers,
 * while clearListener unregisters them and nulls the listener.
 */
package com.facebook.photos.consumptiongallery;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.api.ufiservices.common.FetchSingleMediaParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLFaceBox;
import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.facebook.graphql.model.GraphQLPhotoFaceBoxesConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge;
import com.facebook.inject.ContextScoped;
import com.facebook.photos.analytics.PhotosAnalyticsEntities$Actions;
import com.facebook.photos.annotation.IsPhotoTagDeleteEnabled;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.data.method.tagging.FetchFaceboxSuggestions;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.Name;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Consumption gallery's implementation of a ConsumptionDataAdapter.
 */
@ContextScoped
public class ConsumptionDataAdapterImpl implements ConsumptionDataAdapter {
  private final BlueServiceOperationFactory operationFactory;
  final Context context;
  private final FlyoutEventBus flyoutEventBus;
  private final InteractionLogger interactionLogger;
  private final Executor uiExecutor;
  private final AndroidThreadUtil threadUtil;
  /**
   * Created once in the constructor; the same instances are registered in setListener and
   * unregistered in clearListener.
   */
  private final ConsumptionDataAdapterImpl$SetUpFlyoutEventSubscriber setUpFlyoutSubscriber;
  private final ConsumptionDataAdapterImpl$LikeActionResultEventSubscriber likeResultSubscriber;
  private final Provider<PhotosFuturesGenerator> futuresGeneratorProvider;
  private final UFIFuturesGenerator ufiFuturesGenerator;
  private final FeedbackLoader feedbackLoader;
  /**
   * Fields without private are read directly by the callback and subscriber classes in this
   * package.
   */
  final FbErrorReporter errorReporter;
  final ErrorDialogBuilder errorDialogBuilder;
  final ErrorMessageGenerator errorMessageGenerator;
  /**
   * Read once from its provider at construction, so a later change of the setting is not seen by
   * this adapter.
   */
  final TriState isTagDeleteEnabled;
  final FetchFaceboxSuggestions fetchFaceboxSuggestions;
  final Toaster toaster;
  /**
   * Null until setListener and after clearListener; the callbacks and subscribers here check it
   * and drop their result while it is null.
   */
  ConsumptionDataAdapter$ConsumptionDataAdapterListener listener;

  @Inject
  public ConsumptionDataAdapterImpl(
      Context context,
      FlyoutEventBus flyoutEventBus,
      InteractionLogger interactionLogger,
      @ForUiThread Executor executor,
      BlueServiceOperationFactory operationFactory,
      AndroidThreadUtil threadUtil,
      Provider<PhotosFuturesGenerator> futuresGeneratorProvider,
      UFIFuturesGenerator ufiFuturesGenerator,
      FbErrorReporter errorReporter,
      ErrorDialogBuilder errorDialogBuilder,
      ErrorMessageGenerator errorMessageGenerator,
      @IsPhotoTagDeleteEnabled Provider<TriState> isTagDeleteEnabled,
      FetchFaceboxSuggestions fetchFaceboxSuggestions,
      Toaster toaster,
      FeedbackLoader feedbackLoader) {
    this.context = context;
    this.flyoutEventBus = flyoutEventBus;
    this.interactionLogger = interactionLogger;
    this.operationFactory = operationFactory;
    this.uiExecutor = executor;
    this.threadUtil = threadUtil;
    this.futuresGeneratorProvider = futuresGeneratorProvider;
    this.ufiFuturesGenerator = ufiFuturesGenerator;
    this.errorReporter = errorReporter;
    this.errorDialogBuilder = errorDialogBuilder;
    this.errorMessageGenerator = errorMessageGenerator;
    this.fetchFaceboxSuggestions = fetchFaceboxSuggestions;
    this.toaster = toaster;
    this.setUpFlyoutSubscriber = new ConsumptionDataAdapterImpl$SetUpFlyoutEventSubscriber(this);
    this.isTagDeleteEnabled = isTagDeleteEnabled.get();
    this.likeResultSubscriber =
        new ConsumptionDataAdapterImpl$LikeActionResultEventSubscriber(this);
    this.feedbackLoader = feedbackLoader;
  }

  @Override
  public void setListener(ConsumptionDataAdapter$ConsumptionDataAdapterListener listener) {
    // Subscribers are registered before the listener is assigned; an event landing in between is
    // ignored because they check the listener.
    this.flyoutEventBus.register(setUpFlyoutSubscriber);
    this.flyoutEventBus.register(likeResultSubscriber);
    this.listener = listener;
  }

  @Override
  public void clearListener() {
    // Removes the same subscriber instances that setListener registered.
    this.flyoutEventBus.unregister(setUpFlyoutSubscriber);
    this.flyoutEventBus.unregister(likeResultSubscriber);
    this.listener = null;
  }

  /**
   * Converts each face box from center and size to a rectangle: center (0.5, 0.4) with size (0.2,
   * 0.1) gives left 0.4, top 0.35, right 0.6, bottom 0.45. Returns two parallel lists, where the
   * suggestion ids at index i belong to face box i.
   */
  Pair<List<FaceBox>, List<List<String>>> buildFaceBoxes(
      GraphQLPhotoFaceBoxesConnection faceBoxesConnection, long photoId) {
    List<FaceBox> faceBoxes = Lists.newArrayList();
    List<List<String>> tagSuggestionsList = Lists.newArrayList();
    // A null connection or node list yields two empty lists.
    if (faceBoxesConnection != null && faceBoxesConnection.getNodes() != null) {
      for (GraphQLFaceBox fbFaceBox : faceBoxesConnection.getNodes()) {
        try {
          FaceBox faceBox = new FaceBox(
              new RectF(
                  (float) fbFaceBox.getFaceboxCenter().getX() - (float) fbFaceBox.getFaceboxSize().getX() / 2,
                  (float) fbFaceBox.getFaceboxCenter().getY() - (float) fbFaceBox.getFaceboxSize().getY() / 2,
                  (float) fbFaceBox.getFaceboxCenter().getX() + (float) fbFaceBox.getFaceboxSize().getX() / 2,
                  (float) fbFaceBox.getFaceboxCenter().getY() + (float) fbFaceBox.getFaceboxSize().getY() / 2),
              null,
              false,
              false);
          List<String> tagSuggestions = Lists.newArrayList();
          // Suggestion ids keep the order of the server's edges.
          for (GraphQLFaceBoxTagSuggestionsEdge tagSuggestionEdge : fbFaceBox.getTagSuggestions().getEdges()){
            tagSuggestions.add(tagSuggestionEdge.getNode().getId());
          }
          // Both adds come after all the field reads, so a box with a missing field is dropped
          // from both lists and they stay aligned.
          faceBoxes.add(faceBox);
          tagSuggestionsList.add(tagSuggestions);
        } catch (NullPointerException npe) {
          // Only the bad box is skipped; the loop continues with the next one.
          errorReporter.softReport(
              "ConsumptionDataAdapterImpl: getFaceboxMetadata failed",
              "A needed GraphQLFaceBox field is null for fbid=" + photoId,
              npe);
        }
      }
    }
    return new Pair(faceBoxes, tagSuggestionsList);
  }

  /**
   * tagsConnection must not be null; null edges give an empty list.
   */
  List<Tag> buildTags(boolean showRemoveButton, GraphQLPhotoTagsConnection tagsConnection) {
    List<Tag> tags = Lists.newArrayList();
    if (tagsConnection.getEdges() != null) {
      for (GraphQLPhotoTagsEdge tagEdge : tagsConnection.getEdges()) {
        // Stays -1 when there is neither a tagged profile id nor a cursor. A non-numeric id
        // throws NumberFormatException, even for a tag later skipped by its location.
        long tagId = -1;

        if (tagEdge.getNode() != null && tagEdge.getNode().getId() != null) {
          tagId = Long.parseLong(tagEdge.getNode().getId());
        }

        double x = tagEdge.getTag().getLocation().getX();
        double y = tagEdge.getTag().getLocation().getY();

        // A tag is kept only when x or y is positive: (0, 0.3) is kept, while (0, 0) is skipped.
        if (x > 0 || y > 0) {
          // The name is null when the edge has no node.
          String name = tagEdge.getNode() != null ? tagEdge.getNode().getName() : null;
          // A cursor, when present, overrides the node id: node id 12 with cursor 34 gives tag id
          // 34.
          if (tagEdge.getCursor() != null) {
            tagId = Long.parseLong(tagEdge.getCursor());
          }

          boolean tagRemovable = false;
          // A tag is removable only when the delete setting is on and the server says the viewer
          // may remove it.
          if (showRemoveButton) {
            tagRemovable = tagEdge.getTag().getCanViewerRemoveTag();
          }

          tags.add(new Tag(
              new TagPoint(new PointF((float)x, (float)y), null),
              new Name(null, null, name),
              tagId,
              tagRemovable,
              TaggingProfile.Type.UNKNOWN));
        }
      }
    }
    return tags;
  }

  @Override
  public void fetchMetadata(long fbid) {
    // A one-element id list, matching the single-photo check in the metadata callback.
    ListenableFuture<OperationResult> getMetadataFuture =
        futuresGeneratorProvider.get().fetchPhotosMetadata(Lists.newArrayList(fbid));
    threadUtil.addUiThreadCallback(getMetadataFuture,
        new ConsumptionDataAdapterImpl$1(this, fbid));
  }

  @Override
  public void fetchFeedback(long photoId) {
    // The simple fetch reports through onFeedbackLoaded; the attribution variant below reports
    // through onFeedbackLoadedWithOwner.
    fetchFeedbackOfType(photoId, FetchSingleMediaParams.FetchType.SIMPLE);
  }

  @Override
  public void fetchFeedbackWithAttribution(long photoId) {
    fetchFeedbackOfType(photoId, FetchSingleMediaParams.FetchType.SIMPLE_WITH_ATTRIBUTION);
  }

  private void fetchFeedbackOfType(long photoId, final FetchSingleMediaParams.FetchType fetchType) {
    ListenableFuture<OperationResult> feedbackFuture =
        feedbackLoader.fetchMedia(String.valueOf(photoId), DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA, fetchType);
    // The callback runs on the executor injected with @ForUiThread.
    Futures.addCallback(feedbackFuture, new ConsumptionDataAdapterImpl$2(this, fetchType, photoId), uiExecutor);
  }

  @Override
  public void updateCaption(long currentPhotoFbid, String editedComment) {
    // Zero and negative ids are rejected with IllegalArgumentException before any request is made.
    Preconditions.checkArgument(currentPhotoFbid > 0);
    ListenableFuture<OperationResult> future =
        futuresGeneratorProvider.get().updatePhotoCaption(Long.toString(currentPhotoFbid), editedComment);

    threadUtil.addUiThreadCallback(future, new ConsumptionDataAdapterImpl$3(this, currentPhotoFbid));
  }

  @Override
  public void setLiked(final long currentPhotoFbid, boolean isLiked) {
    final ListenableFuture<OperationResult> feedbackFuture =
        ufiFuturesGenerator.togglePostLike(Long.toString(currentPhotoFbid), null, null, isLiked, null);

    threadUtil.addUiThreadCallback(feedbackFuture, new ConsumptionDataAdapterImpl$4(this, currentPhotoFbid));

    // The like or unlike event is logged as soon as the request is issued, before and regardless
    // of its outcome.
    interactionLogger.logEvent(
        new HoneyClientEvent(isLiked ? PhotosAnalyticsEntities$Actions.LIKE : PhotosAnalyticsEntities$Actions.UNLIKE)
            .setObjectId(Long.toString(currentPhotoFbid))
            .setObjectType("fbobj"));
  }

  @Override
  public void addTag(String mediaFbIdString, Tag tag) {
    // The single tag is wrapped in a list; this future yields a Boolean rather than an
    // OperationResult.
    ListenableFuture<Boolean> future = futuresGeneratorProvider
      .get()
      .addTags(mediaFbIdString, Lists.newArrayList(tag));
    threadUtil.addUiThreadCallback(future, new ConsumptionDataAdapterImpl$5(this, mediaFbIdString));
  }

  @Override
  public void removeTag(String mediaFbIdString, Tag tag) {
    ListenableFuture<Boolean> future = futuresGeneratorProvider
      .get()
      .removeTags(mediaFbIdString, Lists.newArrayList(tag));
    threadUtil.addUiThreadCallback(future, new ConsumptionDataAdapterImpl$6(this, mediaFbIdString));
  }

  @Override
  public void deleteTag(long currentPhotoFbid, long tagId) {
    // Both ids arrive as numbers; only the photo id is converted to a string for the request.
    ListenableFuture<OperationResult> future =
        futuresGeneratorProvider.get().deleteTag(Long.toString(currentPhotoFbid), tagId);
    threadUtil.addUiThreadCallback(future, new ConsumptionDataAdapterImpl$7(this, currentPhotoFbid));
  }

  @Override
  public void fetchFaceboxes(long currentPhotoFbid) {
    // Issues the same metadata request as fetchMetadata; only the attached callback differs.
    ListenableFuture<OperationResult> faceboxFuture =
        futuresGeneratorProvider.get().fetchPhotosMetadata(Lists.newArrayList(currentPhotoFbid));
    threadUtil.addUiThreadCallback(faceboxFuture, new ConsumptionDataAdapterImpl$8(this, currentPhotoFbid));
  }
}
