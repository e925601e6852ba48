/*
 * Picks the single part definition that renders each feed unit, so every unit gets exactly one
 * child from getChildren. Selection is a fixed chain: hidden units first, with negative-feedback
 * hidden units taking their own part ahead of plain hidden ones; then holdout ad units; then a
 * class-keyed map of lazily created parts; and finally a fallback part. The map is built once in
 * the constructor from a GraphQLStory entry plus whatever each RootPartsDeclaration registers
 * through a RootPartRegistrationController. getInstance keeps one instance per Android context's
 * property bag, or one shared static instance when the context has none, and scopeKey is both the
 * bag key and the lock.
 */
package com.facebook.feed.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.GraphQLStorySelectorPartDefinition;
import com.facebook.feed.rows.sections.HoldoutUnitPartDefinition;
import com.facebook.feed.rows.sections.hidden.FeedHiddenUnitGroupPartDefinition;
import com.facebook.feed.rows.sections.hidden.HiddenUnitGroupPartDefinition;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLHoldoutAdFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class NewsFeedRootGroupPartDefinition implements GroupPartDefinition<FeedUnit> {
    /**
     * Created lazily with double-checked locking; volatile makes the published object visible to
     * other threads, and it is never replaced afterwards, so it is a stable key and lock.
     */
    private static volatile Object scopeKey = null;
    /**
     * Only read or written when the current context has no property bag.
     */
    private static NewsFeedRootGroupPartDefinition sharedInstance;
    /**
     * Entries are tested with isInstance in insertion order, which a Guava ImmutableMap keeps:
     * GraphQLStory first, then each declaration's registrations. Values are Lazy, so a part is
     * only created the first time a matching unit is selected.
     */
    private final Map<Class<?>, Lazy<GroupPartDefinition<?>>> rootPartsByClass;
    private final HiddenUnitGroupPartDefinition hiddenUnitGroupPartDefinition;
    private final FeedHiddenUnitGroupPartDefinition feedHiddenUnitGroupPartDefinition;
    private final HoldoutUnitPartDefinition holdoutUnitPartDefinition;

    /**
     * Called from getInstance while the context scope is entered, so the injector passed here
     * resolves dependencies for that context.
     */
    private static NewsFeedRootGroupPartDefinition createInstance(InjectorLike injectorLike) {
        return new NewsFeedRootGroupPartDefinition(GraphQLStorySelectorPartDefinition.getLazy(injectorLike), FeedHiddenUnitGroupPartDefinition.getInstance(injectorLike), HiddenUnitGroupPartDefinition.getInstance(injectorLike), HoldoutUnitPartDefinition.getInstance(injectorLike), STATICDI_MULTIBIND_PROVIDER$RootPartsDeclaration.getSet(injectorLike));
    }

    @Override
    public final ImmutableList getChildren(FeedUnit item) {
        return buildChildren(item);
    }

    @Override
    public final boolean isNeeded(FeedUnit item) {
        // Always true, so the root never suppresses a unit; any filtering happens in the chosen
        // child.
        return true;
    }

    public static NewsFeedRootGroupPartDefinition getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (NewsFeedRootGroupPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        // The previous scope is saved here and restored in the outer finally, even when
        // provisioning throws.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        NewsFeedRootGroupPartDefinition newsFeedRootGroupPartDefinition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // A context-scoped instance can't be resolved without a context, so this fails fast
            // instead of falling back to the shared instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so two threads asking for the same
            // context can't both create and store an instance.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    newsFeedRootGroupPartDefinition = (NewsFeedRootGroupPartDefinition) propertyBag.getProperty(scopeKey);
                } else {
                    newsFeedRootGroupPartDefinition = sharedInstance;
                }
                if (newsFeedRootGroupPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Entering the scope before createInstance lets nested context-scoped
                    // dependencies find this context; the finally exits it even if construction
                    // throws.
                    contextScope.enterScope(context, threadStack);
                    try {
                        newsFeedRootGroupPartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    // The new instance is cached where it was looked up, so the next call for the
                    // same bag, or for bag-less contexts, returns it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, newsFeedRootGroupPartDefinition);
                    } else {
                        sharedInstance = newsFeedRootGroupPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return newsFeedRootGroupPartDefinition;
    }

    @Inject
    public NewsFeedRootGroupPartDefinition(Lazy<GraphQLStorySelectorPartDefinition> lazy, FeedHiddenUnitGroupPartDefinition feedHiddenUnitGroupPartDefinition, HiddenUnitGroupPartDefinition hiddenUnitGroupPartDefinition, HoldoutUnitPartDefinition holdoutUnitPartDefinition, Set<RootPartsDeclaration> set) {
        this.hiddenUnitGroupPartDefinition = hiddenUnitGroupPartDefinition;
        this.feedHiddenUnitGroupPartDefinition = feedHiddenUnitGroupPartDefinition;
        this.holdoutUnitPartDefinition = holdoutUnitPartDefinition;
        // Guava's builder throws on duplicate keys at build(), so a declaration that registers
        // GraphQLStory, or a class another declaration already used, makes construction fail.
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put(GraphQLStory.class, PartDefinitionLazys.asGroupPartDefinitionLazy(lazy));
        RootPartRegistrationController controller = new RootPartRegistrationController(builder);
        // Each declaration adds entries into the same builder through the controller, after the
        // GraphQLStory entry, so its classes are checked after GraphQLStory.
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ((RootPartsDeclaration) it.next()).registerRootParts(controller);
        }
        this.rootPartsByClass = builder.build();
    }

    private ImmutableList<PartDefinition<FeedUnit>> buildChildren(FeedUnit feedUnit) {
        // Always a one-element list holding the selected part; the cast only widens the element
        // type.
        return ImmutableList.<PartDefinition<FeedUnit>>of((PartDefinition) selectGroupPartDefinition(feedUnit));
    }

    @SuppressWarnings("unchecked")
    private GroupPartDefinition<? extends FeedUnit> selectGroupPartDefinition(FeedUnit feedUnit) {
        if (feedUnit instanceof HideableUnit) {
            HideableUnit hideableUnit = (HideableUnit) feedUnit;
            // All three conditions must hold: the unit is a NegativeFeedbackActionsUnit, its token
            // is non-null, and the feed-hidden check passes. If the token is null, the unit can
            // still reach the plain hidden check below.
            if ((hideableUnit instanceof NegativeFeedbackActionsUnit) && ((NegativeFeedbackActionsUnit) hideableUnit).getNegativeFeedbackToken() != null && FeedHiddenUnitGroupPartDefinition.isHidden(hideableUnit)) {
                return this.feedHiddenUnitGroupPartDefinition;
            }
            if (HiddenUnitGroupPartDefinition.isHidden(hideableUnit)) {
                return this.hiddenUnitGroupPartDefinition;
            }
        }
        // Checked only after the hidden checks, so a hidden holdout unit gets a hidden part;
        // prepare() runs on every selection of a holdout unit.
        if (feedUnit instanceof GraphQLHoldoutAdFeedUnit) {
            HoldoutUnitPartDefinition.prepare();
            return this.holdoutUnitPartDefinition;
        }
        // The first class that matches and whose part says isNeeded wins. A class that matches but
        // is not needed doesn't stop the search, so a later, broader class can still take the
        // unit.
        for (Map.Entry entry : this.rootPartsByClass.entrySet()) {
            if (((Class) entry.getKey()).isInstance(feedUnit)) {
                GroupPartDefinition<FeedUnit> groupPartDefinition = (GroupPartDefinition) ((Lazy) entry.getValue()).get();
                if (groupPartDefinition.isNeeded(feedUnit)) {
                    return groupPartDefinition;
                }
            }
        }
        // Reached when no rule or registered class produces a needed part, so selection never
        // returns null.
        return FeedUnitAdapter.FALLBACK_PART_DEFINITION;
    }

    /**
     * Gives a deferred handle, so callers can hold this part without creating it or entering its
     * scope yet.
     */
    public static Lazy<NewsFeedRootGroupPartDefinition> getLazy(InjectorLike injectorLike) {
        return new Lazy_NewsFeedRootGroupPartDefinition__com_facebook_feed_rows_NewsFeedRootGroupPartDefinition__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
