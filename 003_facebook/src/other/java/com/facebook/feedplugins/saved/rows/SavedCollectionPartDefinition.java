/*
 * Chooses the child parts that render a saved-collection feed unit, reading the adventure-mode
 * gate each time children are requested. When the gate reads true, the unit is split into header,
 * attachment selector and footer parts, in that order. Otherwise a single horizontal-scroll part,
 * wrapped from HScrollFallbackPartDefinition, renders the whole unit. Every unit is accepted.
 * getInstance caches one definition per context in its property bag, or in a static field when the
 * context has none.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinitions;
import com.facebook.feed.rows.sections.pager.HScrollFallbackPartDefinition;
import com.facebook.graphql.model.SavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.saved.gating.TriState_IsSavedEgoAdventureModeEnabledGatekeeperAutoProvider;
import com.facebook.saved.gating.annotations.IsSavedEgoAdventureModeEnabled;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Parent part for a collection of saved items.
 */
@ContextScoped
public class SavedCollectionPartDefinition
    implements GroupPartDefinition<SavedCollectionFeedUnit> {
  /**
   * Fallback cache, used only when the context has no property bag.
   */
  private static SavedCollectionPartDefinition instance;
  private static volatile Object scopeKey;
  /**
   * Typed as a single part over FrameLayout and built in the constructor from the injected
   * horizontal-scroll definition.
   */
  private final SinglePartDefinition<SavedCollectionFeedUnit, FrameLayout> horizontalScrollPart;
  private final SavedCollectionHeaderPartDefinition headerPart;
  private final SavedCollectionAttachmentSelectorPartDefinition attachmentSelectorPart;
  private final SavedCollectionFooterPartDefinition footerPart;
  /**
   * Kept as a provider and read each time children are chosen, rather than once when this
   * definition is built.
   */
  private final Provider<TriState> adventureModeProvider;

  private static SavedCollectionPartDefinition createInstance(InjectorLike injector) {
    return new SavedCollectionPartDefinition(
        (HScrollFallbackPartDefinition) HScrollFallbackPartDefinition.getInstance(injector),
        (SavedCollectionHeaderPartDefinition) SavedCollectionHeaderPartDefinition.getInstance(injector),
        (SavedCollectionAttachmentSelectorPartDefinition) SavedCollectionAttachmentSelectorPartDefinition.getInstance(injector),
        (SavedCollectionFooterPartDefinition) SavedCollectionFooterPartDefinition.getInstance(injector),
        TriState_IsSavedEgoAdventureModeEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  @Override
  public final boolean isApplicable(SavedCollectionFeedUnit model) {
    return true;
  }

  @Override
  public final ImmutableList<? extends PartDefinition<SavedCollectionFeedUnit>> getChildren(
      SavedCollectionFeedUnit model) {
    // The model is not consulted; only the gate decides which children are returned.
    return selectParts();
  }

  @Inject
  public SavedCollectionPartDefinition(
      final HScrollFallbackPartDefinition horizontalScrollPart,
      SavedCollectionHeaderPartDefinition headerPart,
      SavedCollectionAttachmentSelectorPartDefinition attachmentSelectorPart,
      SavedCollectionFooterPartDefinition footerPart,
      @IsSavedEgoAdventureModeEnabled Provider<TriState> adventureModeProvider) {
    // Wrapped through the builder so the field holds a single part typed for
    // SavedCollectionFeedUnit, which selectParts can place in its list of children.
    this.horizontalScrollPart = SinglePartDefinitions.builder(horizontalScrollPart).build();
    this.headerPart = headerPart;
    this.attachmentSelectorPart = attachmentSelectorPart;
    this.footerPart = footerPart;
    this.adventureModeProvider = adventureModeProvider;
  }

  /**
   * Returns one instance per context; without a property bag for the context a
   * single static instance is shared.
   */
  public static SavedCollectionPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the volatile key: the lock is only taken while the key is null,
    // so later calls skip it.
    if (scopeKey == null) {
      synchronized (SavedCollectionPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters the scope for the lookup; exitScope in the finally block restores the earlier scopes
    // on both return and throw.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SavedCollectionPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Locking on the key keeps lookup and store together, so concurrent calls in one context
      // share a single definition.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          definition = (SavedCollectionPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          definition = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  private ImmutableList<PartDefinition<SavedCollectionFeedUnit>> selectParts() {
    // Example: with the gate on, the children are header, then selector, then footer, and list
    // order sets render order. With the gate off, the list holds just the horizontal-scroll part.
    return isAdventureModeEnabled()
        ? ImmutableList.of(headerPart, attachmentSelectorPart, footerPart)
        : ImmutableList.of(horizontalScrollPart);
  }

  private boolean isAdventureModeEnabled() {
    // false is passed to asBoolean as the fallback value; when it applies, the horizontal-scroll
    // layout is chosen.
    return adventureModeProvider.get().asBoolean(false);
  }

  /**
   * Returns a Lazy bound to the injector instead of resolving the definition now; resolution
   * happens when the Lazy is asked for its value.
   */
  public static Lazy<SavedCollectionPartDefinition> getLazy(InjectorLike injector) {
    return new Lazy_SavedCollectionPartDefinition__com_facebook_feedplugins_saved_rows_SavedCollectionPartDefinition__INJECTED_BY_TemplateInjector(injector);
  }
}
