/*
 * Loads a photo's tags, face boxes and feedback counts and passes them to one registered
 * ConsumptionDataAdapterListener. getMetadata runs a photos-metadata operation and, on the UI
 * thread, turns the returned GraphQLPhoto into Tag and FaceBox lists for onMetadataLoaded.
 * fetchMedia and fetchMediaWithAttribution load a GraphQLMedia through FeedbackLoader and report
 * like and comment data through onFeedbackUpdated, as do two flyout event subscribers. The
 * listener field is the shared state: setListener registers the subscribers and stores it,
 * clearListener unregisters them and nulls it, and each callback checks it for null before use.
 * getScopedInstance hands out one instance per Context PropertyBag, with one shared fallback
 * instance for Contexts that have none.
 */
package com.facebook.photos.consumptiongallery;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import com.facebook.analytics.InteractionLogger;
import com.facebook.api.ufiservices.common.FetchSingleMediaParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.content.event.FbEvent;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.executor.GraphQLQueryFuture;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLFaceBox;
import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLPhotoFaceBoxesConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge;
import com.facebook.http.interfaces.RequestFuture;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.base.photos.PhotoFetchInfo;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;
import com.facebook.photos.data.method.tagging.FetchFaceboxSuggestions;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.photos.gating.IsSnowflakeMediaFetcherEnabled;
import com.facebook.photos.gating.TriState_IsSnowflakeMediaFetcherEnabledGatekeeperAutoProvider;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.user.model.Name;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Loads photo metadata and feedback for the consumption gallery and forwards it to a listener.
 */
@ContextScoped
public class ConsumptionDataAdapterImpl implements ConsumptionDataAdapter {
  /**
   * Source of flyout events; the two subscribers built in the constructor are registered on it
   * only between setListener and clearListener.
   */
  private final FlyoutEventBus flyoutEventBus;
  private final InteractionLogger interactionLogger;
  /**
   * Executor passed to Futures.addCallback in fetchWithType, so fetchMedia results reach the
   * listener on the UI thread.
   */
  private final Executor uiExecutor;
  /**
   * Used by getMetadata to attach its result callback so that it runs on the UI thread.
   */
  private final AndroidThreadUtil androidThreadUtil;
  /**
   * Held as a Provider; get() is called once per getMetadata call rather than once at
   * construction.
   */
  private final Provider<PhotosFuturesGenerator> photosFuturesGeneratorProvider;
  private final UFIFuturesGenerator ufiFuturesGenerator;
  final FbErrorReporter errorReporter;
  final FetchFaceboxSuggestions fetchFaceboxSuggestions;
  private final FlyoutEvents.SetUpHeaderViewEventSubscriber setUpFlyoutEventSubscriber;
  /**
   * Current receiver of all results, null before setListener and after clearListener. It is
   * package-private because the anonymous subscribers and callbacks read it, and each of them
   * checks it for null at the moment a result arrives.
   */
  ConsumptionDataAdapterListener listener;
  /**
   * Set once in the constructor; only TriState.YES makes it true, so NO and UNSET both leave it
   * false. Its one use is deciding whether getMetadata soft-reports each call.
   */
  private boolean isSnowflakeMediaFetcherEnabled = false;
  private final FlyoutEvents.LikeActionResultEventSubscriber likeActionResultEventSubscriber;
  private final FeedbackLoader feedbackLoader;

  /**
   * Stores the dependencies and builds both flyout subscribers without registering them, so no
   * events reach any listener until setListener runs.
   */
  @Inject
  public ConsumptionDataAdapterImpl(
      FlyoutEventBus flyoutEventBus,
      InteractionLogger interactionLogger,
      @ForUiThread Executor uiExecutor,
      AndroidThreadUtil androidThreadUtil,
      Provider<PhotosFuturesGenerator> photosFuturesGeneratorProvider,
      UFIFuturesGenerator ufiFuturesGenerator,
      FbErrorReporter errorReporter,
      @IsSnowflakeMediaFetcherEnabled Provider<TriState> isSnowflakeMediaFetcherEnabledProvider,
      FetchFaceboxSuggestions fetchFaceboxSuggestions,
      FeedbackLoader feedbackLoader) {
    this.flyoutEventBus = flyoutEventBus;
    this.interactionLogger = interactionLogger;
    this.uiExecutor = uiExecutor;
    this.androidThreadUtil = androidThreadUtil;
    this.photosFuturesGeneratorProvider = photosFuturesGeneratorProvider;
    this.ufiFuturesGenerator = ufiFuturesGenerator;
    this.errorReporter = errorReporter;
    this.fetchFaceboxSuggestions = fetchFaceboxSuggestions;
    // Forwards header-setup events only when the feedback is complete: a likers connection is
    // present, neither the likers count nor the comment count is -1, and GraphQLHelper does not
    // flag the feedback as incomplete.
    this.setUpFlyoutEventSubscriber = new FlyoutEvents.SetUpHeaderViewEventSubscriber() {
      private final ConsumptionDataAdapterImpl adapter = ConsumptionDataAdapterImpl.this;

      @Override
      public void onEvent(FbEvent event) {
        // The bus delivers a plain FbEvent; this subscriber casts every event it receives to
        // SetupHeaderViewEvent.
        handleSetupHeaderView((FlyoutEvents.SetupHeaderViewEvent)event);
      }

      private void handleSetupHeaderView(FlyoutEvents.SetupHeaderViewEvent flyoutEvent) {
        // A null or empty targetId also stops the update, so Long.parseLong below never sees null
        // or an empty string.
        if (flyoutEvent != null &&
            flyoutEvent.feedback != null &&
            GraphQLHelper.getLikers(flyoutEvent.feedback) != null &&
            GraphQLHelper.getLikers(flyoutEvent.feedback).getCount() != -1 &&
            !GraphQLHelper.isFeedbackIncomplete(flyoutEvent.feedback) &&
            GraphQLHelper.getCommentCount(flyoutEvent.feedback) != -1 &&
            adapter.listener != null &&
            !Strings.isNullOrEmpty(flyoutEvent.targetId)) {
          // The target id string is parsed as the photo fbid, e.g. "12345" becomes 12345L, and the
          // counts come from GraphQLHelper rather than from the feedback object's own getters.
          adapter.listener.onFeedbackUpdated(Long.parseLong(flyoutEvent.targetId),
            flyoutEvent.feedback.getDoesViewerLike(),
            GraphQLHelper.getLikers(flyoutEvent.feedback).getCount(),
            flyoutEvent.feedback.getCanViewerLike(),
            GraphQLHelper.getCommentCount(flyoutEvent.feedback),
            flyoutEvent.feedback.getCanViewerComment());
        }
      }
    };
    this.isSnowflakeMediaFetcherEnabled = isSnowflakeMediaFetcherEnabledProvider.get() == TriState.YES;
    // Compared with the header subscriber, this one asks only for non-null feedback, a non-null
    // likers connection, a listener and a non-empty targetId. It does not check for -1 counts or
    // incomplete feedback, so counts are passed on exactly as GraphQLHelper returns them.
    this.likeActionResultEventSubscriber = new FlyoutEvents.LikeActionResultEventSubscriber() {
      private final ConsumptionDataAdapterImpl adapter = ConsumptionDataAdapterImpl.this;
      @Override
      public void onEvent(FbEvent event) {
        handleLikeActionResult((FlyoutEvents.LikeActionResultEvent)event);
      }

      private void handleLikeActionResult(FlyoutEvents.LikeActionResultEvent flyoutEvent) {
        if (flyoutEvent != null &&
            flyoutEvent.feedback != null &&
            GraphQLHelper.getLikers(flyoutEvent.feedback) != null &&
            adapter.listener != null &&
            !Strings.isNullOrEmpty(flyoutEvent.targetId)) {
          adapter.listener.onFeedbackUpdated(Long.parseLong(flyoutEvent.targetId),
            flyoutEvent.feedback.getDoesViewerLike(),
            GraphQLHelper.getLikers(flyoutEvent.feedback).getCount(),
            flyoutEvent.feedback.getCanViewerLike(),
            GraphQLHelper.getCommentCount(flyoutEvent.feedback),
            flyoutEvent.feedback.getCanViewerComment());
        }
      }
    };
    this.feedbackLoader = feedbackLoader;
  }

  /**
   * Registers both subscribers, then stores the listener. The subscribers read the field when each
   * event arrives, so a replacement listener receives every later event.
   */
  @Override
  public void setListener(ConsumptionDataAdapterListener listener) {
    flyoutEventBus.register(setUpFlyoutEventSubscriber);
    flyoutEventBus.register(likeActionResultEventSubscriber);
    this.listener = listener;
  }

  /**
   * After this, fetches still in flight finish without effect, because their callbacks find the
   * listener null and return early.
   */
  @Override
  public void clearListener() {
    flyoutEventBus.unregister(setUpFlyoutEventSubscriber);
    flyoutEventBus.unregister(likeActionResultEventSubscriber);
    this.listener = null;
  }

  /**
   * Extracts FaceBoxes and suggestions to be displayed in the gallery from the graphql
   * object containing said boxes and suggestions.
   * @return Pair of list(s):
   * 1- List<FaceBox>
   * 2- List<List<String> suggestedTaggableProfileIds>
   */
  private Pair<List<FaceBox>, List<List<String>>> getFaceBoxes(
      GraphQLPhotoFaceBoxesConnection faceBoxesConnection,
      long currentMediaFbid) {
    // The two lists grow in step, so entry i of suggestedTaggableProfileIds holds the suggestion
    // ids for faceBoxes.get(i).
    List<FaceBox> faceBoxes = Lists.newArrayList();
    List<List<String>> suggestedTaggableProfileIds = Lists.newArrayList();

    if (faceBoxesConnection != null && faceBoxesConnection.getNodes() != null) {
      for (GraphQLFaceBox faceBox : faceBoxesConnection.getNodes()) {
        try {
          float faceboxCenterX = (float) faceBox.getFaceboxCenter().getX();
          float faceboxCenterY = (float) faceBox.getFaceboxCenter().getY();
          float faceboxSizeX = (float) faceBox.getFaceboxSize().getX();
          float faceboxSizeY = (float) faceBox.getFaceboxSize().getY();

          // Converts centre and size into edge coordinates. For example, centre (0.5, 0.4) and
          // size (0.2, 0.1) give left 0.4, top 0.35, right 0.6 and bottom 0.45.
          float faceboxHalfWidth = faceboxSizeX / 2.0f;
          float faceboxHalfHeight = faceboxSizeY / 2.0f;

          RectF rect = new RectF(
              faceboxCenterX - faceboxHalfWidth,
              faceboxCenterY - faceboxHalfHeight,
              faceboxCenterX + faceboxHalfWidth,
              faceboxCenterY + faceboxHalfHeight);
          FaceBox currentBoxData = new FaceBox(rect, null, false, false);
          List<String> currentTagSuggestionData = Lists.newArrayList();

          // A null tag-suggestions object, edge list or node throws NullPointerException here,
          // which the catch below handles.
          for (GraphQLFaceBoxTagSuggestionsEdge suggestion
              : faceBox.getTagSuggestions().getEdges()) {
            currentTagSuggestionData.add(suggestion.getNode().getId());
          }

          // Both adds come after every field read, so a box with a null field is skipped in full
          // and the two lists stay aligned.
          faceBoxes.add(currentBoxData);
          suggestedTaggableProfileIds.add(currentTagSuggestionData);

        } catch (NullPointerException ex) {
          // The failure is soft-reported with the media fbid, and the loop goes on to the next box
          // instead of dropping the whole photo's results.
          errorReporter.softReport("ConsumptionDataAdapterImpl: getFaceboxMetadata failed",
              "A needed GraphQLFaceBox field is null for fbid=" + currentMediaFbid, ex);
        }
      }
    }
    return new Pair<List<FaceBox>, List<List<String>>>(faceBoxes, suggestedTaggableProfileIds);
  }

  /**
   * Builds Tag objects from tag edges, keeping only tags whose x or y coordinate is positive. The
   * tag id comes from the edge cursor when there is one, and otherwise from the node id, which is
   * -1 when the node has no id.
   */
  private static List<Tag> getTags(GraphQLPhotoTagsConnection tagsConnection) {
    List<Tag> tags = Lists.newArrayList();
    if (tagsConnection != null && tagsConnection.getEdges() != null) {
      for (GraphQLPhotoTagsEdge tagEdge : tagsConnection.getEdges()) {
        // Stays -1 when the node id is null; it becomes the tag id only if the cursor is also
        // null.
        long tagProfileId = -1;
        if (tagEdge.getNode().getId() != null) {
          tagProfileId = Long.parseLong(tagEdge.getNode().getId());
        }
        double tagXCoord = tagEdge.getTag().getLocation().getX();
        double tagYCoord = tagEdge.getTag().getLocation().getY();
        // For example, a tag at (0.3, 0) is kept, while one at (0, 0) is dropped.
        if (tagXCoord > 0f || tagYCoord > 0f) {
          String tagProfileName = tagEdge.getNode().getName();
          // The cursor takes priority: cursor "77" with node id "12" gives tagId 77, and a null
          // cursor gives 12.
          long tagId = tagEdge.getCursor() == null ? tagProfileId : Long.parseLong(tagEdge.getCursor());
          boolean canViewerRemoveTag = tagEdge.getTag().getCanViewerRemoveTag();
          // UNKNOWN remains when the object type is null or its type id matches none of the four
          // ids checked below.
          TaggingProfile.Type profileType = TaggingProfile.Type.UNKNOWN;
          GraphQLObjectType objectType = tagEdge.getNode().getObjectType();
          if (objectType != null) {
            // Map the GraphQL object type id to the tagging profile type.
            if (objectType.getTypeId() == 352) {
              profileType = TaggingProfile.Type.FAMILY_NONUSER_MEMBER;
            } else if (objectType.getTypeId() == 378) {
              profileType = TaggingProfile.Type.TEXT;
            } else if (objectType.getTypeId() == 1401) {
              profileType = TaggingProfile.Type.USER;
            } else if (objectType.getTypeId() == 801) {
              profileType = TaggingProfile.Type.PAGE;
            }
          }

          // Only the display name is filled in the Name; the tag point uses the raw coordinates
          // narrowed to float.
          Tag tag = new Tag(
              new TagPoint(new PointF((float)tagXCoord, (float)tagYCoord), null),
              new Name(null, null, tagProfileName),
              tagId,
              canViewerRemoveTag,
              profileType);
          tags.add(tag);
        }
      }
    }

    return tags;
  }

  /**
   * Requests metadata for one fbid and returns the operation future at once; the result is handled
   * later by the callback on the UI thread. When isSnowflakeMediaFetcherEnabled is true, every
   * call is also soft-reported.
   */
  @Deprecated
  @Override
  public RequestFuture<OperationResult> getMetadata(
      final long fbid,
      final PhotoFetchInfo photoFetchInfo) {
    if (isSnowflakeMediaFetcherEnabled) {
      errorReporter.softReport("ConsumptionDataAdapterImpl: getMetadata", "method is deprecated");
    }

    // The operation takes a list of fbids; here it always holds just the one requested fbid.
    ArrayList<Long> fetchByFbids = Lists.newArrayList(fbid);
    BlueServiceOperationFactory.OperationFuture opFuture =
        photosFuturesGeneratorProvider.get().fetchPhotosMetadata(fetchByFbids, photoFetchInfo);

    OperationResultFutureCallback callback = new OperationResultFutureCallback() {
      @Override
      protected void onSuccessfulResult(OperationResult result) {
        handleMetadataResult(result);
      }

      @Override
      protected void onServiceException(ServiceException ex) {
        // Service failures are only soft-reported, and the listener is not told.
        errorReporter.softReport("ConsumptionDataAdapterImpl: getMetadata failed",
            "Failed to fetch photos by fbid", ex);
      }

      // Returns silently when there is no result parcelable or no listener. Only a response with
      // exactly one photo goes further, so an empty or multi-photo response calls no listener
      // method.
      private void handleMetadataResult(OperationResult result) {
        FetchPhotosMetadataResult metadataResult =
            (FetchPhotosMetadataResult) result.getResultDataParcelable();

        if (metadataResult == null || listener == null) {
          return;
        }

        List<GraphQLPhoto> photos = metadataResult.getPhotos();
        if (photos.size() == 1) {
          GraphQLPhoto photo = photos.get(0);

          if (photo == null) {
            errorReporter.softReport("ConsumptionDataAdapterImpl: getMetadata failed",
                "Failed to fetch photo in getMetadata.");
          } else {
            // The lists built here are the same ones passed to fetchSuggestions, so whatever that
            // call does to them is seen by onMetadataLoaded.
            Pair<List<FaceBox>, List<List<String>>> faceBoxMetadata =
                getFaceBoxes(photo.getFaceBoxes(), fbid);
            List<Tag> tags = getTags(photo.getTags());

            List<FaceBox> faceBoxes = faceBoxMetadata.first;
            List<List<String>> suggestions = faceBoxMetadata.second;

            // If this fails, we're still left with valid face boxes and tags.
            try {
              fetchFaceboxSuggestions.fetchSuggestions(faceBoxes, suggestions);
            } catch (Exception ex) {
              errorReporter.softReport("ConsumptionDataAdapterImpl: " +
                              "fetchFaceboxSuggestions.getResponse failed",
                              "Threw exception while executing", ex);
            }

            // The listener is keyed by the id parsed from the returned photo, not by the requested
            // fbid. If that id does not parse as a long, the error is soft-reported and
            // onMetadataLoaded is not called.
            try {
              listener.onMetadataLoaded(
                  Long.parseLong(photo.getId()),
                  tags,
                  faceBoxes,
                  photo);
            } catch (NumberFormatException ex) {
              errorReporter.softReport("ConsumptionDataAdapterImpl: getMetadata failed",
                  "Threw NumberFormatException converting photo.id=<"
                  + photo.getId() + "> to long", ex);
            }
          }
        }
      }
    };

    // The callback is attached through androidThreadUtil so it runs on the UI thread; the same
    // future is returned to the caller.
    androidThreadUtil.addUiThreadCallback(opFuture, callback);
    return opFuture;
  }

  /**
   * fetchMedia and fetchMediaWithAttribution differ only in the FetchType they pass through to
   * fetchWithType: SIMPLE or SIMPLE_WITH_ATTRIBUTION.
   */
  @Override
  public RequestFuture<OperationResult> fetchMedia(
      long fbid, PhotoFetchInfo photoFetchInfo) {
    return fetchSimple(fbid, photoFetchInfo);
  }

  @Override
  public RequestFuture<OperationResult> fetchMediaWithAttribution(
      long fbid, PhotoFetchInfo photoFetchInfo) {
    return fetchSimpleWithAttribution(fbid, photoFetchInfo);
  }

  private GraphQLQueryFuture<OperationResult>
      fetchSimple(final long fbid, PhotoFetchInfo photoFetchInfo) {
    return fetchWithType(fbid, photoFetchInfo, FetchSingleMediaParams.FetchType.SIMPLE);
  }

  private GraphQLQueryFuture<OperationResult>
      fetchSimpleWithAttribution(final long fbid, PhotoFetchInfo photoFetchInfo) {
    return fetchWithType(fbid, photoFetchInfo,
        FetchSingleMediaParams.FetchType.SIMPLE_WITH_ATTRIBUTION);
  }

  /**
   * Loads the media by its fbid as a string, always with CHECK_SERVER_FOR_NEW_DATA, at the
   * priority from getRequestPriority and with the caller context when photoFetchInfo is given. The
   * callback runs on uiExecutor. On success it reports feedback for the requested fbid, while a
   * null media or null feedback goes to onFailure and is soft-reported.
   */
  private GraphQLQueryFuture<OperationResult> fetchWithType(
      final long fbid,
      PhotoFetchInfo photoFetchInfo,
      FetchSingleMediaParams.FetchType fetchType) {
    GraphQLQueryFuture<OperationResult> future = feedbackLoader.loadMedia(
        String.valueOf(fbid),
        DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA,
        fetchType,
        getRequestPriority(photoFetchInfo),
        photoFetchInfo != null ? photoFetchInfo.callerContext : null);

    Futures.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        handleMediaResult(result);
      }

      // The listener is checked when the result arrives, since clearListener may have run while
      // the load was in progress.
      private void handleMediaResult(OperationResult result) {
        if (listener == null) {
          return;
        }

        GraphQLResult<GraphQLMedia> resultMedia =
            (GraphQLResult<GraphQLMedia>) result.getResultDataObject();
        GraphQLMedia media = resultMedia.getData();

        // Calling onFailure directly sends these cases down the same soft-report path as a failed
        // future.
        if (media == null) {
          onFailure(new RuntimeException("No GraphQLMedia was fetched").fillInStackTrace());
          return;
        }

        GraphQLFeedback feedback = media.getFeedback();

        if (feedback == null) {
          onFailure(new RuntimeException("Empty feedback was fetched").fillInStackTrace());
          return;
        }

        if (media.getOwner() != null) {
          media.getOwner().getName();
        }
        if (media.getPrivacyScope() != null) {
          media.getPrivacyScope().getIconImage().getUriString();
        }

        // Unlike the event subscribers, this takes the like count from feedback.getLikeCount()
        // rather than from GraphQLHelper.getLikers, and it reports the requested fbid.
        listener.onFeedbackUpdated(
            fbid,
            feedback.getDoesViewerLike(),
            feedback.getLikeCount(),
            feedback.getCanViewerLike(),
            GraphQLHelper.getCommentCount(feedback),
            feedback.getCanViewerComment());
      }

      @Override
      public void onFailure(Throwable t) {
        errorReporter.softReport("ConsumptionDataAdapterImpl: fetchMedia failed",
            "Failed to fetch limited photo feedback", t);
      }
    }, uiExecutor);

    return future;
  }

  /**
   * Uses the fetch source's recommended priority when there is one; a null photoFetchInfo or a
   * null fetchSource gives CAN_WAIT.
   */
  private static RequestPriority getRequestPriority(PhotoFetchInfo photoFetchInfo) {
    if (photoFetchInfo != null && photoFetchInfo.fetchSource != null) {
      return photoFetchInfo.fetchSource.getFeedbackRecommendedRequestPriority();
    } else {
      return RequestPriority.CAN_WAIT;
    }
  }

  /**
   * Serves both as the monitor for scoped creation and as the key for storing the instance in each
   * Context's PropertyBag. It is volatile so the unsynchronized null check in getScopedInstance
   * sees it once it is assigned.
   */
  private static volatile Object scopeLock;
  /**
   * Used only for Contexts that have no PropertyBag; all such Contexts share this one instance.
   */
  private static ConsumptionDataAdapterImpl fallbackInstance;
  /**
   * Resolves each constructor dependency from the given injector; getScopedInstance passes the
   * injector that is current inside the entered context scope.
   */
  private static ConsumptionDataAdapterImpl createInstance(InjectorLike injector) {
    return new ConsumptionDataAdapterImpl(
        (FlyoutEventBus) FlyoutEventBus.getInstance(injector),
        (InteractionLogger) InteractionLogger.getInstance(injector),
        (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        PhotosFuturesGenerator.getProvider(injector),
        (UFIFuturesGenerator) UFIFuturesGenerator.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        TriState_IsSnowflakeMediaFetcherEnabledGatekeeperAutoProvider.getProvider(injector),
        (FetchFaceboxSuggestions) FetchFaceboxSuggestions.getInstance(injector),
        (FeedbackLoader) FeedbackLoader.getInstance(injector));
  }
  /**
   * Returns the instance stored for the caller's Context and creates it on first request. The lock
   * is created once with double-checked locking; then the scope set is entered, a Context is
   * required, and the lookup or creation happens under scopeLock.
   */
  public static ConsumptionDataAdapterImpl getScopedInstance(InjectorLike injector) {
    if (scopeLock == null) {
      // The lock itself is null-initialized for cheap checking for the
      // first initialization.
      synchronized (ConsumptionDataAdapterImpl.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }

    Object instance = null;
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scopes are saved and restored in the finally block, even when provisioning
    // throws.
    byte oldScopes = scopeSet.enterScope((byte) 8);
    try {
      Context appContext = injector.getInjector().getScopeAwareInjector().getContext();
      if (appContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      // The ContextScope is fetched before locking, but it is entered only around createInstance
      // and is always exited in the inner finally.
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag contextPropertyBag = ContextScope.getPropertyBag(appContext);
      // We can't synchronize on the instance, since it may vary by Context
      synchronized (scopeLock) {
        if (contextPropertyBag != null) {
          Object tempInstance = contextPropertyBag.getProperty(scopeLock);
          instance = tempInstance != null ? (ConsumptionDataAdapterImpl) tempInstance : null;
        } else {
          instance = fallbackInstance;
        }
        // Check and creation share one lock, so two threads asking for the same Context get the
        // same instance; the new instance is stored in the PropertyBag, or in fallbackInstance
        // when there is none.
        if (instance == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(appContext, injectorThreadStack);
          try {
            instance = (ConsumptionDataAdapterImpl) createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextPropertyBag != null) {
            contextPropertyBag.setProperty(scopeLock, instance);
          } else {
            fallbackInstance = (ConsumptionDataAdapterImpl) instance;
          }
        }
      }
      return (ConsumptionDataAdapterImpl) instance;
    } finally {
      scopeSet.exitScope(oldScopes);
    }
  }

  /**
   * Returns a Provider that holds the given injector, for injection points that ask for
   * Provider<ConsumptionDataAdapterImpl>.
   */
  public static Provider<ConsumptionDataAdapterImpl> getProvider(InjectorLike injector) {
    return new Provider_ConsumptionDataAdapterImpl__com_facebook_photos_consumptiongallery_ConsumptionDataAdapterImpl__INJECTED_BY_TemplateInjector(injector);
  }
}
