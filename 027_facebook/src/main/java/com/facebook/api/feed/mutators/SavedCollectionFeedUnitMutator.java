/*
 * Rebuilds a saved-collection feed unit so the action links on its items and item view models
 * carry the saved states in stateCache, a map from String to Boolean. The links themselves are
 * rewritten by the static ActionLinkListMutator.applySavedStates. updateFeedUnit copies the unit,
 * rebuilds each non-empty list one element at a time through updateItem or updateItemViewModel,
 * and stamps the current time as fetch time. Instances come from getInstance, which builds a new
 * mutator each call.
 */
package com.facebook.api.feed.mutators;

import android.annotation.SuppressLint;

import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit$Builder;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnitItem;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnitItem$Builder;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel$Builder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;

import javax.inject.Inject;

public class SavedCollectionFeedUnitMutator {
    private final ActionLinkListMutator actionLinkListMutator;

    private static SavedCollectionFeedUnitMutator createInstance(InjectorLike injectorLike) {
        // The injector is not used; the link mutator comes from its own no-argument getInstance.
        return new SavedCollectionFeedUnitMutator(ActionLinkListMutator.getInstance());
    }

    @Inject
    public SavedCollectionFeedUnitMutator(ActionLinkListMutator actionLinkListMutator) {
        this.actionLinkListMutator = actionLinkListMutator;
    }

    public static SavedCollectionFeedUnitMutator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @SuppressLint("BadMethodUse-java.lang.System.currentTimeMillis")
    public final GraphQLSavedCollectionFeedUnit updateFeedUnit(GraphQLSavedCollectionFeedUnit feedUnit, ImmutableMap<String, Boolean> stateCache) {
        // An empty cache returns the same feed unit object: no copy is made and no new fetch time
        // is set.
        if (!stateCache.isEmpty()) {
            GraphQLSavedCollectionFeedUnit$Builder builder = GraphQLSavedCollectionFeedUnit$Builder.from(feedUnit);
            // Empty lists are not rebuilt and stay as copied by the builder. Non-empty lists are
            // rebuilt in their original order.
            if (!feedUnit.getItemsList().isEmpty()) {
                ImmutableList.Builder<GraphQLSavedCollectionFeedUnitItem> itemsBuilder = ImmutableList.builder();
                // The iterator is raw, so each element is cast to the item type before it is
                // updated.
                Iterator itemsListIterator = feedUnit.getItemsList().iterator();
                while (itemsListIterator.hasNext()) {
                    itemsBuilder.add(updateItem((GraphQLSavedCollectionFeedUnitItem) itemsListIterator.next(), stateCache));
                }
                builder.setItemsList(itemsBuilder.build());
            }
            if (!feedUnit.getItemViewModels().isEmpty()) {
                ImmutableList.Builder<SavedCollectionFeedUnitItemViewModel> itemViewModelsBuilder = ImmutableList.builder();
                Iterator itemViewModelsIterator = feedUnit.getItemViewModels().iterator();
                while (itemViewModelsIterator.hasNext()) {
                    itemViewModelsBuilder.add(updateItemViewModel((SavedCollectionFeedUnitItemViewModel) itemViewModelsIterator.next(), stateCache));
                }
                builder.setItemViewModels(itemViewModelsBuilder.build());
            }
            // The fetch time is set whenever the cache is non-empty, even if no link's state
            // changed.
            builder.setFetchTime(System.currentTimeMillis());
            feedUnit = builder.build();
        }
        return feedUnit;
    }

    private GraphQLSavedCollectionFeedUnitItem updateItem(GraphQLSavedCollectionFeedUnitItem item, ImmutableMap<String, Boolean> stateCache) {
        // Repeats the caller's check; when called from updateFeedUnit the cache is non-empty, so
        // the item is always rebuilt there.
        if (!stateCache.isEmpty()) {
            GraphQLSavedCollectionFeedUnitItem$Builder builder = GraphQLSavedCollectionFeedUnitItem$Builder.fromItem(item);
            ActionLinkListMutator actionLinkListMutator = this.actionLinkListMutator;
            item = builder.setActionLinks(ActionLinkListMutator.applySavedStates(item.getActionLinks(), stateCache)).build();
        }
        return item;
    }

    private SavedCollectionFeedUnitItemViewModel updateItemViewModel(SavedCollectionFeedUnitItemViewModel model, ImmutableMap<String, Boolean> stateCache) {
        if (!stateCache.isEmpty()) {
            // The builder is built from the existing model, so fields other than action links
            // carry over into the copy.
            SavedCollectionFeedUnitItemViewModel$Builder builder = new SavedCollectionFeedUnitItemViewModel$Builder(model);
            ActionLinkListMutator actionLinkListMutator = this.actionLinkListMutator;
            model = builder.setActionLinks(ActionLinkListMutator.applySavedStates(model.getActionLinks(), stateCache)).build();
        }
        return model;
    }
}
