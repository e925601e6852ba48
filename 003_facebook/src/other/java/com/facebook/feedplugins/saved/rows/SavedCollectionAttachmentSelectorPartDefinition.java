/*
 * Supplies, once per Android context, a selector part for saved collection feed units that holds
 * the single item part followed by the pager part. getInstance resolves both child parts through
 * their own getInstance calls. It caches the result under a private key in the context's property
 * bag, or in a static field when the context has no bag, and enters scope 8 for the duration of
 * the lookup.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.graphql.model.SavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
/**
 * Selects between the single item and pager parts for a saved collection's attachments.
 */
public class SavedCollectionAttachmentSelectorPartDefinition extends SelectorPartDefinition<SavedCollectionFeedUnit> {

  private static SavedCollectionAttachmentSelectorPartDefinition instance;
  /**
   * Lazily created lock and property-bag key shared by all contexts; volatile so the unlocked null
   * check sees a fully published object.
   */
  private static volatile Object instanceKey;

  private static SavedCollectionAttachmentSelectorPartDefinition createInstance(InjectorLike injector) {
    return new SavedCollectionAttachmentSelectorPartDefinition((SavedCollectionPagerPartDefinition) SavedCollectionPagerPartDefinition.getInstance(injector), (SavedCollectionSingleItemPartDefinition) SavedCollectionSingleItemPartDefinition.getInstance(injector));
  }

  @Override
  public final boolean isApplicable(SavedCollectionFeedUnit collectionFeedUnit) {
    return true;
  }

  @Inject
  public SavedCollectionAttachmentSelectorPartDefinition(SavedCollectionPagerPartDefinition pagerPartDefinition,SavedCollectionSingleItemPartDefinition singleItemPartDefinition) {
    // The single item part is registered first and the pager part is chained after it, so that is
    // the order in which they are offered.
    addPart(singleItemPartDefinition).addNextPart(pagerPartDefinition);
  }

  public static SavedCollectionAttachmentSelectorPartDefinition getInstance(InjectorLike injector) {
      SavedCollectionAttachmentSelectorPartDefinition savedCollectionAttachmentSelectorPartDefinition;
      ScopeSet scopeSet;
      byte oldScopeSet;
      if (instanceKey == null) {
          synchronized (SavedCollectionAttachmentSelectorPartDefinition.class) {
              if (instanceKey == null) {
                  instanceKey = new Object();
              }
          }
      }
      PropertyBag instanceFromContext = null;
      scopeSet = ScopeSet.get();
      // Enters scope 8 and keeps the previous value so the finally block can restore it even when
      // provisioning throws.
      oldScopeSet = scopeSet.enterScope((byte) 8);
      try {
          Context context = injector.getInjector().getScopeAwareInjector().getContext();
          if (context == null) {
              // Without a current context there is nowhere to cache the part, so provisioning
              // fails here.
              throw new ProvisioningException("Called context scoped provider outside of context scope");
          }
          injector.getInstance(ContextScope.class);
          instanceFromContext = ContextScope.getPropertyBag(context);
          // Holding the key's lock makes the read, create and store one step, so two threads in
          // the same context get the same part.
          synchronized (instanceKey) {
              if (instanceFromContext != null) {
                  savedCollectionAttachmentSelectorPartDefinition = (SavedCollectionAttachmentSelectorPartDefinition) instanceFromContext.getProperty(instanceKey);
              } else {
                  // A context with no property bag falls back to a single static instance shared
                  // by all such contexts.
                  savedCollectionAttachmentSelectorPartDefinition = instance;
              }
              if (savedCollectionAttachmentSelectorPartDefinition == null) {
                  savedCollectionAttachmentSelectorPartDefinition = createInstance(injector);
                  if (instanceFromContext != null) {
                      instanceFromContext.setProperty(instanceKey, savedCollectionAttachmentSelectorPartDefinition);
                  } else {
                      instance = savedCollectionAttachmentSelectorPartDefinition;
                  }
              }
          }
      } finally {
          scopeSet.exitScope(oldScopeSet);
      }
      return savedCollectionAttachmentSelectorPartDefinition;
  }
}
