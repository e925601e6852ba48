package com.facebook.ufiservices.flyout;

import android.app.KeyguardManager;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.AnalyticsTextWatcher;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.offlinemode.qe.OfflineModeQuickExperiment;
import com.facebook.tablet.IsTablet;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.text.CustomFontUtil;
import com.facebook.ufiperf.analytics.FeedbackPrefetchAnalytics;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.cache.PendingCommentInputCache;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.gating.IsPhotoCommentEnabled;
import com.facebook.ufiservices.gating.NewCommentEditGateKeeper;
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

/**
 * Resolves every dependency from the injector and passes them in one call.
 */
public final class BaseUFIFragmentAutoProvider extends AbstractComponentProvider<BaseUFIFragment> {
  @Override
  public void injectComponent(BaseUFIFragment instance) {
    // The arguments must follow injectDependencies' parameter order exactly. The casts are only
    // checked at runtime, so a swapped pair of same-typed values would not fail to compile. The
    // tablet flag, the photo-comment TriState and the attachment style are qualified by
    // annotation. The comment-edit gate is passed as a provider rather than a resolved value, so
    // it is read when the fragment asks for it, not here.
    instance.injectDependencies((FlyoutEventBus) getInstance(FlyoutEventBus.class), (MonotonicClock) getInstance(MonotonicClock.class), (Clock) getInstance(Clock.class), (BlueServiceOperationFactory) getInstance(BlueServiceOperationFactory.class), (GraphQLActorCache) getInstance(GraphQLActorCache.class), (CommonEventsBuilder) getInstance(CommonEventsBuilder.class), (AnalyticsLogger) getInstance(AnalyticsLogger.class), (PendingFeedbackCache) getInstance(PendingFeedbackCache.class), (FeedbackMutator) getInstance(FeedbackMutator.class), (FbErrorReporter) getInstance(FbErrorReporter.class), (PendingCommentInputCache) getInstance(PendingCommentInputCache.class), (UFIFuturesGenerator) getInstance(UFIFuturesGenerator.class), (ErrorDialogBuilder) getInstance(ErrorDialogBuilder.class), (ErrorMessageGenerator) getInstance(ErrorMessageGenerator.class), (CustomFontUtil) getInstance(CustomFontUtil.class), (CommentClickActionDialogHelper) getInstance(CommentClickActionDialogHelper.class), (KeyguardManager) getInstance(KeyguardManager.class), (UfiPerfUtil) getInstance(UfiPerfUtil.class), (FlyoutUtil) getInstance(FlyoutUtil.class), (CommentTaggingDataSource) getInstance(CommentTaggingDataSource.class), (Toaster) getInstance(Toaster.class), (FbNetworkManager) getInstance(FbNetworkManager.class), (LiveComments) getInstance(LiveComments.class), (InteractionLogger) getInstance(InteractionLogger.class), (Boolean) getInstanceWithAnnotation(Boolean.class, IsTablet.class), getProviderWithAnnotation(TriState.class, NewCommentEditGateKeeper.class), (AttachmentStyleUtil) getInstanceWithAnnotation(AttachmentStyleUtil.class, UfiSupportedAttachmentStyle.class), (OptimisticCommentFactory) getInstance(OptimisticCommentFactory.class), (TriState) getInstanceWithAnnotation(TriState.class, IsPhotoCommentEnabled.class), (UfiIntentBuilder) getInstance(UfiIntentBuilder.class), (FeedbackLoader) getInstance(FeedbackLoader.class), (TasksManager) getInstance(TasksManager.class), (AnalyticsTextWatcher) getInstance(AnalyticsTextWatcher.class), (FlyoutAdapterFactory) getInstance(FlyoutAdapterFactory.class), (FeedbackPrefetchAnalytics) getInstance(FeedbackPrefetchAnalytics.class), (UfiFlyoutQuickExperimentController) getInstance(UfiFlyoutQuickExperimentController.class), (FeedbackPrefetchQuickExperiment) getInstance(FeedbackPrefetchQuickExperiment.class), (QuickExperimentController) getInstance(QuickExperimentController.class), (OfflineModeQuickExperiment) getInstance(OfflineModeQuickExperiment.class));
  }

  /**
   * The provider has no state, so every instance of this class is equal.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof BaseUFIFragmentAutoProvider;
  }
}
