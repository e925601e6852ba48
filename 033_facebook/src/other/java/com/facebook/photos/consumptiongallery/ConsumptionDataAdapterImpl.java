/*
 * Turns requests from a photo consumption view into asynchronous server operations and reports the
 * outcomes to one registered listener. Each request method gets a ListenableFuture from a futures
 * generator or the feedback loader. It then attaches a callback that runs through
 * threadUtil.addUiThreadCallback or the @ForUiThread executor, soft-reports failures and forwards
 * results to the listener when one is set. The listener field is the shared state: setListener
 * subscribes to two flyout event-bus events and stores it, and clearListener undoes both, after
 * which results are dropped. Metadata fetches map GraphQL face boxes and tags into display models
 * and request facebox suggestions before notifying the listener. Instances are cached per Android
 * context by getInstance.
 */
package com.facebook.photos.consumptiongallery;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import com.facebook.R;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.FetchSingleMediaParams.FetchType;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLObjectType.ObjectType;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLFaceBox;
import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLPhotoFaceBoxesConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.pages.app.PagesManagerModule;
import com.facebook.photos.analytics.PhotosAnalyticsEntities$Actions;
import com.facebook.photos.annotation.IsPhotoTagDeleteEnabled;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;
import com.facebook.photos.data.method.tagging.FetchFaceboxSuggestions;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.photos.gating.TriState_IsPhotoTagDeleteEnabledGatekeeperAutoProvider;
import com.facebook.tagging.model.TaggingProfile.Type;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.Name;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEvent;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEventSubscriber;

/**
 * Adapter serving as a proxy between the consumption view and the server.
 * Its main role is data mapping and keeping the listener up to date.
 */
@ContextScoped
public class ConsumptionDataAdapterImpl implements ConsumptionDataAdapter {

  /**
   * Used only in deletePhoto, to load the delete-error string and show it as a toast.
   */
  final Context context;
  private final FlyoutEventBus flyoutEventBus;
  private final InteractionLogger interactionLogger;
  private final Executor uiExecutor;
  private final AndroidThreadUtil threadUtil;
  /**
   * Held as a Provider, and get() is called once per request rather than once at construction.
   */
  private final Provider<PhotosFuturesGenerator> photosFuturesGeneratorProvider;
  private final UFIFuturesGenerator ufiFuturesGenerator;
  final FbErrorReporter errorReporter;
  final FetchFaceboxSuggestions fetchFaceboxSuggestions;
  /**
   * The current receiver of results, package-visible so the inner subscriber classes can read it.
   * It is null before setListener and after clearListener, and every callback null-checks it
   * before use, so results arriving while it is null are discarded.
   */
  ConsumptionDataAdapter$ConsumptionDataAdapterListener listener;
  /**
   * Created once in the constructor so that the same instance is registered in setListener and
   * unregistered in clearListener.
   */
  private final SetUpFlyoutEventSubscriber setUpFlyoutEventSubscriber;
  private final LikeActionResultEventSubscriber likeActionResultEventSubscriber;
  private final FeedbackLoader feedbackLoader;

  private final BlueServiceOperationFactory blueServiceOperationFactory;
  final ErrorDialogBuilder errorDialogBuilder;
  final ErrorMessageGenerator errorMessageGenerator;
  /**
   * Read a single time at construction, so later gatekeeper changes do not reach an existing
   * adapter.
   */
  final TriState isPhotoTagDeleteEnabled;
  final Toaster toaster;

  private static ConsumptionDataAdapterImpl createInstance(InjectorLike injector) {
    return new ConsumptionDataAdapterImpl(
        (Context) injector.getInstance(Context.class),
        (FlyoutEventBus) FlyoutEventBus.getInstance(injector),
        (InteractionLogger) InteractionLogger.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        PhotosFuturesGenerator.getProvider(injector),
        (UFIFuturesGenerator) UFIFuturesGenerator.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        (ErrorDialogBuilder) PagesManagerModule.ErrorDialogBuilderProvider.getInstance(injector),
        (ErrorMessageGenerator) ErrorMessageGenerator.getInstance(injector),
        TriState_IsPhotoTagDeleteEnabledGatekeeperAutoProvider.getPhotoTagDeleteEnabledProvider(injector),
        (FetchFaceboxSuggestions) FetchFaceboxSuggestions.getInstance(injector),
        (Toaster) Toaster.getInstance(injector),
        (FeedbackLoader) FeedbackLoader.getInstance(injector));
  }
  /**
   * Subscriber for {@link FlyoutEvents$SetupHeaderViewEvent}.
   */
  class SetUpFlyoutEventSubscriber extends FlyoutEvents.SetUpHeaderViewEventSubscriber {
    @Override
    public void onEvent(FlyoutEvents$SetupHeaderViewEvent event) {
      // Forwards counts only for complete feedback. The likers must be present, neither the likers
      // count nor the comment count may be -1, the feedback must not be pending, a listener must
      // be set and the target id must be non-empty. The target id goes through Long.parseLong, so
      // a non-numeric id throws NumberFormatException out of onEvent.
      if (event != null && event.feedback != null && event.feedback.getLikers() != null
          && event.feedback.getLikers().getCount() != -1 && !event.feedback.isPending()
          && event.feedback.getCommentCount() != -1
          && listener != null && !Strings.isNullOrEmpty(event.targetId)) {
        listener.onFeedbackUpdated(
            Long.parseLong(event.targetId),
            event.feedback.getDoesViewerLike(),
            event.feedback.getLikers().getCount(),
            event.feedback.getCommentCount());
      }
    }
  }

  /**
   * Subscriber for {@link FlyoutEvents$LikeActionResultEvent}.
   */
  class LikeActionResultEventSubscriber extends FlyoutEvents$LikeActionResultEventSubscriber {
    @Override
    public void onEvent(FlyoutEvents$LikeActionResultEvent event) {
      // Unlike the header subscriber, this one does not filter out -1 counts or pending feedback.
      if (event != null && event.feedback != null && event.feedback.getLikers() != null
          && listener != null
          && !Strings.isNullOrEmpty(event.targetId)) {
        // The like count comes from getLikers().getCount(), the same source the header subscriber
        // uses. fetchSingleMedia instead reads getLikeCount().
        listener.onFeedbackUpdated(
            Long.parseLong(event.targetId),
            event.feedback.getDoesViewerLike(),
            event.feedback.getLikers().getCount(),
            event.feedback.getCommentCount());
      }
    }
  }

  @Inject
  public ConsumptionDataAdapterImpl(
      Context context,
      FlyoutEventBus flyoutEventBus,
      InteractionLogger interactionLogger,
      @ForUiThread Executor uiExecutor,
      BlueServiceOperationFactory blueServiceOperationFactory,
      AndroidThreadUtil threadUtil,
      Provider<PhotosFuturesGenerator> photosFuturesGeneratorProvider,
      UFIFuturesGenerator ufiFuturesGenerator,
      FbErrorReporter errorReporter,
      ErrorDialogBuilder errorDialogBuilder,
      ErrorMessageGenerator errorMessageGenerator,
      @IsPhotoTagDeleteEnabled Provider<TriState> isPhotoTagDeleteEnabledProvider,
      FetchFaceboxSuggestions fetchFaceboxSuggestions,
      Toaster toaster,
      FeedbackLoader feedbackLoader) {
    this.context = context;
    this.flyoutEventBus = flyoutEventBus;
    this.interactionLogger = interactionLogger;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.uiExecutor = uiExecutor;
    this.threadUtil = threadUtil;
    this.photosFuturesGeneratorProvider = photosFuturesGeneratorProvider;
    this.ufiFuturesGenerator = ufiFuturesGenerator;
    this.errorReporter = errorReporter;
    this.errorDialogBuilder = errorDialogBuilder;
    this.errorMessageGenerator = errorMessageGenerator;
    this.fetchFaceboxSuggestions = fetchFaceboxSuggestions;
    this.toaster = toaster;
    this.setUpFlyoutEventSubscriber = new SetUpFlyoutEventSubscriber();
    // The gatekeeper is resolved here and not on each use. extractTags later reads it with
    // asBoolean(false), so an unset value means tags are never deletable.
    this.isPhotoTagDeleteEnabled = isPhotoTagDeleteEnabledProvider.get();
    this.likeActionResultEventSubscriber = new LikeActionResultEventSubscriber();
    this.feedbackLoader = feedbackLoader;
  }

  /**
   * The subscribers are registered before the listener is stored. Calling this again replaces the
   * listener, and clearListener is the only place that unregisters the subscribers.
   */
  @Override
  public void setListener(ConsumptionDataAdapter$ConsumptionDataAdapterListener listener) {
    flyoutEventBus.register(setUpFlyoutEventSubscriber);
    flyoutEventBus.register(likeActionResultEventSubscriber);
    this.listener = listener;
  }

  /**
   * Requests already in flight still complete afterwards. Their failure paths still soft-report,
   * but nothing reaches a listener.
   */
  @Override
  public void clearListener() {
    flyoutEventBus.unregister(setUpFlyoutEventSubscriber);
    flyoutEventBus.unregister(likeActionResultEventSubscriber);
    listener = null;
  }

  /**
   * Extract face box data from the given graphQL representation and format this
   * data for display.
   */
  private Pair<List<FaceBox>, List<List<String>>> extractFaceBoxes(
      GraphQLPhotoFaceBoxesConnection faceBoxData, long fbid) {
    // Converts each face box from center/size form to a RectF and collects the names of its tag
    // suggestions. It returns two index-aligned lists: entry i of the second list holds the names
    // for face box i. A null connection or null nodes yields two empty lists.
    List<com.facebook.photos.base.tagging.FaceBox> faceBoxes = Lists.newArrayList();
    /* 2d list, each item references the suggestions for the faceBox at the same index in faceBoxes
       */
    List<java.util.List<String>> suggestionsByPosition = Lists.newArrayList();

    if (faceBoxData != null && faceBoxData.getNodes() != null) {
      for (GraphQLFaceBox faceBox : faceBoxData.getNodes()) {
        try {
          float centerX = (float) faceBox.getFaceBoxCenter().getX();
          float centerY = (float) faceBox.getFaceBoxCenter().getY();
          float width = (float) faceBox.getFaceBoxSize().getX();
          float height = (float) faceBox.getFaceBoxSize().getY();

          // Get the 4 coordinates of the face box
          float left = centerX - (width / 2);
          float top = centerY - (height / 2);
          float right = centerX + (width / 2);
          float bottom = centerY + (height / 2);
          RectF faceBoxRect = new RectF(left, top, right, bottom);

          // The other three FaceBox arguments are the same fixed values for every box built here.
          FaceBox newFaceBox = new FaceBox(faceBoxRect, null, false, false);

          List<String> suggestedNames = Lists.newArrayList();

          // An empty edge list gives an empty name list for this box. A null suggestions
          // connection, edge list or node throws NullPointerException into the catch below.
          for (GraphQLFaceBoxTagSuggestionsEdge suggestionEdge :
              faceBox.getTagSuggestions().getEdges()) {
            suggestedNames.add(suggestionEdge.getNode().getName());
          }
          // Both adds come after every field has been read. A box that fails partway is therefore
          // left out of both lists, and the index alignment still holds.
          faceBoxes.add(newFaceBox);
          suggestionsByPosition.add(suggestedNames);
        } catch (NullPointerException e) {
          // The failing box is skipped after reporting, and the loop continues with the next node,
          // so one bad box does not discard the rest.
          errorReporter.softReport("ConsumptionDataAdapterImpl: getFaceboxMetadata failed",
              "A needed GraphQLFaceBox field is null for fbid=" + fbid,
              e);
        }
      }
    }
    return new Pair<List<FaceBox>, /* List of SuggestedNames for a faceBox at the same index */
        List<List<String>>>(faceBoxes, suggestionsByPosition);
  }

  /**
   * Extract tag data from the given graphQL representation and format this
   * data for display.
   */
  private List<Tag> extractTags(boolean deleteEnabled, GraphQLPhotoTagsConnection photoTagData) {
    // Builds Tag models from the photo's tag edges, keeping only tags with a positive coordinate.
    // A null connection or null edges yields an empty list.
    List<Tag> tags = Lists.newArrayList();

    if (photoTagData != null && photoTagData.getEdges() != null) {
      for (GraphQLPhotoTagsEdge tag : photoTagData.getEdges()) {
        // -1 marks a node without an id. It is also the last fallback for the tag id below.
        long profileID = -1;
        if (tag.getNode().getId() != null) {
          profileID = Long.parseLong(tag.getNode().getId());
        }
        double x = tag.getTag().getLocation().getX();
        double y = tag.getTag().getLocation().getY();
        String name = tag.getNode().getName();
        // A tag is kept when either coordinate is positive. For example, location (0, 0) is
        // dropped while (0, 0.3) is kept.
        if (x > 0 || y > 0) {
          // The tag id falls back to the profile id. When both the tag id and the node id are
          // missing, the tag gets -1.
          long tagID = profileID;
          if (tag.getTagId() != null) {
            tagID = Long.parseLong(tag.getTagId());
          }
          // A tag is deletable only when the gatekeeper flag passed in is true and the server
          // marks the tag removable.
          boolean deletable = false;
          if (deleteEnabled) {
            deletable = tag.getTag().isRemovable();
          }
          // Only the display-name part of Name is filled; the other two parts are null.
          Name userName = new Name(null, null, name);

          // Only FamilyNonUserMember gets a distinct type; every other object type maps to
          // UNKNOWN.
          Type type = Type.UNKNOWN;
          if (tag.getNode().getType().getObjectType().equals(ObjectType.FamilyNonUserMember)) {
            type = Type.FAMILY_NONUSER_MEMBER;
          }

          Tag newTag = new Tag(
              new TagPoint(new PointF((float) x, (float) y), null),
              userName,
              tagID,
              deletable,
              type);
          tags.add(newTag);
        }
      }
    }
    return tags;
  }

  @Override
  public void fetchPhotoMetadata(final long fbid) {
    // Requests a one-element list so that the single-photo check in the callback applies.
    List<Long> fbidsToFetch = Lists.newArrayList(fbid);
    ListenableFuture<OperationResult> fetchedPhotoMetadata =
        photosFuturesGeneratorProvider.get().fetchPhotosMetadata(fbidsToFetch);

    // Service errors are only soft-reported here; unlike the other operations, the listener is
    // never told that the metadata fetch failed.
    OperationResultFutureCallback callback = new OperationResultFutureCallback() {
      @Override
      protected void onServiceException(ServiceException e) {
        errorReporter.softReport(
            "ConsumptionDataAdapterImpl: getMetadata failed",
            "Failed to fetch photos by fbid",
            e);
      }

      @Override
      protected void onSuccessfulResult(OperationResult result) {
        FetchPhotosMetadataResult metadata =
            (FetchPhotosMetadataResult) result.getResultDataParcelable();
        // The result is ignored when there is no listener or no parcelable. A response containing
        // zero photos or more than one photo is also dropped without a report.
        if (metadata != null && listener != null) {
          List<GraphQLPhoto> photos = metadata.getPhotos();
          // Since there was only one photo requested, only need to consider first element
          if (photos.size() == 1) {
            GraphQLPhoto photo = photos.get(0);
            if (photo == null) {
              errorReporter.softReport(
                  "ConsumptionDataAdapterImpl: getMetadata failed",
                  "Failed to fetch photo in getMetadata.");
            } else {

              Pair<List<FaceBox>, List<List<String>>> extractedFaceBoxes =
                  extractFaceBoxes(photo.getFaceBoxes(), fbid);

              List<Tag> tags =
                  extractTags(isPhotoTagDeleteEnabled.asBoolean(false), photo.getTags());

              // Send off face boxes to the service to get suggestions
              List<com.facebook.photos.base.tagging.FaceBox> faceBoxes = extractedFaceBoxes.first;
              // The suggestions request is wrapped so that any exception is reported without
              // stopping onMetadataFetched. It is given the same tags and faceBoxes list instances
              // that the listener receives next.
              try {
                fetchFaceboxSuggestions.fetchSuggestions(
                    Long.valueOf(fbid),
                    tags,
                    faceBoxes,
                    extractedFaceBoxes.second);
              } catch (Exception e) {
                errorReporter.softReport(
                    "ConsumptionDataAdapterImpl: fetchFaceboxSuggestions.getResponse failed",
                    "Threw exception while executing",
                    e);
              }

              try {
                // The id passed to the listener is parsed from the response photo, not taken from
                // the requested fbid. An unparseable id is reported and the listener is not
                // notified.
                listener.onMetadataFetched(Long.parseLong(photo.getId()), tags, faceBoxes, photo);
              } catch (NumberFormatException e) {
                errorReporter.softReport(
                    "ConsumptionDataAdapterImpl: getMetadata failed",
                    "Threw NumberFormatException converting photo.id=<" +
                        photo.getId() + "> to long", e);
              }
            }
          }
        }
      }
    };
    threadUtil.addUiThreadCallback(fetchedPhotoMetadata, callback);
  }

  @Override
  public void fetchPhotoFeedback(long fbid) {
    // FetchType.SIMPLE selects the onFeedbackUpdated branch in fetchSingleMedia's callback.
    fetchSingleMedia(fbid, FetchType.SIMPLE);
  }

  @Override
  public void fetchPhotoFeedbackWithAttribution(long fbid) {
    // Any type other than SIMPLE sends the result to onFeedbackWithAttributionFetched, including
    // owner name and attribution text.
    fetchSingleMedia(fbid, FetchType.SIMPLE_WITH_ATTRIBUTION);
  }

  private void fetchSingleMedia(final long fbid, final FetchType fetchType) {
    // CHECK_SERVER_FOR_NEW_DATA asks the loader to consult the server rather than rely only on
    // cached data.
    ListenableFuture<OperationResult> fetchMediaFuture =
        feedbackLoader.fetchMedia(
            String.valueOf(fbid),
            DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA,
            fetchType);

    // The callback runs on uiExecutor. Its onFailure handles both a failed future and the
    // missing-feedback case below.
    Futures.addCallback(
        fetchMediaFuture,
        new FutureCallback<OperationResult>() {

          @Override
          public void onSuccess(OperationResult result) {
            if (listener != null) {
              GraphQLMedia media =
                  ((GraphQLResult<GraphQLMedia>) result.getResultData()).getData();
              GraphQLFeedback feedback = media.getFeedback();
              // Missing feedback is routed through onFailure so that the listener gets
              // onFeedbackFetchFailed, exactly as for a network error.
              if (feedback == null) {
                onFailure(new RuntimeException("Empty feedback was fetched").fillInStackTrace());
              } else {
                // The SIMPLE branch reports only the like state and counts. The other branch also
                // reads the media owner's name and attribution text.
                if (fetchType == FetchType.SIMPLE) {
                  listener.onFeedbackUpdated(
                      fbid,
                      feedback.getDoesViewerLike(),
                      feedback.getLikeCount(),
                      feedback.getCommentCount());
                } else {
                  listener.onFeedbackWithAttributionFetched(
                      fbid,
                      feedback.getDoesViewerLike(),
                      feedback.getLikeCount(),
                      feedback.getCommentCount(),
                      media.getOwner().getName(),
                      media.getAttributionInfo().getAttributionText().getText());
                }
              }
            }
          }

          @Override
          public void onFailure(Throwable t) {
            // Reporting happens even with no listener set, so failures are still recorded after
            // clearListener.
            errorReporter.softReport(
                "ConsumptionDataAdapterImpl: fetchMedia failed",
                "Failed to fetch limited photo feedback",
                t);
            if (listener != null) {
              listener.onFeedbackFetchFailed(fbid);
            }
          }
        },
        uiExecutor
    );
  }

  @Override
  public void updateCaption(final long fbid, String caption) {
    // Guarded before any request is built: an fbid of 0 or below throws IllegalArgumentException,
    // and no request is made.
    Preconditions.checkArgument(fbid > 0);
    ListenableFuture<OperationResult> updateCaptionFuture =
        photosFuturesGeneratorProvider.get().updatePhotoCaption(
            Long.toString(fbid),
            caption);
    // A failure notifies the listener through onCaptionUpdateFailed; a success through
    // onCaptionUpdated. Both are keyed by the fbid captured from the call.
    OperationResultFutureCallback callback =
        new OperationResultFutureCallback() {
          @Override
          protected void onServiceException(ServiceException e) {
            errorReporter.softReport(
                "ConsumptionDataAdapterImpl: updateCaption failed",
                "Failed to update caption ",
                e);
            if (listener != null) {
              listener.onCaptionUpdateFailed(fbid);
            }
          }

          @Override
          protected void onSuccessfulResult(OperationResult result) {
            if (listener != null) {
              listener.onCaptionUpdated(fbid);
            }
          }
        };
    threadUtil.addUiThreadCallback(updateCaptionFuture, callback);
  }

  @Override
  public void setLike(final long fbid, boolean isLiked, AnalyticsTag analyticsTag) {
    // Only the analytics tag is carried; the other two logging fields are null.
    FeedbackLoggingParams feedbackLoggingParams = new FeedbackLoggingParams((String) null, null,
        analyticsTag);

    // The second argument is passed as null, and isLiked selects whether a like or an unlike is
    // requested.
    ListenableFuture<OperationResult> likeFuture = ufiFuturesGenerator.setLike(
        Long.toString(fbid),
        null,
        feedbackLoggingParams,
        isLiked);

    OperationResultFutureCallback callback = new OperationResultFutureCallback() {
      @Override
      protected void onServiceException(ServiceException e) {
        errorReporter.softReport(
            "ConsumptionDataAdapterImpl: setLike failed",
            "Failed to set like ",
            e);

        if (listener != null) {
          listener.onLikeSetFailed(fbid);
        }
      }

      @Override
      protected void onSuccessfulResult(OperationResult result) {
        if (listener != null) {
          listener.onLikeSet(fbid);
        }
      }
    };
    threadUtil.addUiThreadCallback(likeFuture, callback);

    // Logged as soon as the request is queued, before its outcome is known. A request that later
    // fails is therefore still logged as LIKE or UNLIKE.
    interactionLogger.logEvent(
        new HoneyClientEvent(isLiked ? PhotosAnalyticsEntities$Actions.LIKE : PhotosAnalyticsEntities$Actions.UNLIKE)
            .setObjectId(Long.toString(fbid))
            .setObjectType("fbobj"));
  }

  @Override
  public void addTag(final String photoId, Tag tag) {
    // The single tag is wrapped in a list because addPhotoTags takes a list.
    List<Tag> list = Lists.newArrayList(tag);
    ListenableFuture<Boolean> addTag = photosFuturesGeneratorProvider
        .get().addPhotoTags(photoId, list);
    // A plain FutureCallback, so any Throwable from the future reaches onFailure. The Boolean
    // result is not inspected, so every successful completion reports onTagAdded.
    threadUtil.addUiThreadCallback(addTag, new FutureCallback<Boolean>() {

      @Override
      public void onSuccess(Boolean result) {
        if (listener != null) {
          listener.onTagAdded(photoId);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        errorReporter.softReport(
            "ConsumptionDataAdapterImpl: addTag failed",
            "Failed to add tag",
            t);
        if (listener != null) {
          listener.onTagAddFailed(photoId);
        }
      }
    });

  }

  @Override
  public void deleteTag(final String photoId, Tag tag) {
    List<Tag> list = Lists.newArrayList(tag);
    // Mirrors addTag: same single-tag list, same callback shape, and the listener is keyed by the
    // photo id string.
    ListenableFuture<Boolean> deleteTag = photosFuturesGeneratorProvider
        .get().deletePhotoTags(photoId, list);
    threadUtil.addUiThreadCallback(deleteTag, new FutureCallback<Boolean>() {

      @Override
      public void onSuccess(Boolean result) {
        if (listener != null) {
          listener.onTagDeleted(photoId);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        errorReporter.softReport(
            "ConsumptionDataAdapterImpl: deleteTag failed",
            "Failed to delete tag",
            t);
        if (listener != null) {
          listener.onTagDeleteFailed(photoId);
        }
      }
    });

  }

  @Override
  public void removeTag(final long fbid, long profileId) {
    // Only profileId is sent to the server; fbid is used only to tell the listener which photo the
    // result belongs to.
    ListenableFuture<OperationResult> removeTag = photosFuturesGeneratorProvider
        .get().removePhotoTag(profileId);
    OperationResultFutureCallback callback =
        new OperationResultFutureCallback() {
          @Override
          protected void onServiceException(ServiceException e) {
            errorReporter.softReport(
                "ConsumptionDataAdapterImpl: removeTag failed",
                "Failed to remove tag",
                e);
            if (listener != null) {
              listener.onTagRemoveFailed(fbid);
            }
            // Besides the listener callback, the user sees a message. A sentry block gets a dialog
            // with a fixed title; any other error gets a toast with the same generated message.
            String errorMessage = errorMessageGenerator.getErrorMessage(e, true, true);
            if (errorMessageGenerator.isSentryBlock(e)) {
              //Sentry Block
              errorDialogBuilder.setTitle(R.string.sentry_block_title).setMessage(errorMessage).show();
            } else {
              toaster.show(new ToastBuilder(errorMessage));
            }
          }

          @Override
          protected void onSuccessfulResult(OperationResult result) {
            if (listener != null) {
              listener.onTagRemoved(fbid);
            }
          }
        };
    threadUtil.addUiThreadCallback(removeTag, callback);
  }

  @Override
  public void deletePhoto(final long fbid) {
    ListenableFuture<OperationResult> deletePhoto =
        photosFuturesGeneratorProvider.get().deletePhoto(Long.toString(fbid));
    OperationResultFutureCallback callback =
        new OperationResultFutureCallback() {
          @Override
          protected void onServiceException(ServiceException e) {
            errorReporter.softReport(
                "ConsumptionDataAdapterImpl: deletePhoto failed",
                "Failed to delete photo",
                e);
            if (listener != null) {
              listener.onPhotoDeleteFailed(fbid);
              // The toast is shown only when a listener is set, so no message appears after
              // clearListener.
              Toaster.showText(context, context.getString(R.string.photos_delete_photo_error));
            }
          }

          @Override
          protected void onSuccessfulResult(OperationResult result) {
            if (listener != null) {
              listener.onPhotoDeleted(fbid);
            }
          }
        };
    threadUtil.addUiThreadCallback(deletePhoto, callback);
  }

  @Override
  public void hidePhoto(final String mediaKey, final long mediaFbid) {
    // Both mediaKey and mediaFbid are echoed back to the listener so it can match the result to
    // the request.
    ListenableFuture<OperationResult> hidePhoto =
        photosFuturesGeneratorProvider.get().hidePhoto(mediaKey, mediaFbid);
    OperationResultFutureCallback callback =
        new OperationResultFutureCallback() {
          @Override
          protected void onServiceException(ServiceException e) {
            errorReporter.softReport(
                "ConsumptionDataAdapterImpl: hidePhoto failed",
                "Failed to hide photo",
                e);
            if (listener != null) {
              listener.onPhotoHideFailed(mediaKey, mediaFbid);
            }
          }

          @Override
          protected void onSuccessfulResult(OperationResult result) {
            if (listener != null) {
              listener.onPhotoHidden(mediaKey, mediaFbid);
            }
          }
        };
    threadUtil.addUiThreadCallback(hidePhoto, callback);
  }

  /**
   * Provider for ConsumptionDataAdapterImpl
   */
  public static Provider<ConsumptionDataAdapterImpl> getProvider(
      final InjectorLike injector) {
    return new Provider_ConsumptionDataAdapterImpl__com_facebook_photos_consumptiongallery_ConsumptionDataAdapterImpl__INJECTED_BY_TemplateInjector(injector);
  }
  /**
   * Created lazily with double-checked locking. Being volatile makes the new object visible to
   * other threads. The same object is the monitor for the cache and the key under which the
   * instance is stored in each context's property bag.
   */
  private static volatile Object instanceLock;
  /**
   * Cache used only when the current context scope has no property bag.
   */
  private static ConsumptionDataAdapterImpl instance;
  /**
   * Returns the adapter cached for the current context, creating it on first use. It throws
   * ProvisioningException when called outside a context scope.
   */
  public static ConsumptionDataAdapterImpl getInstance(
    final InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (ConsumptionDataAdapterImpl.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet autoScopeSet = ScopeSet.get();
    // The previous scope state is saved here, and the finally block restores it even when
    // provisioning throws.
    byte autoScopeState = autoScopeSet.enterScope((byte) 8);
    try {
      final Context contextScope =
        injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (contextScope == null) {
        throw new ProvisioningException(
          "Called context scoped provider outside of context scope");
      }
      PropertyBag contextScopeBag =
        ((ContextScope) injector.getInstance(ContextScope.class)).getPropertyBag(
          contextScope);
      // Lookup and creation share one lock, so concurrent callers for the same context get a
      // single instance.
      synchronized (instanceLock) {
        ConsumptionDataAdapterImpl r = null;
        if (contextScopeBag != null) {
          // Each context's property bag caches its own adapter, keyed by instanceLock.
          r = (ConsumptionDataAdapterImpl) contextScopeBag.getProperty(instanceLock);
        } else {
          r = instance;
        }
        if (r == null) {
          r = ConsumptionDataAdapterImpl.createInstance(injector);
          if (contextScopeBag != null) {
            contextScopeBag.setProperty(instanceLock, r);
          } else {
            instance = r;
          }
        }
        return r;
      }
    } finally {
      autoScopeSet.exitScope(autoScopeState);
    }
  }
}
