/*
 * Decides whether a story attachment gets an inline video row and, if so, supplies the row's view
 * type and binder. isNeeded gates on platform version, a tri-state gatekeeper and whether the
 * media is local. getBinder combines an inline video binder with a divider binder from the
 * background styler. One instance is kept per Android Context: getInstance caches it in that
 * context's property bag under a lazily created static key, or in a static fallback field when the
 * context has no bag.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.facebook.attachments.videos.ui.InlineVideoAttachmentView;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.video.abtest.TriState_VideoInlineGatekeeperAutoProvider;
import com.facebook.video.abtest.VideoInline;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Part definition for inline videos.
 */
@ContextScoped
public class InlineVideoAttachmentPartDefinition implements
    SinglePartDefinition<GraphQLStoryAttachment, InlineVideoAttachmentView> {
  private final InlineVideoBinderProvider binderProvider;
  private final @VideoInline Provider<TriState> inlineGatekeeper;
  private final VideoAttachmentBackgroundStyler backgroundStyler;

  /**
   * Shared by every instance; each row built from it gets a new InlineVideoAttachmentView for the
   * given Context.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(Context context) {
      return new InlineVideoAttachmentView(context);
    }
  };

  /**
   * Called only from getInstance, with the injector that is current after the context scope is
   * entered, so context-scoped dependencies resolve for that context.
   */
  private static InlineVideoAttachmentPartDefinition createDefinition(InjectorLike injector) {
    return new InlineVideoAttachmentPartDefinition(
        VideoAttachmentBackgroundStyler.getInstance(injector),
        TriState_VideoInlineGatekeeperAutoProvider.getProvider(injector),
        injector.getOnDemandAssistedProviderForStaticDi(InlineVideoBinderProvider.class));
  }

  @Override
  public final Binder<InlineVideoAttachmentView> getBinder(GraphQLStoryAttachment graphQLStoryAttachment) {
    return (Binder<InlineVideoAttachmentView>)createBinder(graphQLStoryAttachment);
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment graphQLStoryAttachment) {
    return isInlineVideoEnabled(graphQLStoryAttachment);
  }

  private boolean isInlineVideoEnabled(GraphQLStoryAttachment graphQLStoryAttachment) {
    // Inline video needs API level 14 (Ice Cream Sandwich) or later, a gatekeeper that reads as
    // true with an unset value treated as false, and media that is not local to the device.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
      inlineGatekeeper.get().asBoolean(false) && !graphQLStoryAttachment.getIsMediaLocal();
  }

  @Inject
  public InlineVideoAttachmentPartDefinition(
      VideoAttachmentBackgroundStyler backgroundStyler,
      @VideoInline Provider<TriState> inlineGatekeeper,
      InlineVideoBinderProvider binderProvider) {
    this.backgroundStyler = backgroundStyler;
    this.inlineGatekeeper = inlineGatekeeper;
    this.binderProvider = binderProvider;
  }

  /**
   * Created once by the double-checked block in getInstance; volatile so other threads see the new
   * key. It then also serves as the lock around every cache read and write.
   */
  private static volatile Object bagKey = null;
  /**
   * Used only when the current context has no property bag, so all such contexts share this one
   * instance.
   */
  private static InlineVideoAttachmentPartDefinition fallbackInstance;

  public static InlineVideoAttachmentPartDefinition getInstance(
      InjectorLike injector) {
     // Key under which the instance is cached in each context's property bag.
     if (bagKey == null) {
       synchronized (InlineVideoAttachmentPartDefinition.class) {
        if (bagKey == null) {
           bagKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope state is kept and restored in the finally block, even when provisioning
    // throws.
    final byte scopeState = scopeSet.enterScope((byte) 8);
    try {
      Context mutableContext = injector.getInjector().getScopeAwareInjector().getInjector();
      // Without a context from the scope-aware injector there is no place to cache a
      // context-scoped instance, so the call fails.
      if (mutableContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = ((ContextScope) injector.getInstance(ContextScope.class));
      PropertyBag propertyBag = ContextScope.getPropertyBag((Context) mutableContext);
      InlineVideoAttachmentPartDefinition instance;
      // Holding the key's lock across check, create and store means two threads asking for the
      // same context never build two instances.
      synchronized (bagKey) {
        instance = null;
        if (propertyBag != null) {
          instance = (InlineVideoAttachmentPartDefinition) propertyBag.getProperty(bagKey);
        } else {
          instance = fallbackInstance;
        }
        if (instance == null) {
          InjectorThreadStack injectionContext = injector.getInjector().getInjectorThreadStack();
          // The scope for this context is entered before createDefinition and exited in finally,
          // so a failed construction does not leave the scope entered.
          contextScope.enterScope((Context) mutableContext, injectionContext);
          try {
            InjectorLike localInjector = (InjectorLike) injectionContext.getCurrentInjector();
            instance = createDefinition(localInjector);
          } finally {
            ContextScope.exitScope(injectionContext);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(bagKey, instance);
          } else {
            fallbackInstance = instance;
          }
        }
      }
      return instance;
    } finally {
      scopeSet.exitScope(scopeState);
    }
  }

  private Binder<InlineVideoAttachmentView> createBinder(
      GraphQLStoryAttachment graphQLStoryAttachment) {
    // The -1 is passed through as the view count visibility argument. The inline video binder and
    // the divider binder both receive the same attachment.
    return Binders.compose(
        binderProvider.createBinder(-1, graphQLStoryAttachment),
        backgroundStyler.createBinder(graphQLStoryAttachment));
  }
}
