/*
 * Routes share-style attachments to one of several image-format layouts. The rating-bar,
 * portrait-photo, cover-photo and playable parts are registered in that order, and the
 * square-photo button selector is the fallback. isNeeded decides whether this selector takes an
 * attachment at all, and it does so by consulting the rating-bar experiment, whose config is
 * fetched once and then kept on the instance. getInstance gives out one instance per Android
 * context, storing it in the context's property bag, or in a static field when there is no bag. It
 * builds the instance inside the context scope, so its dependencies resolve against that same
 * context.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.abtest.RatingBarShareAttachmentExperiment;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.sections.MultiRowAttachmentStyleDeclaration;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Selects UI components based on the image format of story attachments.
 */
@ContextScoped
public class ShareAttachmentImageFormatSelector
    extends SelectorPartDefinition<GraphQLStoryAttachment>
    implements MultiRowAttachmentStyleDeclaration {

  private final QuickExperimentController quickExperimentController;
  private final RatingBarShareAttachmentExperiment ratingBarExperiment;
  /**
   * Filled lazily from the experiment controller on the first isNeeded call and reused after that,
   * so later config changes never reach this instance.
   */
  private RatingBarShareAttachmentExperiment.Config ratingBarConfig;

  private static ShareAttachmentImageFormatSelector INSTANCE;
  /**
   * Serves both as the lock and as the property-bag key for every caller; it is volatile so that
   * other threads see the lazily created key before they synchronize on it.
   */
  private static volatile Object instanceKey;

  @Inject
  public ShareAttachmentImageFormatSelector(
      RatingBarShareAttachmentPartDefinition ratingBarShareAttachmentPartDefinition,
      CoverPhotoShareAttachmentSelector coverPhotoShareAttachmentSelector,
      PortraitPhotoShareAttachmentPartDefinition portraitPhotoShareAttachmentPartDefinition,
      SquarePhotoShareAttachmentButtonSelector squarePhotoShareAttachmentButtonSelector,
      PlayableShareAttachmentPartDefinition playableShareAttachmentPartDefinition,
      QuickExperimentController quickExperimentController,
      RatingBarShareAttachmentExperiment ratingBarExperiment
  ) {
    this.quickExperimentController = quickExperimentController;
    this.ratingBarExperiment = ratingBarExperiment;

    // The parts are registered in the order these calls are made, with the rating-bar part first
    // and the square-photo selector kept apart as the fallback.
    addPart(ratingBarShareAttachmentPartDefinition)
        .addPart(portraitPhotoShareAttachmentPartDefinition)
        .addPart(coverPhotoShareAttachmentSelector)
        .addPart(playableShareAttachmentPartDefinition)
        // If none of the above matched, default to using a standard layout.
        .addFallback(squarePhotoShareAttachmentButtonSelector);
  }

  /**
   * Returns the instance tied to the injector's current context, creating it on the first request
   * for that context.
   */
  public static ShareAttachmentImageFormatSelector getInstance(InjectorLike injector) {
    // Double-checked creation of the shared key; the class lock guards only this one-time step.
    if (instanceKey == null) {
      synchronized (ShareAttachmentImageFormatSelector.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters a fixed scope in the thread's scope set and keeps the previous one, which the finally
    // block restores even if provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    ShareAttachmentImageFormatSelector selector;
    try {
      Context context = injector.getInjector().getContext();
      // With no context there is no property bag to cache into, so provisioning fails at once with
      // ProvisioningException.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      // Instances are cached per context in the context's property bag.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Holding the key's lock makes the look-up and the store one step, so two threads asking for
      // the same context cannot each build an instance.
      synchronized (instanceKey) {
        if (bag != null) {
          selector = (ShareAttachmentImageFormatSelector) bag.getProperty(instanceKey);
        } else {
          // When the context has no bag, every such caller shares the single static instance.
          selector = INSTANCE;
        }
        if (selector == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The constructor runs with the context scope pushed on the injector stack, so its
          // dependencies are scoped to this same context; exitScope in finally pops the scope even
          // if construction throws.
          contextScope.enterScope(context, stack);
          try {
            selector = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceKey, selector);
          } else {
            INSTANCE = selector;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return selector;
  }

  private static ShareAttachmentImageFormatSelector createInstance(InjectorLike injector) {
    return new ShareAttachmentImageFormatSelector(
        (RatingBarShareAttachmentPartDefinition) RatingBarShareAttachmentPartDefinition.getInstance(injector),
        (CoverPhotoShareAttachmentSelector) CoverPhotoShareAttachmentSelector.getInstance(injector),
        (PortraitPhotoShareAttachmentPartDefinition) PortraitPhotoShareAttachmentPartDefinition.getInstance(injector),
        (SquarePhotoShareAttachmentButtonSelector) SquarePhotoShareAttachmentButtonSelector.getInstance(injector),
        (PlayableShareAttachmentPartDefinition) PlayableShareAttachmentPartDefinition.getInstance(injector),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector),
        (RatingBarShareAttachmentExperiment) RatingBarShareAttachmentExperiment.getInstance(injector)
    );
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment input) {
    // Returns false only when the rating-bar experiment is disabled and the attachment's target
    // carries a rating. For example, with the experiment disabled and a target whose rating is
    // non-null, false || !true gives false; in every other case it returns true.
    return shouldUseRatingBar((GraphQLStoryAttachment) input);
  }

  @Override
  public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles() {
    return ImmutableList.of(
        GraphQLStoryAttachmentStyle.OG_COMPOSER_SIMPLE,
        GraphQLStoryAttachmentStyle.IMAGE_SHARE,
        GraphQLStoryAttachmentStyle.SHARE,
        GraphQLStoryAttachmentStyle.INSTANT_ARTICLE,
        GraphQLStoryAttachmentStyle.SHARE_LARGE_IMAGE);
  }

  private boolean shouldUseRatingBar(GraphQLStoryAttachment input) {
    // Exposure is logged on every call, before the cached config is checked.
    quickExperimentController.logExposure(ratingBarExperiment);

    if (ratingBarConfig == null) {
      ratingBarConfig = quickExperimentController.getConfig(ratingBarExperiment);
    }

    return ratingBarConfig.isEnabled() || !hasRatingTarget(input);
  }

  private static boolean hasRatingTarget(GraphQLStoryAttachment input) {
    // hasTarget is tested first, so getTarget is called only when a target exists.
    return input.hasTarget() && input.getTarget().getRating() != null;
  }
}
