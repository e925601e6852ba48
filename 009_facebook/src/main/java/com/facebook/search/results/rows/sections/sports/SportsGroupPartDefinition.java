/*
 * Picks which sports parts to show for a unit from its game status. An ongoing game gets a photo
 * part, a details part at MIDDLE position and a live-plays part. A finished game gets only a
 * details part at BOX position, and any other status makes the group not needed. Detail parts come
 * fresh from the assisted provider on each getChildren call. getInstance caches one group per
 * Android context in the context's property bag, or in a static field when the context has no bag,
 * and throws when called outside a context scope.
 */
package com.facebook.search.results.rows.sections.sports;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.GameStatusHelper$GameStatus;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Groups the sports parts shown for an ongoing or finished game.
 */
@ContextScoped
public class SportsGroupPartDefinition implements GroupPartDefinition<SearchResultsSportsUnit> {
  private final SportsPhotoPartDefinition photoPartDefinition;
  private final SportsDetailPartDefinitionProvider detailPartDefinitionProvider;
  private final SportsLivePlaysPartDefinition livePlaysPartDefinition;

  /**
   * Accepts exactly the two statuses that buildParts handles, so a group that is needed never
   * yields an empty child list.
   */
  @Override
  public final boolean isNeeded(SearchResultsSportsUnit obj) {
    return isActive((SearchResultsSportsUnit) obj);
  }

  @Inject
  public SportsGroupPartDefinition(
      SportsPhotoPartDefinition photoPartDefinition,
      SportsDetailPartDefinitionProvider detailPartDefinitionProvider,
      SportsLivePlaysPartDefinition livePlaysPartDefinition) {
    this.photoPartDefinition = photoPartDefinition;
    this.detailPartDefinitionProvider = detailPartDefinitionProvider;
    this.livePlaysPartDefinition = livePlaysPartDefinition;
  }

  @Override
  public final ImmutableList<PartDefinition<SearchResultsSportsUnit>> getChildren(
      SearchResultsSportsUnit obj) {
    return buildParts((SearchResultsSportsUnit) obj);
  }

  private ImmutableList<PartDefinition<SearchResultsSportsUnit>> buildParts(
      SearchResultsSportsUnit unit) {
    // Children are added in display order: photo, details, then live plays for an ongoing game.
    ImmutableList.Builder builder = new ImmutableList.Builder();
    if (unit.getGameStatus() == GameStatusHelper$GameStatus.ONGOING) {
      builder.add(photoPartDefinition);
      builder.add(detailPartDefinitionProvider.create(BackgroundStyler.Position.MIDDLE));
      builder.add(livePlaysPartDefinition);
    } else if (unit.getGameStatus() == GameStatusHelper$GameStatus.POSTGAME) {
      builder.add(detailPartDefinitionProvider.create(BackgroundStyler.Position.BOX));
    }
    return builder.build();
  }

  /**
   * Called only from getInstance after the context scope has been entered, so the injected parts
   * resolve against that context.
   */
  private static SportsGroupPartDefinition createInstance(InjectorLike injector) {
    return new SportsGroupPartDefinition(
        SportsPhotoPartDefinition.getInstance(injector),
        (SportsDetailPartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(SportsDetailPartDefinitionProvider.class),
        SportsLivePlaysPartDefinition.getInstance(injector));
  }
  private static boolean isActive(SearchResultsSportsUnit unit) {
    return unit.getGameStatus() == GameStatusHelper$GameStatus.ONGOING ||
        unit.getGameStatus() == GameStatusHelper$GameStatus.POSTGAME;
  }

  /**
   * Created lazily under a class-level lock, then used both as the monitor for lookups and as the
   * key under which the instance is stored in a context's property bag.
   */
  private static volatile Object lock = null;
  /**
   * Fallback cache used only when the current context has no property bag.
   */
  private static SportsGroupPartDefinition instance = null;
  public static SportsGroupPartDefinition getInstance(InjectorLike injector) {
    if (lock == null) {
      synchronized (SportsGroupPartDefinition.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }

    ScopeSet scopes = ScopeSet.get();
    // Marks the lookup on the ScopeSet; the outer finally restores the value returned here, even
    // when provisioning throws.
    byte scopeUnawareScope = scopes.enterScope((byte) 8);
    try {
    Context scope = injector.getInjector().getScopeAwareInjector().getContext();
    if (scope == null) {
      throw new ProvisioningException("Called context scoped provider outside of context scope");
    }
    ContextScope contextScope = injector.getInstance(ContextScope.class);
    PropertyBag propertyBag = ContextScope.getPropertyBag(scope);
    SportsGroupPartDefinition sportsGroupPartDefinition;
    // Holding the lock makes the check and the create one step, so concurrent callers for the same
    // context get a single instance.
    synchronized (lock) {
      if (propertyBag != null) {
        sportsGroupPartDefinition = (SportsGroupPartDefinition)propertyBag.getProperty(lock);
      } else {
        sportsGroupPartDefinition = instance;
      }
      if (sportsGroupPartDefinition == null) {
        InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
        contextScope.enterScope(scope, stack);
        // The scope is exited even if creation throws; nothing is cached in that case, so the next
        // call tries again.
        try {
          sportsGroupPartDefinition = createInstance(stack.getCurrentInjector());
        } finally {
          ContextScope.exitScope(stack);
        }
        if (propertyBag != null) {
          propertyBag.setProperty(lock, sportsGroupPartDefinition);
        } else {
          instance = sportsGroupPartDefinition;
        }
      }
    }
    return sportsGroupPartDefinition;
    } finally {
      scopes.exitScope(scopeUnawareScope);
    }
  }

}
