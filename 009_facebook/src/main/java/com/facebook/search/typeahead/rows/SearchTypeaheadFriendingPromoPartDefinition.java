/*
 * Supplies the typeahead row for the face-to-face friending promotion: the row type constructs a
 * FaceToFaceFriendingPromotion with the search source, every promo unit is shown, and the binder
 * does nothing, so the row's content is fixed when the view is created and ignores the unit.
 * getInstance keeps one definition per Android context, in that context's property bag under a
 * private key, or in a static field when there is no bag.
 */
package com.facebook.search.typeahead.rows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.friending.common.promotion.FaceToFaceFriendingPromotion;
import com.facebook.friending.common.promotion.constants.FriendingPromotionSource;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.suggestions.FriendingRadarPromoUnit;

import javax.inject.Inject;

@ContextScoped
public class SearchTypeaheadFriendingPromoPartDefinition
  implements SinglePartDefinition<FriendingRadarPromoUnit, View> {
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      // The view is built in code rather than inflated, using the parent's context.
      return new FaceToFaceFriendingPromotion(parent.getContext(), FriendingPromotionSource.SEARCH);
    }
  };

  @Inject
  public SearchTypeaheadFriendingPromoPartDefinition() {
  }

  @Override
  public final boolean isNeeded(FriendingRadarPromoUnit model) {
    return true;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  private static SearchTypeaheadFriendingPromoPartDefinition instance;

  // Lock and property bag key for the context scoped instance.
  private static volatile Object instanceKey;

  /**
   * The volatile instanceKey is made once under the class lock and then serves as both the lock
   * and the property bag key for this definition.
   */
  public static SearchTypeaheadFriendingPromoPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (SearchTypeaheadFriendingPromoPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SearchTypeaheadFriendingPromoPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Without a current context the call throws ProvisioningException rather than returning a
      // definition.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation share one lock, so concurrent callers for the same context receive a
      // single definition.
      synchronized (instanceKey) {
        if (propertyBag != null) {
          definition = (SearchTypeaheadFriendingPromoPartDefinition) propertyBag.getProperty(instanceKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The context scope is entered only around construction and is always exited in the
          // finally, even if construction throws.
          contextScope.enterScope(context, threadStack);
          try {
            threadStack.getCurrentInjector();
            definition = createInstance();
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      // Restores the scope set saved before entering scope 8.
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  private static Binder<View> createBinder() {
    return Binders.noOp();
  }

  private static SearchTypeaheadFriendingPromoPartDefinition createInstance() {
    return new SearchTypeaheadFriendingPromoPartDefinition();
  }

  /**
   * The model is ignored; each call returns the no-op binder from Binders.
   */
  @Override
  public final Binder<View> getBinder(FriendingRadarPromoUnit model) {
    return createBinder();
  }
}
