/*
 * Decides whether a protile section is rendered and, if so, splits it into a header part, an items
 * grid part and a footer part, in that order, all fed the same ProtileModel. isNeeded admits only
 * PHOTOS and FRIENDS sections, so any other section type yields no rows from this group.
 * getInstance keeps one instance per Android context when that context carries a property bag, and
 * one shared static instance otherwise. It builds that instance through create, which takes each
 * child part from its own getInstance.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Part definition to render a single protile and its corresponding grid of items.
 */
@ContextScoped
public class ProtilesRootPartDefinition implements GroupPartDefinition<ProtileModel> {
  /**
   * Shared instance, used only when the current context has no property bag; it is read and
   * written only while holding instanceLock.
   */
  private static ProtilesRootPartDefinition instance;
  /**
   * Created once on first use, it then serves both as the monitor for getInstance and as the key
   * under which each context's property bag stores its instance.
   */
  private static volatile Object instanceLock;

  private final ProtilesHeaderPartDefinition headerPartDefinition;
  private final ProtilesItemsRootPartDefinition itemsRootPartDefinition;
  private final ProtilesFooterPartDefinition footerPartDefinition;

  @Inject
  public ProtilesRootPartDefinition(
      ProtilesHeaderPartDefinition headerPartDefinition,
      ProtilesItemsRootPartDefinition itemsRootPartDefinition,
      ProtilesFooterPartDefinition footerPartDefinition) {
    this.headerPartDefinition = headerPartDefinition;
    this.itemsRootPartDefinition = itemsRootPartDefinition;
    this.footerPartDefinition = footerPartDefinition;
  }

  @Override
  public ImmutableList<PartDefinition<ProtileModel>> getChildren(
    ProtileModel model) {
    // List order is render order, header then grid then footer; model is not consulted, so every
    // needed protile gets all three children.
    return ImmutableList.of(headerPartDefinition, itemsRootPartDefinition, footerPartDefinition);
  }

  @Override
  public boolean isNeeded(ProtileModel input) {
    return isPhotosOrFriendsSection(input);
  }

  /**
   * Any other section type, including a null one, gives false.
   */
  private static boolean isPhotosOrFriendsSection(ProtileModel model) {
    return model.getSectionType() == GraphQLProfileTileSectionType.PHOTOS ||
        model.getSectionType() == GraphQLProfileTileSectionType.FRIENDS;
  }

  public static ProtilesRootPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the lock: volatile makes the new object visible to other threads,
    // and the class monitor stops two threads from each making a lock.
    if (instanceLock == null) {
      synchronized (ProtilesRootPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    ProtilesRootPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context is needed to choose the per-context cache, so a call outside a context scope
      // fails instead of falling back to the shared instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (instanceLock) {
        // One instance per context when the context has a property bag, otherwise a shared one
        if (propertyBag != null) {
          definition = (ProtilesRootPartDefinition) propertyBag.getProperty(instanceLock);
        } else {
          definition = instance;
        }
        // Build only on a cache miss; the check and the store both sit inside the lock, so two
        // threads in one context cannot each create an instance.
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The context scope is entered around create so the child getInstance calls resolve
          // against this same context; the finally exits it even if construction throws.
          contextScope.enterScope(context, threadStack);
          try {
            definition = create(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      // Restores the scope that was active on entry, also when provisioning throws.
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  private static ProtilesRootPartDefinition create(InjectorLike injector) {
    return new ProtilesRootPartDefinition(
        ProtilesHeaderPartDefinition.getInstance(injector),
        ProtilesItemsRootPartDefinition.getInstance(injector),
        ProtilesFooterPartDefinition.getInstance(injector));
  }

  /**
   * Gives back a Lazy bound to the given injector rather than an instance.
   */
  public static Lazy<ProtilesRootPartDefinition> getLazy(InjectorLike injector) {
    return new Lazy_ProtilesRootPartDefinition__com_facebook_timeline_protiles_rows_ProtilesRootPartDefinition__INJECTED_BY_TemplateInjector(
        injector);
  }
}
