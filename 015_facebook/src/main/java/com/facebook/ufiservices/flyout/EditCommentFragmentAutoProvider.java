/*
 * Injects the logging, tagging, feedback loading and mutation, error dialog, task and toast
 * dependencies of an EditCommentFragment through a single injectDependencies call. The attachment
 * style is the only value looked up with a qualifier annotation, and every instance of this
 * provider compares equal to any other.
 */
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

public final class EditCommentFragmentAutoProvider extends AbstractComponentProvider<EditCommentFragment> {
  @Override
  public void injectComponent(EditCommentFragment instance) {
    // The arguments must follow injectDependencies' parameter order, since the call is positional.
    instance.injectDependencies(getInstance(AnalyticsLogger.class), getInstanceWithAnnotation(AttachmentStyleUtil.class, UfiSupportedAttachmentStyle.class), getInstance(CommentTaggingDataSource.class), getInstance(CommonEventsBuilder.class), getInstance(ErrorDialogBuilder.class), getInstance(ErrorMessageGenerator.class), getInstance(FeedbackLoader.class), getInstance(FeedbackMutator.class), getInstance(FlyoutEventBus.class), getInstance(FlyoutUtil.class), getInstance(TasksManager.class), getInstance(Toaster.class), getInstance(UFIFuturesGenerator.class));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EditCommentFragmentAutoProvider;
  }
}
