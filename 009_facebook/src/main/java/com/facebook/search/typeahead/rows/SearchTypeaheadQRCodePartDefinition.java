/*
 * Supplies the typeahead row that shows the QR code promotion: the row type builds a
 * QRCodePromoView with the search source, every QR code promo unit is shown, and the binder does
 * nothing, so rows do not vary with the unit. getInstance returns one definition per Android
 * context, cached in the context's property bag under a private key object, or in a static field
 * when the context has no bag.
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
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.qrcode.promo.QRCodePromoView;
import com.facebook.qrcode.promo.constant.QRCodeSource;
import com.facebook.search.suggestions.QRCodePromoUnit;

import javax.inject.Inject;

/**
 * A simple spec that renders the typeahead QR Code Feature.
 */
@ContextScoped
public class SearchTypeaheadQRCodePartDefinition implements SinglePartDefinition<QRCodePromoUnit, View> {
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new QRCodePromoView(parent.getContext(), QRCodeSource.SEARCH);
    }
  };

  @Override
  public final boolean isNeeded(QRCodePromoUnit model) {
    return true;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Inject
  public SearchTypeaheadQRCodePartDefinition() {
  }

  public static SearchTypeaheadQRCodePartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the volatile key under the class lock means every thread locks
    // on, and stores under, the same object.
    if (instanceKey == null) {
      synchronized (SearchTypeaheadQRCodePartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SearchTypeaheadQRCodePartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Context-scoped lookup needs a current context, so having none means a
      // ProvisioningException.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // One lock around both lookup and creation keeps two threads for the same context from
      // building separate definitions.
      synchronized (instanceKey) {
        if (propertyBag != null) {
          definition = (SearchTypeaheadQRCodePartDefinition) propertyBag.getProperty(instanceKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Construction runs inside the context scope, which the finally exits even when
          // construction throws.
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
      // Restores the scope set saved before entering scope 8, on success or failure.
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  private static Binder<View> createBinder() {
    return Binders.noOp();
  }

  private static SearchTypeaheadQRCodePartDefinition instance;

  // Lock and property bag key for the context scoped instance.
  private static volatile Object instanceKey;

  private static SearchTypeaheadQRCodePartDefinition createInstance() {
    return new SearchTypeaheadQRCodePartDefinition();
  }

  /**
   * Ignores the model and returns the no-op binder, so nothing about the unit reaches the view.
   */
  @Override
  public final Binder<View> getBinder(QRCodePromoUnit model) {
    return createBinder();
  }
}
