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

/**
 * Resolves every dependency from the injector and passes them in one call.
 */
public final class BaseUFIFragmentAutoProvider extends AbstractComponentProvider<BaseUFIFragment> {
  @Override
  public void injectComponent(BaseUFIFragment instance) {
    // The arguments must follow injectDependencies' parameter order exactly. The casts are only
    // checked at runtime, so a swapped pair of same-typed values would not fail to compile. The
    // sticker gate is passed as a provider, so it is read when the fragment asks for it; the
    // tablet flag, the attachment style and the background executor are qualified by annotation.
    instance.injectDependencies(getProviderWithAnnotation(Boolean.class, IsStickerCommentingEnabled.class), (Boolean) getInstanceWithAnnotation(Boolean.class, IsTablet.class), (AttachmentStyleUtil) getInstanceWithAnnotation(AttachmentStyleUtil.class, UfiSupportedAttachmentStyle.class), (AnalyticsLogger) getInstance(AnalyticsLogger.class), (BlueServiceOperationFactory) getInstance(BlueServiceOperationFactory.class), (Clock) getInstance(Clock.class), (CommentClickActionDialogHelper) getInstance(CommentClickActionDialogHelper.class), (CommentTaggingDataSource) getInstance(CommentTaggingDataSource.class), (CommonEventsBuilder) getInstance(CommonEventsBuilder.class), (CustomKeyboardHelper) getInstance(CustomKeyboardHelper.class), (ErrorDialogBuilder) getInstance(ErrorDialogBuilder.class), (ErrorMessageGenerator) getInstance(ErrorMessageGenerator.class), (FbErrorReporter) getInstance(FbErrorReporter.class), (FbNetworkManager) getInstance(FbNetworkManager.class), (FeedbackGraphQLGenerator) getInstance(FeedbackGraphQLGenerator.class), (FeedbackLoader) getInstance(FeedbackLoader.class), (FeedbackMutator) getInstance(FeedbackMutator.class), (FeedbackPrefetchQuickExperiment) getInstance(FeedbackPrefetchQuickExperiment.class), (FlyoutAdapterFactory) getInstance(FlyoutAdapterFactory.class), (FlyoutEventBus) getInstance(FlyoutEventBus.class), (FlyoutUtil) getInstance(FlyoutUtil.class), (GraphQLActorCache) getInstance(GraphQLActorCache.class), (InputMethodManager) getInstance(InputMethodManager.class), (InteractionLogger) getInstance(InteractionLogger.class), (KeyguardManager) getInstance(KeyguardManager.class), getLazy(StickerCache.class), (LiveComments) getInstance(LiveComments.class), (MonotonicClock) getInstance(MonotonicClock.class), (SequenceLogger) getInstance(SequenceLogger.class), (OptimisticCommentFactory) getInstance(OptimisticCommentFactory.class), (PendingCommentInputCache) getInstance(PendingCommentInputCache.class), (PendingFeedbackCache) getInstance(PendingFeedbackCache.class), (PrefetchAnalyticsProvider) getInstance(PrefetchAnalyticsProvider.class), (QuickExperimentController) getInstance(QuickExperimentController.class), (SoundsQuickExperimentController) getInstance(SoundsQuickExperimentController.class), (StickersDatabaseSupplier) getInstance(StickersDatabaseSupplier.class), (TasksManager) getInstance(TasksManager.class), (Toaster) getInstance(Toaster.class), (TipSeenTracker) getInstance(TipSeenTracker.class), (UFIFuturesGenerator) getInstance(UFIFuturesGenerator.class), (UfiFlyoutQuickExperimentController) getInstance(UfiFlyoutQuickExperimentController.class), (UfiIntentBuilder) getInstance(UfiIntentBuilder.class), (UfiPerfUtil) getInstance(UfiPerfUtil.class), (FbUriIntentHandler) getInstance(FbUriIntentHandler.class), (ExecutorService) getInstanceWithAnnotation(ExecutorService.class, BackgroundExecutorService.class));
  }

  /**
   * The provider has no state, so every instance of this class is equal.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof BaseUFIFragmentAutoProvider;
  }
}
