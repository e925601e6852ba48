/*
 * Supplies the feed row part for call-to-action link attachments. isNeeded requires a call to
 * action, and for video direct response it also requires the experiment's enabled flag, logging
 * exposure. getBinder composes five binders: the text and button binder, two click binders, a
 * bottom-attachment background binder for the parent story, and the clear binder. getInstance
 * keeps one instance per context's property bag, or one static instance when the bag is null.
 */
package com.facebook.feed.rows.sections.attachments.calltoaction;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.directinstall.util.DirectInstallButtonHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.links.AttachmentCallToActionButtonLinkBinderFactory;
import com.facebook.feed.rows.links.DefaultLinkedViewAdapter;
import com.facebook.feed.rows.links.LinkedViewAdapter;
import com.facebook.feed.rows.links.LinkedViewAdapter.PositionType;
import com.facebook.feed.rows.sections.attachments.AngoraAttachmentUtil;
import com.facebook.feed.rows.sections.attachments.calltoaction.ui.CallToActionAttachmentView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.video.abtest.VideoDirectResponseCTAButtonExperiment;

import javax.inject.Inject;

/**
 * ## Call to Action ##
 * This renders the "call to action" Link Attachment.
 */
@ContextScoped
public class CallToActionAttachmentPartDefinition
    implements SinglePartDefinition<GraphQLStoryAttachment, CallToActionAttachmentView> {

  private final LegacyAngoraAttachmentUtil legacyAttachmentUtil;
  private final AngoraAttachmentUtil attachmentUtil;
  private final BackgroundStyler backgroundStyler;
  private final AttachmentCallToActionButtonLinkBinderFactory buttonLinkBinderFactory;
  private final DefaultLinkedViewAdapter linkedViewAdapter;
  /**
   * This adapter is built in the constructor rather than injected, and it targets only the CTA
   * button.
   */
  private final CallToActionAttachmentLinkedViewAdapter callToActionLinkedViewAdapter;
  private final DirectInstallButtonHelper directInstallHelper;
  private final CallToActionAttachmentBinderProvider binderProvider;
  private final QuickExperimentController experimentController;
  private final VideoDirectResponseCTAButtonExperiment ctaButtonExperiment;

  @Inject
  public CallToActionAttachmentPartDefinition(
      LegacyAngoraAttachmentUtil legacyAttachmentUtil,
      BackgroundStyler backgroundStyler,
      AngoraAttachmentUtil attachmentUtil,
      AttachmentCallToActionButtonLinkBinderFactory buttonLinkBinderFactory,
      DefaultLinkedViewAdapter linkedViewAdapter,
      DirectInstallButtonHelper directInstallHelper,
      CallToActionAttachmentBinderProvider binderProvider,
      QuickExperimentController experimentController,
      VideoDirectResponseCTAButtonExperiment ctaButtonExperiment) {
    this.legacyAttachmentUtil = legacyAttachmentUtil;
    this.attachmentUtil = attachmentUtil;
    this.backgroundStyler = backgroundStyler;
    this.buttonLinkBinderFactory = buttonLinkBinderFactory;
    this.linkedViewAdapter = linkedViewAdapter;
    // A non-static inner class, so each instance holds a reference to this part.
    this.callToActionLinkedViewAdapter = new CallToActionAttachmentLinkedViewAdapter();
    this.directInstallHelper = directInstallHelper;
    this.binderProvider = binderProvider;
    this.experimentController = experimentController;
    this.ctaButtonExperiment = ctaButtonExperiment;
  }

  @Override
  public final FeedRowType getRowType() {
    return CallToActionAttachmentView.ROW_TYPE;
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment model) {
    return isCallToActionEnabled((GraphQLStoryAttachment) model);
  }

  /**
   * Traced cases: with no call to action, the result is false and the experiment is not touched. A
   * non-video CTA gives true. A video direct response CTA gives config.enabled.
   */
  private boolean isCallToActionEnabled(GraphQLStoryAttachment attachment) {
    boolean isEnabled = CallToActionUtil.hasCallToAction(attachment);
    if (!isEnabled) {
      return false;
    }

    if (CallToActionUtil.isVideoDirectResponse(attachment)) {
      VideoDirectResponseCTAButtonExperiment.Config config =
          (VideoDirectResponseCTAButtonExperiment.Config) experimentController.getConfig(ctaButtonExperiment);
      // Exposure is logged on every isNeeded call for video direct response, and the binder's
      // prepare logs it again.
      experimentController.logExposure(ctaButtonExperiment);
      isEnabled = config.enabled;
    }

    return isEnabled;
  }

  @Override
  public final Binder getBinder(GraphQLStoryAttachment model) {
    return buildBinder((GraphQLStoryAttachment) model);
  }

  private Binder<CallToActionAttachmentView> buildBinder(GraphQLStoryAttachment attachment) {
    // One click binder uses the default adapter. The other uses the inner adapter, which makes the
    // CTA button clickable. The background uses the parent story with bottom-attachment padding
    // and the bottom drawable.
    return Binders.compose(
        binderProvider.createBinder(attachment, legacyAttachmentUtil, directInstallHelper),
        // Binds clicks to attachment links
        buttonLinkBinderFactory.createLinkBinder(attachment, linkedViewAdapter),
        buttonLinkBinderFactory.createLinkBinder(attachment, callToActionLinkedViewAdapter),
        backgroundStyler.getStoryBinderForDepth(
            attachment.getParentStory(),
            PaddingStyle.BOTTOM_ATTACHMENT,
            R.drawable.feed_story_bg_bottom),
        attachmentUtil.createClearBinder());
  }

  /**
   * The binder provider comes from the injector's on-demand assisted provider and is cast to the
   * concrete type.
   */
  private static CallToActionAttachmentPartDefinition createInstance(InjectorLike injector) {
    return new CallToActionAttachmentPartDefinition(
        LegacyAngoraAttachmentUtil.getInstance(injector),
        DefaultBackgroundStyler.getInstance(injector),
        AngoraAttachmentUtil.getInstance(injector),
        AttachmentCallToActionButtonLinkBinderFactory.getInstance(injector),
        DefaultLinkedViewAdapter.getInstance(injector),
        DirectInstallButtonHelper.getInstance(injector),
        (CallToActionAttachmentBinderProvider) injector.getOnDemandAssistedProviderForStaticDi(
            CallToActionAttachmentBinderProvider.class),
        QuickExperimentControllerImpl.getInstance(injector),
        VideoDirectResponseCTAButtonExperiment.getInstance(injector));
  }

  /**
   * Both the monitor and the property-bag key for this class's per-context instance.
   */
  private static volatile Object lock;
  /**
   * Used only when the context has no property bag, and shared by all such contexts.
   */
  private static CallToActionAttachmentPartDefinition cachedInstance = null;

  // One instance per context; falls back to a shared instance when the context has no property bag.
  public static CallToActionAttachmentPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the lock; volatile makes the assigned object visible to other
    // threads.
    if (lock == null) {
    synchronized (CallToActionAttachmentPartDefinition.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    CallToActionAttachmentPartDefinition instance;
    ScopeSet $scopeSet = ScopeSet.get();
    byte $wasScoping = $scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getContext();
      // Building this part needs a context, so calls made outside a context scope fail here.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.<ContextScope>getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(context);
      // The lookup and the creation share one monitor, so concurrent callers for the same context
      // get one instance.
      synchronized (lock) {
        if (contextScopeMap != null) {
          instance = (CallToActionAttachmentPartDefinition)
              contextScopeMap.getProperty(lock);
        } else {
          instance = cachedInstance;
        }
        if (instance != null) {
        } else {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The context scope is entered for construction and exited in the finally block. A
          // failed construction caches nothing.
          contextScope.enterScope(context, threadStack);
          try {
            instance = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (contextScopeMap != null) {
            contextScopeMap.setProperty(lock, instance);
          } else {
            cachedInstance = instance;
          }
        }
      }
    } finally {
      $scopeSet.exitScope($wasScoping);
    }
    return instance;
  }

  /**
   * Makes the CTA button inside the row the click target, and reports a BLOCK position type.
   */
  private class CallToActionAttachmentLinkedViewAdapter implements LinkedViewAdapter {

    private CallToActionAttachmentLinkedViewAdapter() {}

    @Override
    public View getClickableView(View rootView) {
      // Returns null when the root view has no view with this id.
      return rootView.findViewById(R.id.attachment_cta_button);
    }

    @Override
    public PositionType getPositionType() {
      return PositionType.BLOCK;
    }
  }
}
