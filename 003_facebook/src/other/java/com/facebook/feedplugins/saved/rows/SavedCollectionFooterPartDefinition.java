/*
 * Describes the footer row of a saved collection feed unit, drawn in a one button footer view, and
 * supplies one such part per Android context. getInstance caches the part in the context's
 * property bag under a private key, or in a static field when the bag is missing. The part is
 * built from an analytics logger, save button helpers, a URI intent handler, a footer styler and
 * an analytics event builder. For each unit, getBinder builds a new composed binder that combines
 * a collection-specific footer binder with the styler's footer binder.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.base.footer.OneButtonFooterStyler;
import com.facebook.feedplugins.base.footer.ui.OneButtonFooterView;
import com.facebook.graphql.model.SavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Footer row of a saved collection, shown in a one button footer view.
 */
@ContextScoped
public class SavedCollectionFooterPartDefinition implements SinglePartDefinition<SavedCollectionFeedUnit, OneButtonFooterView> {

  /**
   * Fallback cache used only when the current context has no property bag.
   */
  private static SavedCollectionFooterPartDefinition instance;
  /**
   * Key for this part in each context's property bag and the lock guarding lookup and creation;
   * created once, on the first getInstance call.
   */
  private static volatile Object instanceKey;
  private final OneButtonFooterStyler footerStyler;
  /**
   * Left package-visible; the footer binder is constructed with a reference to this part.
   */
  final AnalyticsLogger analyticsLogger;
  final SaveButtonUtils saveButtonUtils;
  final FbUriIntentHandler uriIntentHandler;
  final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;

  private static SavedCollectionFooterPartDefinition createInstance(InjectorLike injector) {
    return new SavedCollectionFooterPartDefinition((AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(injector), (SaveButtonUtils) SaveButtonUtils.getInstance(injector), (FbUriIntentHandler) FbUriIntentHandler.getInstance(injector), (OneButtonFooterStyler) OneButtonFooterStyler.getInstance(injector), (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injector));
  }

  @Override
  public final FeedRowType getRowType() {
    return OneButtonFooterView.ROW_TYPE;
  }

  @Override
  public final Binder<OneButtonFooterView> getBinder(SavedCollectionFeedUnit collectionFeedUnit) {
    // A new binder is built on every call, tied to the given unit.
    return createBinder(collectionFeedUnit);
  }

  @Override
  public final boolean isApplicable(SavedCollectionFeedUnit collectionFeedUnit) {
    // Applies to every saved collection unit, with no check on its content.
    return true;
  }

  public static SavedCollectionFooterPartDefinition getInstance(InjectorLike injector) {
      SavedCollectionFooterPartDefinition savedCollectionFooterPartDefinition;
      ScopeSet scopeSet;
      byte oldScopeSet;
      if (instanceKey == null) {
          synchronized (SavedCollectionFooterPartDefinition.class) {
              if (instanceKey == null) {
                  instanceKey = new Object();
              }
          }
      }
      PropertyBag instanceFromContext = null;
      scopeSet = ScopeSet.get();
      // Scope 8 is entered for the lookup and restored in finally, including when the
      // missing-context check throws.
      oldScopeSet = scopeSet.enterScope((byte) 8);
      try {
          Context context = injector.getInjector().getScopeAwareInjector().getContext();
          if (context == null) {
              throw new ProvisioningException("Called context scoped provider outside of context scope");
          }
          injector.getInstance(ContextScope.class);
          // A null bag is allowed and selects the static fallback below.
          instanceFromContext = ContextScope.getPropertyBag(context);
          synchronized (instanceKey) {
              if (instanceFromContext != null) {
                  savedCollectionFooterPartDefinition = (SavedCollectionFooterPartDefinition) instanceFromContext.getProperty(instanceKey);
              } else {
                  savedCollectionFooterPartDefinition = instance;
              }
              // Built at most once per bag, or once for the static field, because the check and
              // the store run under the same lock.
              if (savedCollectionFooterPartDefinition == null) {
                  savedCollectionFooterPartDefinition = createInstance(injector);
                  if (instanceFromContext != null) {
                      instanceFromContext.setProperty(instanceKey, savedCollectionFooterPartDefinition);
                  } else {
                      instance = savedCollectionFooterPartDefinition;
                  }
              }
          }
      } finally {
          scopeSet.exitScope(oldScopeSet);
      }
      return savedCollectionFooterPartDefinition;
  }

  @Inject
  public SavedCollectionFooterPartDefinition(AnalyticsLogger analyticsLogger, SaveButtonUtils saveButtonUtils, FbUriIntentHandler uriIntentHandler, OneButtonFooterStyler footerStyler, NewsFeedAnalyticsEventBuilder analyticsEventBuilder) {
    this.saveButtonUtils = saveButtonUtils;
    this.uriIntentHandler = uriIntentHandler;
    this.analyticsLogger = analyticsLogger;
    this.footerStyler = footerStyler;
    this.analyticsEventBuilder = analyticsEventBuilder;
  }

  private Binder<OneButtonFooterView> createBinder(SavedCollectionFeedUnit collectionFeedUnit) {
    // The collection binder is listed before the styler's footer binder in the composition.
    return Binders.compose(new SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder(this, collectionFeedUnit, (byte) 0), this.footerStyler.getFooterBinder());
  }
}
