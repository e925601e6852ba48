/*
 * Expands a sports module into its child rows and supplies one instance of itself for each Android
 * context. An ongoing game yields photo, detail and live plays children. A postgame module yields
 * a single boxed detail row. Any other status is filtered out by isNeeded. getInstance creates a
 * shared scope key once, then looks up or stores the instance in the context's property bag, or in
 * a static field when the context has no bag.
 */
package com.facebook.search.keyword.rows.sections.sports;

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
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.search.results.rows.model.GameStatusHelper$GameStatus;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SportsGroupPartDefinition implements GroupPartDefinition<SportsModule> {
    /**
     * Instance kept for a context that has no property bag.
     */
    private static SportsGroupPartDefinition contextlessInstance;
    /**
     * Serves as both the property-bag key and the lock in getInstance; it is volatile so the
     * double-checked creation below publishes it to other threads.
     */
    private static volatile Object contextScopeKey;
    private final SportsDetailPartDefinitionProvider detailPartDefinitionProvider;
    private final SportsLivePlaysPartDefinition livePlaysPartDefinition;
    private final SportsPhotoPartDefinition photoPartDefinition;

    /**
     * Resolves dependencies from the injector that is current inside the context scope. The detail
     * definition arrives as a provider because each child needs its own position.
     */
    private static SportsGroupPartDefinition createInstance(InjectorLike injectorLike) {
        return new SportsGroupPartDefinition(SportsPhotoPartDefinition.getInstance(injectorLike), injectorLike.getOnDemandAssistedProviderForStaticDi(SportsDetailPartDefinitionProvider.class), SportsLivePlaysPartDefinition.getInstance(injectorLike));
    }

    @Override
    public final ImmutableList<PartDefinition<SportsModule>> getChildren(SportsModule sportsModule) {
        // Children are added in order. Ongoing gives [photo, detail(MIDDLE), live plays]; postgame
        // gives [detail(BOX)]; any other status gives an empty list.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        if (sportsModule.getGameStatus() == GameStatusHelper$GameStatus.ONGOING) {
            builder.add(this.photoPartDefinition);
            // A new detail definition is built on every getChildren call.
            builder.add(this.detailPartDefinitionProvider.get(BackgroundStyler.Position.MIDDLE));
            builder.add(this.livePlaysPartDefinition);
        } else if (sportsModule.getGameStatus() == GameStatusHelper$GameStatus.POSTGAME) {
            builder.add(this.detailPartDefinitionProvider.get(BackgroundStyler.Position.BOX));
        }
        return builder.build();
    }

    @Override
    public final boolean isNeeded(SportsModule sportsModule) {
        // Matches the two branches of getChildren, so no module that passes this check gets an
        // empty child list.
        return sportsModule.getGameStatus() == GameStatusHelper$GameStatus.ONGOING || sportsModule.getGameStatus() == GameStatusHelper$GameStatus.POSTGAME;
    }

    @Inject
    public SportsGroupPartDefinition(SportsPhotoPartDefinition sportsPhotoPartDefinition, SportsDetailPartDefinitionProvider sportsDetailPartDefinitionProvider, SportsLivePlaysPartDefinition sportsLivePlaysPartDefinition) {
        this.photoPartDefinition = sportsPhotoPartDefinition;
        this.detailPartDefinitionProvider = sportsDetailPartDefinitionProvider;
        this.livePlaysPartDefinition = sportsLivePlaysPartDefinition;
    }

    // Returns the instance kept for the current context, creating it on first use.
    public static SportsGroupPartDefinition getInstance(InjectorLike injectorLike) {
        SportsGroupPartDefinition sportsGroupPartDefinition;
        // Double-checked creation: the second null check under the class lock keeps two racing
        // threads from creating different keys.
        if (contextScopeKey == null) {
            synchronized (SportsGroupPartDefinition.class) {
                if (contextScopeKey == null) {
                    contextScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope state is kept here and restored in the finally block, even when
        // provisioning throws.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // A context-scoped instance needs a current context; without one the call fails
            // instead of handing out an unscoped instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under the shared key, so concurrent callers cannot each
            // create an instance for the same context.
            synchronized (contextScopeKey) {
                if (propertyBag != null) {
                    sportsGroupPartDefinition = (SportsGroupPartDefinition) propertyBag.getProperty(contextScopeKey);
                } else {
                    sportsGroupPartDefinition = contextlessInstance;
                }
                if (sportsGroupPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // Creation runs inside this context's scope so dependencies resolve for it;
                    // exitScope runs even if createInstance throws.
                    contextScope.enterScope(context, threadStack);
                    try {
                        sportsGroupPartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    // The new instance is stored where the lookup above reads it, so later calls
                    // in this context return it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(contextScopeKey, sportsGroupPartDefinition);
                    } else {
                        contextlessInstance = sportsGroupPartDefinition;
                    }
                }
            }
            return sportsGroupPartDefinition;
        } finally {
            scopeSet.exitScope(previousScopes);
        }
    }
}
