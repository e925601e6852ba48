/*
 * An assisted factory for CallToActionAttachmentBinder. Each call takes the attachment, legacy
 * util and direct install helper from the caller. It resolves the experiment controller and the
 * CTA experiment using this provider as the injector. Every call returns a new binder.
 */
package com.facebook.feed.rows.sections.attachments.calltoaction;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.directinstall.util.DirectInstallButtonHelper;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.video.abtest.VideoDirectResponseCTAButtonExperiment;

public class CallToActionAttachmentBinderProvider
    extends AbstractAssistedProvider<CallToActionAttachmentBinder> {
  public final CallToActionAttachmentBinder createBinder(
      GraphQLStoryAttachment attachment,
      LegacyAngoraAttachmentUtil angoraAttachmentUtil,
      DirectInstallButtonHelper directInstallHelper) {
        // A new binder is built on every call, because each one holds state for a single
        // attachment.
        return new CallToActionAttachmentBinder(attachment,
            angoraAttachmentUtil,
            directInstallHelper,
            QuickExperimentControllerImpl.getInstance(this),
            VideoDirectResponseCTAButtonExperiment.getInstance(this));
  }
}
