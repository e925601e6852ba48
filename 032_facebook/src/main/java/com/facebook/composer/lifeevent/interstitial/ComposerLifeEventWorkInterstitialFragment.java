/*
 * Work-specific hooks for the life event interstitial: they supply the title and type hint
 * strings, turn off custom entries, fetch work-entity typeahead suggestions and write a picked
 * suggestion into the life event model builder. fetchSuggestions returns a future whose raw
 * GraphQL result is reshaped by a transform class before it reaches the caller. applySuggestion
 * later copies that suggestion's name and id into the builder.
 */
package com.facebook.composer.lifeevent.interstitial;

import com.facebook.R;
import com.facebook.composer.lifeevent.model.ComposerLifeEventModel;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQL;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$TypeAheadSuggestionFieldsModel;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Handles the work life event composer interstitial fragment
 */
public class ComposerLifeEventWorkInterstitialFragment extends ComposerLifeEventInterstitialFragment {

  @Override
  protected final String getTitle() {
    return getString(R.string.composer_life_event_interstitial_work_title);
  }

  @Override
  protected final String getTypeHint() {
    return getString(R.string.composer_life_event_interstitial_work_type_hint);
  }

  @Override
  protected final boolean isCustomEntryAllowed() {
    return false;
  }

  @Override
  protected final ListenableFuture<ImmutableList<FetchLifeEventComposerDataGraphQLModels$TypeAheadSuggestionFieldsModel>> fetchSuggestions(
    String query) {
    FetchLifeEventComposerDataGraphQL.WorkEntitiesTypeAheadSuggestionsQueryString queryString =
      FetchLifeEventComposerDataGraphQL.workEntitiesTypeAheadSuggestionsQuery();

    // The image size is sent in pixels, taken from the content view thumbnail dimension resource.
    queryString.setParam("query", query)
        .setParam("image_size", getResources().getDimensionPixelSize(
            R.dimen.fbui_content_view_tw1l_thumbnail_width_height));

    // NETWORK_ONLY bypasses the GraphQL cache, so every call goes to the server.
    GraphQLRequest graphQLRequest = GraphQLRequest.create(queryString)
      .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);

    // With the direct executor the transform runs on whichever thread completes the fetch, so it
    // must stay cheap.
    return Futures.transform(
        queryExecutor.fetch(graphQLRequest),
        new ComposerLifeEventWorkInterstitialFragment$1(this),
        MoreExecutors.directExecutor());
  }

  @Override
  protected final ComposerLifeEventModel.Builder applySuggestion(
      ComposerLifeEventModel.Builder modelBuilder,
      FetchLifeEventComposerDataGraphQLModels$TypeAheadSuggestionFieldsModel suggestion) {
    // The title is a formatted string with the suggestion's name inserted; the entity id ties the
    // event to the chosen work entity.
    return modelBuilder
      .setTitle(getString(R.string.composer_life_event_work_title, suggestion.getName()))
      .setEntityId(suggestion.getId());
  }
}
