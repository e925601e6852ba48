/*
 * Gives the consumption gallery one place to show, query and dismiss the UFI flyout and to toggle
 * likes on a Feedback. setListener registers two flyout event subscribers on the event bus and
 * stores the listener they report to. detachListener unregisters both and clears the listener, so
 * the two calls go in pairs. setFeedbackLiked updates the Feedback and the photo cache, notifies
 * the listener, sends the like through one of two generators and logs the action. Every flyout
 * query goes through findFlyout, which looks up a tagged fragment in the context's fragment
 * manager.
 */
package com.facebook.photos.consumptiongallery;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.analytics.PhotosAnalyticsEntities$Actions;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.FlyoutAnimationHandler;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ui.flyout.FlyoutHelper;
import com.facebook.ui.flyout.IFlyoutInterface;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Provides common way to handle UFI on consumption gallery pages
 */
public class ConsumptionUfiController {
  private final Context context;
  /**
   * Package-private so both event subscribers can read and update cached photos.
   */
  final ConsumptionPhotoCache photoCache;
  private final FlyoutEventBus flyoutEventBus;
  private final InteractionLogger interactionLogger;
  private final AndroidThreadUtil threadUtil;
  private final UFIFuturesGenerator futuresGenerator;
  private final FeedbackGraphQLGenerator feedbackGenerator;
  private final FlyoutHelper flyoutHelper;
  final FbErrorReporter errorReporter;

  private final ConsumptionUfiController$SetUpFlyoutEventSubscriber setUpFlyoutEventSubscriber;
  private final ConsumptionUfiController$LikeActionResultEventSubscriber likeActionResultEventSubscriber;
  private final IFlyoutAnimationHandler animationHandler;
  /**
   * Package-private and read by both subscribers. It is null until setListener and after
   * detachListener, and every use checks it for null first.
   */
  ConsumptionUfiController$ConsumptionUfiControllerListener listener;

  /**
   * Builds an instance by fetching each constructor dependency from the injector.
   */
  public static ConsumptionUfiController create(InjectorLike injector) {
    return fromInjector(injector);
  }

  private static ConsumptionUfiController fromInjector(InjectorLike injector) {
    return new ConsumptionUfiController(
        injector.getInstance(Context.class),
        ConsumptionPhotoCache.getInstance(injector),
        FlyoutEventBus.getInstance(injector),
        InteractionLogger.getInstance(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        UFIFuturesGenerator.getInstance(injector),
        FeedbackGraphQLGenerator.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        (IFlyoutAnimationHandler) FlyoutAnimationHandler.getInstance(injector),
        FlyoutHelper.getInstance(injector));
  }

  @Inject
  public ConsumptionUfiController(
      Context context,
      ConsumptionPhotoCache photoCache,
      FlyoutEventBus flyoutEventBus,
      InteractionLogger interactionLogger,
      AndroidThreadUtil threadUtil,
      UFIFuturesGenerator futuresGenerator,
      FeedbackGraphQLGenerator feedbackGenerator,
      FbErrorReporter errorReporter,
      IFlyoutAnimationHandler animationHandler,
      FlyoutHelper flyoutHelper) {
    this.context = context;
    this.photoCache = photoCache;
    this.flyoutEventBus = flyoutEventBus;
    this.interactionLogger = interactionLogger;
    this.threadUtil = threadUtil;
    this.futuresGenerator = futuresGenerator;
    this.feedbackGenerator = feedbackGenerator;
    this.errorReporter = errorReporter;
    this.animationHandler = animationHandler;
    this.flyoutHelper = flyoutHelper;
    // Each subscriber is created once here and holds this controller, so register and unregister
    // always act on the same two objects.
    this.setUpFlyoutEventSubscriber = new ConsumptionUfiController$SetUpFlyoutEventSubscriber(this);
    this.likeActionResultEventSubscriber = new ConsumptionUfiController$LikeActionResultEventSubscriber(this);
  }
  public void setListener(ConsumptionUfiController$ConsumptionUfiControllerListener listener) {
    // Registering comes before the listener is stored. Any event arriving in between finds a null
    // listener and is ignored.
    flyoutEventBus.register(setUpFlyoutEventSubscriber);
    flyoutEventBus.register(likeActionResultEventSubscriber);
    this.listener = listener;
  }

  public void detachListener() {
    flyoutEventBus.unregister(setUpFlyoutEventSubscriber);
    flyoutEventBus.unregister(likeActionResultEventSubscriber);
    this.listener = null;
  }

  /**
   * Opens the feedback flyout for an existing GraphQL feedback, always tagged as the native news
   * feed module.
   */
  public void showFlyoutForFeedback(GraphQLFeedback feedback) {
    animationHandler.showFeedbackFlyout(context, feedback, null, null, false, false,
        AnalyticsTag.MODULE_NATIVE_NEWSFEED);
  }

  public void showFlyoutForId(long objectId, AnalyticsTag analyticsTag) {
    // The photo flyout is found by the id as a decimal string, so 123 is passed as "123".
    animationHandler.showPhotoFlyout(context, Long.toString(objectId), null, analyticsTag);
  }

  public boolean hasFlyout() {
    return findFlyout() != null;
  }

  public boolean isFlyoutVisible() {
    IFlyoutInterface flyout = findFlyout();
    // Returns false both when no flyout fragment is found and when one is found but not visible.
    return flyout != null ? flyout.isFlyoutVisible() : false;
  }

  /**
   * Lets the flyout's comment screen take the back press first (it closes its sticker pane).
   * False when no flyout is up or it did not consume the press.
   */
  public boolean onBackPressed() {
    IFlyoutInterface flyout = findFlyout();
    // Only a UFIPopoverFragment gives access to a content fragment; any other flyout type returns
    // false.
    if (flyout instanceof com.facebook.ufiservices.flyout.UFIPopoverFragment) {
      com.facebook.ufiservices.flyout.UFIContentFragment content =
          ((com.facebook.ufiservices.flyout.UFIPopoverFragment) flyout).getContentFragment();
      return content instanceof com.facebook.ufiservices.flyout.BaseUFIFragment
          && ((com.facebook.ufiservices.flyout.BaseUFIFragment) content).onBackPressed();
    }
    return false;
  }

  public void hideFlyout() {
    IFlyoutInterface flyout = findFlyout();
    if (flyout != null) {
      flyout.dismiss();
    }
  }

  /**
   * Does nothing when liked already matches the feedback's state, so a repeated call sends no
   * request and logs nothing. Otherwise the count moves by one: liking at 4 gives 5, and unliking
   * at 4 gives 3.
   */
  public void setFeedbackLiked(final Feedback feedback, boolean liked, ArrayNode impressions,
      AnalyticsTag analyticsTag) {
    if (feedback.isLiked() != liked) {
      feedback.setLiked(liked);
      feedback.setLikeCount(liked ? feedback.getLikeCount() + 1 : feedback.getLikeCount() - 1);

      // Only photo feedback is mirrored into the photo cache. The photo's liked flag holds the
      // liked state, matching how Feedback(ConsumptionPhoto) reads it back.
      if (feedback.getObjectType() == Feedback$ObjectType.PHOTO) {
        // For photo feedback the object id is the photo id, which is also the cache key.
        ConsumptionPhoto photo = photoCache.getPhoto(feedback.getObjectId());
        if (photo != null) {
          photo.setLiked(feedback.isLiked());
          photo.setLikeCount(feedback.getLikeCount());
        }
      }

      // The listener sees the new state before the request is sent. A failure below is only
      // reported, and the local state is not restored.
      if (listener != null) {
        listener.onFeedbackUpdated(feedback);
      }

      GraphQLFeedback graphQLFeedback = feedback.getGraphQLFeedback();
      final String feedbackKey;
      final ListenableFuture future;
      // Feedback built from GraphQL is sent through the feedback generator with the whole object.
      // Photo feedback has no GraphQL object, so it is sent by object id through the UFI futures
      // generator.
      if (graphQLFeedback != null) {
        feedbackKey = graphQLFeedback.getFeedbackKey();

        FeedbackLoggingParams feedbackLoggingParams =
            new FeedbackLoggingParams(impressions, null, analyticsTag);

        future = feedbackGenerator.togglePostLike(TogglePostLikeParams.newBuilder()
            .setFeedback(graphQLFeedback)
            .setFeedbackLoggingParams(feedbackLoggingParams)
            .setLiked(liked)
            .build());
      } else {
        // The object id as a string is also the key logged below.
        feedbackKey = Long.toString(feedback.getObjectId());

        FeedbackLoggingParams feedbackLoggingParams =
            new FeedbackLoggingParams(impressions, null, analyticsTag);

        future = futuresGenerator.togglePostLike(feedbackKey, null, feedbackLoggingParams, liked, null);
      }
      // The callback runs on the UI thread. Success does nothing further, and a service exception
      // is only soft-reported.
      threadUtil.addUiThreadCallback(future, new OperationResultFutureCallback() {
        @Override
        protected void onSuccessfulResult(OperationResult result) {
          onOperationResult(result);
        }

        protected void onOperationResult(OperationResult result) {
        }

        @Override
        protected void onServiceException(ServiceException serviceException) {
          errorReporter.softReport(
              "SnowflakeUfiController",
              "Failed to set like ",
              serviceException);
        }
      });

      // Logging happens once the request is queued, not on success, so failed toggles are logged
      // too.
      interactionLogger.logEvent(new HoneyClientEvent(
          liked ? PhotosAnalyticsEntities$Actions.LIKE : PhotosAnalyticsEntities$Actions.UNLIKE)
          .setObjectId(feedbackKey)
          .setObjectType("fbobj"));
    }
  }

  /**
   * Returns null unless the fragment found under the chromeless content tag is non-null, added
   * and implements IFlyoutInterface.
   */
  private IFlyoutInterface findFlyout() {
    // The context must implement FragmentManagerHost, or this cast throws ClassCastException.
    Fragment underlyingFragment = flyoutHelper
        .getFragmentManager((FragmentManagerHost) context)
        .findFragmentByTag("chromeless:content:fragment:tag");
    if (underlyingFragment != null
        && underlyingFragment.isAdded()
        && underlyingFragment instanceof IFlyoutInterface) {
      return (IFlyoutInterface) underlyingFragment;
    }
    return null;
  }
}
