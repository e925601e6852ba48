/*
 * Supplies the TimelineCollectionPlusButtonView action button for story attachments, with one
 * instance per Android context. getInstance finds or builds that instance through the context
 * scope. isAvailable decides whether an attachment gets the button at all. getView then reuses or
 * creates the view and binds it to the attachment with the shared update listener.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.CurationSurface;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.ui.attachments.TimelineCollectionPlusButtonView;
import com.facebook.feed.ui.attachments.angora.util.AngoraCollectionUpdateRequestListener;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class TimelineCollectionPlusActionButton implements AngoraActionButton {

  /**
   * Key and lock for this class's entry in each context's property bag. It is created lazily and
   * is volatile, so the double-checked creation in getInstance publishes it to other threads.
   */
  private static volatile Object scopeKey = null;
  /**
   * Used when the context has no property bag, so every such context shares this one instance.
   */
  private static TimelineCollectionPlusActionButton fallbackInstance = null;

  /**
   * Builds the button with the injector's Context and the update listener; only getInstance calls
   * it, under the scopeKey lock.
   */
  private static TimelineCollectionPlusActionButton newInstance(InjectorLike injector) {
    return new TimelineCollectionPlusActionButton(injector.getInstance(Context.class), AngoraCollectionUpdateRequestListener.getInstance(injector));
  }

  private final Context context;
  private final AngoraCollectionUpdateRequestListener updateRequestListener;

  @Inject
  public TimelineCollectionPlusActionButton(
      Context context,
      AngoraCollectionUpdateRequestListener updateRequestListener) {
    this.context = context;
    this.updateRequestListener = updateRequestListener;
  }

  @Override
  public boolean isAvailable(@Nullable GraphQLStoryAttachment graphQLStoryAttachment) {
    // The button needs a target, so a null attachment or one without a target gets no button.
    return graphQLStoryAttachment != null && graphQLStoryAttachment.getTarget() != null;
  }

  public static TimelineCollectionPlusActionButton getInstance(InjectorLike injector) {
    // Double-checked creation: the unlocked test skips locking once the key exists, and the locked
    // test stops two threads from making two different keys.
    if (scopeKey == null) {
      synchronized (TimelineCollectionPlusActionButton.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is restored in the finally block, so the caller's scope comes back even
    // if provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        // The instance is keyed by context, so with no context on the injector thread stack there
        // is nothing to key it by and provisioning fails at once.
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      TimelineCollectionPlusActionButton instance = null;
      // One instance per context, kept in the context's property bag when there is one
      PropertyBag propertyBag = scope.getPropertyBag(context);
      // Lookup and creation share one lock, so two threads asking for the same bag get the same
      // instance.
      synchronized (scopeKey) {
        instance = (TimelineCollectionPlusActionButton) (propertyBag != null ? propertyBag.getProperty(scopeKey) : fallbackInstance);
        if (instance == null) {
          instance = newInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, instance);
          }
          else {
            fallbackInstance = instance;
          }
        }
      }
      return instance;
    }
    finally {
      scopeSet.exitScope(previousScope);
    }
  }

  @Override
  public View getView(
      @Nullable View recyclableView,
      GraphQLStoryAttachment graphQLStoryAttachment,
      ViewGroup parentView) {
    TimelineCollectionPlusButtonView buttonView;
    if (recyclableView != null) {
      // If we're given a recyclable view, we can use it.
      buttonView = (TimelineCollectionPlusButtonView) recyclableView;
    } else {
      // If we're not given a recyclable view, make one.
      buttonView = new TimelineCollectionPlusButtonView(context);
    }

    // Binding runs for reused and new views alike, so a recycled view always shows the current
    // attachment. It reports through the shared listener and tags the native story surface.
    buttonView.bind(
        graphQLStoryAttachment,
        updateRequestListener,
        CurationSurface.NATIVE_STORY);

    return buttonView;
  }

  @Override
  public Class<? extends View> getViewClass() {
    return TimelineCollectionPlusButtonView.class;
  }

  @Override
  public boolean showsDivider(GraphQLStoryAttachment graphQLStoryAttachment) {
    // This button never asks for a divider, whatever the attachment.
    return false;
  }

}
