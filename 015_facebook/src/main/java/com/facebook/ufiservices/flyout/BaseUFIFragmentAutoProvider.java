/*
 * Injects the dependencies of a BaseUFIFragment by resolving each one from the injector and
 * passing them all in a single injectDependencies call. Most values are resolved on the spot,
 * while the sticker-commenting flag comes as a provider and the sticker cache through getLazy.
 * Qualified values, such as the tablet flag, the attachment style and the background executor, are
 * looked up by type together with their annotation, so an unqualified instance of the same type is
 * not used. The provider holds no state of its own, and equality depends only on the class.
 */
package com.facebook.ufiservices.flyout;

import android.app.KeyguardManager;
import android.view.inputmethod.InputMethodManager;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.PrefetchAnalyticsProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.ui.keyboard.CustomKeyboardHelper;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sounds.fb4a.qe.SoundsQuickExperimentController;
import com.facebook.stickers.abtest.IsStickerCommentingEnabled;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.data.StickersDatabaseSupplier;
import com.facebook.tablet.IsTablet;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.cache.PendingCommentInputCache;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.live.LiveComments;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ufiservices.ui.UfiSupportedAttachmentStyle;
import com.facebook.ufiservices.util.CommentClickActionDialogHelper;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.ufiservices.util.UfiIntentBuilder;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import java.util.concurrent.ExecutorService;

public final class BaseUFIFragmentAutoProvider extends AbstractComponentProvider<BaseUFIFragment> {
  /**
   * Every value is looked up each time a fragment is injected, so two fragments injected in turn
   * each trigger a full set of lookups. Both a Clock and a MonotonicClock are passed, and they are
   * separate parameters that must not be swapped.
   */
  @Override
  public void injectComponent(BaseUFIFragment instance) {
    // The arguments must follow injectDependencies' parameter order exactly. The casts are only
    // checked at runtime, so a swapped pair of same-typed values would not fail to compile. The
    // sticker gate is passed as a provider, so it is read when the fragment asks for it; the
    // tablet flag, the attachment style and the background executor are qualified by annotation.
    instance.injectDependencies(getProviderWithAnnotation(Boolean.class, IsStickerCommentingEnabled.class), getInstanceWithAnnotation(Boolean.class, IsTablet.class), getInstanceWithAnnotation(AttachmentStyleUtil.class, UfiSupportedAttachmentStyle.class), getInstance(AnalyticsLogger.class), getInstance(BlueServiceOperationFactory.class), getInstance(Clock.class), getInstance(CommentClickActionDialogHelper.class), getInstance(CommentTaggingDataSource.class), getInstance(CommonEventsBuilder.class), getInstance(CustomKeyboardHelper.class), getInstance(ErrorDialogBuilder.class), getInstance(ErrorMessageGenerator.class), getInstance(FbErrorReporter.class), getInstance(FbNetworkManager.class), getInstance(FeedbackGraphQLGenerator.class), getInstance(FeedbackLoader.class), getInstance(FeedbackMutator.class), getInstance(FeedbackPrefetchQuickExperiment.class), getInstance(FlyoutAdapterFactory.class), getInstance(FlyoutEventBus.class), getInstance(FlyoutUtil.class), getInstance(GraphQLActorCache.class), getInstance(InputMethodManager.class), getInstance(InteractionLogger.class), getInstance(KeyguardManager.class), getLazy(StickerCache.class), getInstance(LiveComments.class), getInstance(MonotonicClock.class), getInstance(SequenceLogger.class), getInstance(OptimisticCommentFactory.class), getInstance(PendingCommentInputCache.class), getInstance(PendingFeedbackCache.class), getInstance(PrefetchAnalyticsProvider.class), getInstance(QuickExperimentController.class), getInstance(SoundsQuickExperimentController.class), getInstance(StickersDatabaseSupplier.class), getInstance(TasksManager.class), getInstance(Toaster.class), getInstance(TipSeenTracker.class), getInstance(UFIFuturesGenerator.class), getInstance(UfiFlyoutQuickExperimentController.class), getInstance(UfiIntentBuilder.class), getInstance(UfiPerfUtil.class), getInstance(FbUriIntentHandler.class), getInstanceWithAnnotation(ExecutorService.class, BackgroundExecutorService.class));
  }

  /**
   * Equality is by type alone, so any two instances of this provider compare equal regardless of
   * the injector they were created from.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof BaseUFIFragmentAutoProvider;
  }
}
