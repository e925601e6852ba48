package com.facebook.ufiservices.flyout;

import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.ui.UfiSupportedAttachmentStyle;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;

/**
 * The arguments follow injectDependencies' parameter order. The attachment style is the one
 * qualified by UfiSupportedAttachmentStyle. Having no state, all instances compare equal.
 */
public final class EditCommentFragmentAutoProvider extends AbstractComponentProvider<EditCommentFragment> {
  @Override
  public void injectComponent(EditCommentFragment instance) {
    instance.injectDependencies((AnalyticsLogger) getInstance(AnalyticsLogger.class), (AttachmentStyleUtil) getInstanceWithAnnotation(AttachmentStyleUtil.class, UfiSupportedAttachmentStyle.class), (CommentTaggingDataSource) getInstance(CommentTaggingDataSource.class), (CommonEventsBuilder) getInstance(CommonEventsBuilder.class), (ErrorDialogBuilder) getInstance(ErrorDialogBuilder.class), (ErrorMessageGenerator) getInstance(ErrorMessageGenerator.class), (FeedbackLoader) getInstance(FeedbackLoader.class), (FeedbackMutator) getInstance(FeedbackMutator.class), (FlyoutEventBus) getInstance(FlyoutEventBus.class), (FlyoutUtil) getInstance(FlyoutUtil.class), (TasksManager) getInstance(TasksManager.class), (Toaster) getInstance(Toaster.class), (UFIFuturesGenerator) getInstance(UFIFuturesGenerator.class));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EditCommentFragmentAutoProvider;
  }
}
