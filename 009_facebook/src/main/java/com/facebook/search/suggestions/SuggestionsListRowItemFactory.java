/*
 * Turns a flat list of typeahead units into the ordered row list that the suggestions list
 * renders. On each call, buildRowItems reads the injected experiment config. When grouping is on,
 * groupUnitsByType buckets units by group type in first-seen order and puts divider groups between
 * the buckets, and toRowItems expands those groups into promo, divider, header and item rows.
 * Otherwise the units keep their original order. Both paths pass every unit through
 * replaceSeeMoreUnit. A lazily created singleton is built through the injector.
 */
package com.facebook.search.suggestions;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.abtest.ConfigMethodAutoProvider;
import com.facebook.search.abtest.PostSearchQuickExperiment.Config;
import com.facebook.search.model.NullStateSeeMoreTypeaheadUnit;
import com.facebook.search.model.SuggestionGroup;
import com.facebook.search.model.SuggestionGroup$GroupType;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
/**
 * Factory used to convert the supplied typeahead units into units that can be used directly
 * to render the suggestions list.
 */
public class SuggestionsListRowItemFactory {

    /**
     * The config is fetched from this provider on every buildRowItems call rather than being
     * cached here.
     */
    private final Provider<Config> configProvider;

    @Inject
    public SuggestionsListRowItemFactory(Provider<Config> configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Example with grouping on: units A(people), B(pages), C(people) become groups people[A, C],
     * divider, pages[B]. That yields the rows header(people, true), A, C, divider, header(pages,
     * false), B, assuming both types have a non-zero title resource.
     */
    public final ImmutableList<TypeaheadUnit> buildRowItems(List<TypeaheadUnit> suggestions) {
        if (configProvider.get().groupSuggestionsByType) {
            return toRowItems(groupUnitsByType(suggestions));
        }

        return toUnsortedRowItems(suggestions);
    }

    private static ImmutableList<TypeaheadUnit> toUnsortedRowItems(
            List<TypeaheadUnit> suggestions) {
        Builder<TypeaheadUnit> rowItems = ImmutableList.builder();
        for (TypeaheadUnit unit : suggestions) {
            rowItems.add(replaceSeeMoreUnit(unit));
        }
        return rowItems.build();
    }

    public static ImmutableList<TypeaheadUnit> toRowItems(List<SuggestionGroup> groups) {
        Builder<TypeaheadUnit> rowItems = ImmutableList.builder();
        // Only the first header row emitted gets true. Every later header gets false.
        boolean needHeader = true;
        for (SuggestionGroup group : groups) {
            // Promo and divider groups each emit exactly one row, whatever their items are. They
            // are checked before the empty-items test, so they still emit with no items, and they
            // never consume needHeader.
            if (group.getType() == SuggestionGroup$GroupType.F2F_FRIENDING_PROMO) {
                rowItems.add(new FriendingRadarPromoUnit());
                continue;
            }
            if (group.getType() == SuggestionGroup$GroupType.QRCODE_PROMO) {
                rowItems.add(new QRCodePromoUnit());
                continue;
            }
            if (group.getType() == SuggestionGroup$GroupType.DIVIDER) {
                rowItems.add(new DividerTypeaheadUnit());
                continue;
            }

            // If the group is empty, simply skip over it.
            if (group.getItems().isEmpty()) {
                continue;
            }

            // A group whose type has a titleResourceId of 0 gets no header row, but its items are
            // still listed and needHeader is left unchanged.
            if (group.getType().titleResourceId != 0) {
                rowItems.add(new HeaderRowTypeaheadUnit(group.getType(), needHeader));
                needHeader = false;
            }

            for (TypeaheadUnit unit : group.getItems()) {
                rowItems.add(replaceSeeMoreUnit(unit));
            }
        }
        return rowItems.build();
    }

    private static List<SuggestionGroup> groupUnitsByType(List<TypeaheadUnit> suggestions) {
        List<SuggestionGroup> groups = Lists.newArrayList();

        // maintain insertion order so units are grouped in the same order as the original list
        LinkedHashMap<SuggestionGroup$GroupType, Builder<TypeaheadUnit>> map = Maps.newLinkedHashMap();
        // A later unit whose type was already seen joins that earlier bucket. For example, people,
        // pages, people yields the people bucket first, holding both people units.
        for (TypeaheadUnit unit : suggestions) {
            SuggestionGroup$GroupType type = unit.getGroupType();
            if (!map.containsKey(type)) {
                map.put(type, new Builder());
            }
            map.get(type).add(unit);
        }

        // A divider goes only between buckets, never after the last one. An empty input returns an
        // empty list, and a single type yields one group with no divider.
        for (Iterator<SuggestionGroup$GroupType> iter = map.keySet().iterator(); iter.hasNext();) {
            SuggestionGroup$GroupType type = iter.next();
            groups.add(new SuggestionGroup(type, map.get(type).build()));

            if (iter.hasNext()) {
                groups.add(new SuggestionGroup(SuggestionGroup$GroupType.DIVIDER));
            }
        }

        return groups;
    }

    /**
     * Any NullStateSeeMoreTypeaheadUnit is replaced by a new one typed RECENT_SEARCHES, whatever
     * it carried before. Every other unit is returned unchanged.
     */
    private static TypeaheadUnit replaceSeeMoreUnit(TypeaheadUnit t) {
        // If the unit is NullStateSeeMoreTypeaheadUnit, hydrate the GroupType.
        if (t instanceof NullStateSeeMoreTypeaheadUnit) {
            t = new NullStateSeeMoreTypeaheadUnit(SuggestionGroup$GroupType.RECENT_SEARCHES);
        }
        return t;
    }

    // Singleton stuff
    private static volatile SuggestionsListRowItemFactory instance;

    /**
     * Double-checked locking on the volatile field means only the first successful caller
     * constructs the instance. If no instance exists yet and the injector is null, this returns
     * null.
     */
    public static SuggestionsListRowItemFactory getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (SuggestionsListRowItemFactory.class) {
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The saved scope is restored in the outer finally and the singleton scope is
                    // exited in the inner finally, so both are unwound even if construction
                    // throws.
                    byte savedScopes = scopeSet.getScope();
                    try {
                        InjectorThreadStack threadStack =
                            injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createFromInjector(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScopes);
                    }
                }
            }
        }
        return instance;
    }

    private static SuggestionsListRowItemFactory createFromInjector(InjectorLike injector) {
        // The config provider is resolved against the application injector passed in by
        // getInstance.
        return new SuggestionsListRowItemFactory(
            ConfigMethodAutoProvider.getProvider(injector)
        );
    }
}
