/*
 * Serves VIDEO_SHARE attachments, the only style that getAttachmentStyles declares. It wraps the
 * video share part in a button part made by the factory and keeps the plain video part as the
 * fallback. getInstance provides one instance per context, cached in the context's property bag
 * or, when there is none, in a static field.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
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
 * Handles VIDEO_SHARE attachments. isNeeded always returns true, so every attachment routed here is
 * taken. The button variant is tried first and the plain video part is the fallback.
 */
@ContextScoped
public class VideoShareAttachmentSelector
    extends SelectorPartDefinition<GraphQLStoryAttachment>
    implements MultiRowAttachmentStyleDeclaration {
  private static VideoShareAttachmentSelector INSTANCE;
  private static volatile Object instanceKey;

  @Inject
  public VideoShareAttachmentSelector(
      VideoShareAttachmentPartDefinition videoShareAttachmentPartDefinition,
      ButtonShareAttachmentPartFactory buttonShareAttachmentPartFactory) {
    // The same video part definition instance both goes into the button part and serves as the
    // fallback, so both choices are built from it.
    addPart(buttonShareAttachmentPartFactory.create(videoShareAttachmentPartDefinition))
        .addFallback(videoShareAttachmentPartDefinition);
  }

  /**
   * Returns this context's cached instance, or on the first call creates it under the key lock
   * with the context scope entered.
   */
  public static VideoShareAttachmentSelector getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (VideoShareAttachmentSelector.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is kept here and restored in finally, even when provisioning fails.
    byte previousScope = scopeSet.enterScope((byte) 8);
    VideoShareAttachmentSelector selector;
    try {
      Context context = injector.getInjector().getContext();
      // Provisioning fails fast when the injector has no context.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      // Instances are cached per context in the context's property bag.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // The lock makes the check and the store atomic, so concurrent callers for one context share
      // one instance.
      synchronized (instanceKey) {
        if (bag != null) {
          selector = (VideoShareAttachmentSelector) bag.getProperty(instanceKey);
        } else {
          selector = INSTANCE;
        }
        if (selector == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are resolved while this context's scope is on the stack; the scope is
          // popped in finally.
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

  private static VideoShareAttachmentSelector createInstance(InjectorLike injector) {
    return new VideoShareAttachmentSelector(
        (VideoShareAttachmentPartDefinition) VideoShareAttachmentPartDefinition.getInstance(injector),
        (ButtonShareAttachmentPartFactory) ButtonShareAttachmentPartFactory.getInstance(injector));
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment input) {
    return true;
  }

  @Override
  public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles() {
    return ImmutableList.of(GraphQLStoryAttachmentStyle.VIDEO_SHARE);
  }
}
