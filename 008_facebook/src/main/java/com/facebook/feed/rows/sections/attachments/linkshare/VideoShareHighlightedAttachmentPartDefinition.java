/*
 * Renders VIDEO_SHARE_HIGHLIGHTED attachments as a compound of four pieces: the base share part, a
 * predicate that passes only highlighted attachments, a cover-photo binder, and a play-icon binder
 * created for each attachment. The constructor adds these pieces in a fixed order. The play-icon
 * function calls AngoraAttachmentUtil each time it is applied, rather than sharing one binder. The
 * view type must provide both a large image and a play icon, to match the two binders. getInstance
 * returns one instance per context, cached in the context's property bag or in a static field.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.content.Context;
import android.view.View;

import com.facebook.attachments.angora.AttachmentHasLargeImage;
import com.facebook.attachments.angora.AttachmentHasPlayIcon;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.CompoundSinglePartDefinition;
import com.facebook.feed.rows.sections.MultiRowAttachmentStyleDeclaration;
import com.facebook.feed.rows.sections.attachments.AngoraAttachmentUtil;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class VideoShareHighlightedAttachmentPartDefinition
    <V extends View & AttachmentHasLargeImage & AttachmentHasPlayIcon>
    extends CompoundSinglePartDefinition<GraphQLStoryAttachment, V>
    implements MultiRowAttachmentStyleDeclaration {

  private static VideoShareHighlightedAttachmentPartDefinition INSTANCE;
  private static volatile Object instanceKey;

  @Inject
  public VideoShareHighlightedAttachmentPartDefinition(
      BaseShareAttachmentPartDefinition baseShareAttachmentPartDefinition,
      CoverPhotoShareAttachmentBinderFactory coverPhotoShareAttachmentBinderFactory,
      final AngoraAttachmentUtil util
      ) {

    // The pieces are added in this order: base part, highlight filter, cover-photo binder, then
    // play-icon binder.
    add(baseShareAttachmentPartDefinition);
    add(createHighlightFilter());
    add(coverPhotoShareAttachmentBinderFactory.createBinder());
    // Builds a new play-icon binder from the given attachment each time it is applied, so each
    // attachment gets a binder made from its own data.
    add(new Function<GraphQLStoryAttachment, Binder>() {
      @Override
      public Binder apply(GraphQLStoryAttachment attachment) {
        return getBinder(attachment);
      }

      private Binder getBinder(GraphQLStoryAttachment attachment) {
        return util.createPlayIconBinder(attachment);
      }
    });
  }

  /**
   * Provides the per-context instance, creating the shared key once and building the definition
   * inside the context scope on a cache miss.
   */
  public static VideoShareHighlightedAttachmentPartDefinition getInstance(
      InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (VideoShareHighlightedAttachmentPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is saved so that the finally block can restore it after provisioning,
    // whether or not it succeeds.
    byte previousScope = scopeSet.enterScope((byte) 8);
    VideoShareHighlightedAttachmentPartDefinition definition;
    try {
      Context context = injector.getInjector().getContext();
      // A ProvisioningException is thrown when there is no context to scope the instance to.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      // Instances are cached per context in the context's property bag.
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Look-up and creation happen under the key lock, so only one definition is stored per
      // context.
      synchronized (instanceKey) {
        if (bag != null) {
          definition = (VideoShareHighlightedAttachmentPartDefinition) bag.getProperty(instanceKey);
        } else {
          definition = INSTANCE;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Pushes this context's scope while the dependencies are built, and pops it in finally.
          contextScope.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceKey, definition);
          } else {
            INSTANCE = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  private static VideoShareHighlightedAttachmentPartDefinition createInstance(InjectorLike injector) {
    return new VideoShareHighlightedAttachmentPartDefinition<>(
        (BaseShareAttachmentPartDefinition) BaseShareAttachmentPartDefinition.getInstance(injector),
        (CoverPhotoShareAttachmentBinderFactory) CoverPhotoShareAttachmentBinderFactory.getInstance(injector),
        (AngoraAttachmentUtil) AngoraAttachmentUtil.getInstance(injector)
        );
  }

  /**
   * The predicate passes an attachment only when isHighlighted returns true.
   */
  private Predicate<GraphQLStoryAttachment> createHighlightFilter() {
    return new Predicate<GraphQLStoryAttachment>() {
      @Override
      public boolean apply(GraphQLStoryAttachment attachment) {
        return isHighlightable(attachment);
      }

      private boolean isHighlightable(GraphQLStoryAttachment attachment) {
        return attachment.isHighlighted();
      }
    };
  }

  @Override
  public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles() {
    return ImmutableList.of(GraphQLStoryAttachmentStyle.VIDEO_SHARE_HIGHLIGHTED);
  }
}
