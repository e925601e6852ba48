/*
 * Decides whether an animated image share attachment gets a row and hands the choice of how to
 * draw it to the SelectorPartDefinition base. The constructor registers the transcoded part, the
 * plain image share part and the image format selector with the base. isNeeded answers true when
 * either part supports the attachment. The first check on an instance also logs one experiment
 * exposure. getAttachmentStyles declares the two attachment styles this definition covers, and
 * getInstance keeps one instance per context.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.feature.AnimatedGifShareExperiment;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.sections.MultiRowAttachmentStyleDeclaration;
import com.facebook.feed.rows.sections.attachments.linkshare.ShareAttachmentImageFormatSelector;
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

@ContextScoped
public class AnimatedImageShareAttachmentSelectorPartDefinition extends SelectorPartDefinition<GraphQLStoryAttachment>
  implements MultiRowAttachmentStyleDeclaration
{
  private static AnimatedImageShareAttachmentSelectorPartDefinition instance;
  private static volatile Object instanceKey;
  /**
   * Set by the first isSupported call, so the exposure is logged once per instance and therefore
   * once per context.
   */
  private boolean exposureLogged = false;
  private final AnimatedGifShareExperiment animatedGifShareExperiment;
  private final ImageShareAttachmentPartDefinition imageSharePartDefinition;
  private final QuickExperimentController quickExperimentController;
  /**
   * Kept as fields, besides being registered as parts, so that isSupported can ask both parts
   * directly.
   */
  private final TranscodedAnimatedImageShareAttachmentPartDefinition transcodedPartDefinition;

  private static AnimatedImageShareAttachmentSelectorPartDefinition createInstance(InjectorLike injector)
  {
    return new AnimatedImageShareAttachmentSelectorPartDefinition(
        ShareAttachmentImageFormatSelector.getInstance(injector),
        ImageShareAttachmentPartDefinition.getInstance(injector),
        TranscodedAnimatedImageShareAttachmentPartDefinition.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        AnimatedGifShareExperiment.getInstance(injector));
  }

  @Inject
  public AnimatedImageShareAttachmentSelectorPartDefinition(ShareAttachmentImageFormatSelector imageFormatSelector, ImageShareAttachmentPartDefinition imageSharePartDefinition, TranscodedAnimatedImageShareAttachmentPartDefinition transcodedPartDefinition, QuickExperimentController quickExperimentController, AnimatedGifShareExperiment animatedGifShareExperiment)
  {
    this.animatedGifShareExperiment = animatedGifShareExperiment;
    this.imageSharePartDefinition = imageSharePartDefinition;
    this.quickExperimentController = quickExperimentController;
    this.transcodedPartDefinition = transcodedPartDefinition;
    // Registers the transcoded part first, then the image share part, and then the format
    // selector, which the base class uses to choose between them.
    addPart(transcodedPartDefinition).addPart(imageSharePartDefinition).addSelector(imageFormatSelector);
  }

  /**
   * Returns the instance for the current context, creating it on first use. Instances are kept
   * in the context's property bag, or in a static field when the context has none.
   */
  public static AnimatedImageShareAttachmentSelectorPartDefinition getInstance(InjectorLike injector)
  {
    // Double-checked creation of the key that locks lookups and indexes the per-context property
    // bags.
    if (instanceKey == null)
    {
      synchronized (AnimatedImageShareAttachmentSelectorPartDefinition.class)
      {
        if (instanceKey == null)
        {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters scope 8 and restores the previous state in the finally block, even when provisioning
    // throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    AnimatedImageShareAttachmentSelectorPartDefinition definition;
    try
    {
      Context scopeContext = injector.getInjector().getInjectorThreadStack().getContext();
      // There is no context to cache against here, so the lookup fails rather than building an
      // instance.
      if (scopeContext == null)
      {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(scopeContext);
      // Locking on the key keeps lookup and creation atomic, so one context never ends up with two
      // instances.
      synchronized (instanceKey)
      {
        if (bag != null)
        {
          definition = (AnimatedImageShareAttachmentSelectorPartDefinition) bag.getProperty(instanceKey);
        }
        else
        {
          definition = instance;
        }
        if (definition == null)
        {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Construction runs inside the context scope, and the scope is popped even if it throws;
          // a failed build caches nothing.
          contextScope.enterScope(scopeContext, stack);
          try
          {
            definition = createInstance(stack.getCurrentInjector());
          }
          finally
          {
            ContextScope.exitScope(stack);
          }
          // The instance is stored where it was looked up: in the context's bag, or in the static
          // field when there is no bag.
          if (bag != null)
          {
            bag.setProperty(instanceKey, definition);
          }
          else
          {
            instance = definition;
          }
        }
      }
    }
    finally
    {
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  /**
   * The exposure is logged on the first call whatever the result. The answer is true when the
   * transcoded part supports the attachment or, failing that, the image share part does.
   */
  private boolean isSupported(GraphQLStoryAttachment attachment)
  {
    if (!this.exposureLogged)
    {
      this.exposureLogged = true;
      this.quickExperimentController.logExposure(this.animatedGifShareExperiment);
    }
    return this.transcodedPartDefinition.isSupported(attachment)
        || this.imageSharePartDefinition.isSupported(attachment);
  }

  @Override
  public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles()
  {
    // The two attachment styles this definition declares it handles.
    return ImmutableList.of(GraphQLStoryAttachmentStyle.ANIMATED_IMAGE_SHARE, GraphQLStoryAttachmentStyle.ANIMATED_IMAGE_AUTOPLAY);
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment object)
  {
    // Delegates to isSupported, so the first isNeeded call on an instance is also what logs the
    // experiment exposure.
    return isSupported((GraphQLStoryAttachment) object);
  }
}
