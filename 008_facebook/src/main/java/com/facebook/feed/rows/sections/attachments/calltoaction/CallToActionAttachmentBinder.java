/*
 * Binds a call-to-action attachment view. prepare copies star rating data, title text, context
 * text and the button state from the attachment into fields, and bind pushes those fields into a
 * CallToActionAttachmentView. For direct install, the helper supplies the button label and the
 * in-progress flag. For link CTAs, an action link's title is the label, and for video direct
 * response the experiment config can hide the button. prepare must run before bind.
 */
package com.facebook.feed.rows.sections.attachments.calltoaction;

import android.text.Spannable;
import android.view.View;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.directinstall.util.DirectInstallButtonHelper;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.attachments.calltoaction.ui.CallToActionAttachmentView;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.Assisted;
import com.facebook.video.abtest.VideoDirectResponseCTAButtonExperiment;

import javax.inject.Inject;

/**
 * Binder that stores the model data in the view state and binds the model to the view.
 */
public class CallToActionAttachmentBinder extends BaseBinder {

  // bound model
  private final GraphQLStoryAttachment attachment;

  private boolean showStarRating;
  private int starRatingScale;
  private float starRatingValue;
  private Spannable titleText;
  private Spannable contextText;
  private boolean isDirectInstall;

  // used to determine the state of the call to action button
  private String buttonTitle;
  private LegacyAngoraAttachmentUtil angoraAttachmentUtil;
  private DirectInstallButtonHelper directInstallHelper;
  private final QuickExperimentController experimentController;
  private final VideoDirectResponseCTAButtonExperiment ctaButtonExperiment;
  /**
   * Set only for a video direct response link CTA whose experiment config has showButton false.
   */
  private boolean hideCta;

  /**
   * The view must be a CallToActionAttachmentView; any other view fails the cast with a
   * ClassCastException.
   */
  @Override
  public final void bind(View view) {
    bindView((CallToActionAttachmentView) view);
  }

  @Inject
  public CallToActionAttachmentBinder(
      @Assisted GraphQLStoryAttachment attachment,
      @Assisted LegacyAngoraAttachmentUtil angoraAttachmentUtil,
      @Assisted DirectInstallButtonHelper directInstallHelper,
      QuickExperimentController experimentController,
      VideoDirectResponseCTAButtonExperiment ctaButtonExperiment) {
    this.attachment = attachment;
    this.angoraAttachmentUtil = angoraAttachmentUtil;
    this.directInstallHelper = directInstallHelper;
    this.experimentController = experimentController;
    this.ctaButtonExperiment = ctaButtonExperiment;
  }
  
  @Override
  public final void prepare(BinderContext binderContext) {
    showStarRating = attachment.hasStarRating();
    starRatingScale = attachment.getStarRatingScale();
    starRatingValue = attachment.getStarRatingValue();
    // Both flags are reset on every prepare, so a value from an earlier prepare does not carry
    // over.
    isDirectInstall = false;
    hideCta = false;
    
    // Direct install is checked before link CTA. An attachment that is neither leaves buttonTitle
    // untouched by this call.
    if (CallToActionUtil.isDirectInstall(attachment)) {
      buttonTitle = directInstallHelper.getButtonText(attachment);
      isDirectInstall = directInstallHelper.isInstallInProgress(attachment);
    } else if (CallToActionUtil.isLinkCallToAction(attachment)) {
      // Uses the title of the first action link of the given type as the button label.
      buttonTitle = attachment.getFirstActionLinkOfType(new Integer[]{648}).getTitle();
      if (CallToActionUtil.isVideoDirectResponse(attachment)) {
        VideoDirectResponseCTAButtonExperiment.Config config =
            (VideoDirectResponseCTAButtonExperiment.Config) experimentController.getConfig(ctaButtonExperiment);
        // Exposure is logged every time a video direct response link CTA is prepared, whether or
        // not the button ends up shown.
        experimentController.logExposure(ctaButtonExperiment);
        if (!config.showButton) {
          hideCta = true;
        }
      }
    }

    titleText = angoraAttachmentUtil.buildTitle(attachment);
    contextText = angoraAttachmentUtil.buildContextText(attachment);
  }

  private void bindView(CallToActionAttachmentView view) {
    view.setTitle(titleText);
    view.setContextText(contextText);
    view.setStarRating(showStarRating, starRatingScale, starRatingValue);
    view.setDirectInstallState(isDirectInstall);
    // A hidden button never receives a title, so buttonTitle matters only when hideCta is false.
    if (hideCta) {
      view.hideCallToActionButton();
    } else {
      view.setCallToActionButtonTitle(buttonTitle);
    }
  }
}
