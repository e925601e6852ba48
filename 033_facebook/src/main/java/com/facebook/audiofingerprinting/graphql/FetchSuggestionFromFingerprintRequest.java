/*
 * Sends a Ridge suggestions GraphQL query built from an audio fingerprint, song metadata, or both,
 * and returns the suggested taggable activities as a future. fetchSuggestions first checks that at
 * least one input is present. It has buildQueryParams turn the inputs, fixed image sizes and
 * default scales into the parameter set, and runs the request through the injected executor. The
 * result future then goes to toSuggestions, which maps it to the activity list or to null.
 */
package com.facebook.audiofingerprinting.graphql;

import com.facebook.audiofingerprinting.MusicMetadata;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQL;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$RidgeSuggestionsQuery;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.InjectorLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FetchSuggestionFromFingerprintRequest {

  /**
   * Image sizes are sent as decimal strings, so the query receives "32" for the small size and
   * "60" for the large one.
   */
  private static final String SMALL_IMAGE_SIZE = String.valueOf(32);
  private static final String LARGE_IMAGE_SIZE = String.valueOf(60);

  /**
   * Executor supplied at construction; fetchSuggestions is its only user.
   */
  private GraphQLQueryExecutor queryExecutor;

  private static FetchSuggestionFromFingerprintRequest createInstance(InjectorLike injector) {
    return new FetchSuggestionFromFingerprintRequest(GraphQLQueryExecutor.getInstance(injector));
  }

  public static FetchSuggestionFromFingerprintRequest getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchSuggestionFromFingerprintRequest(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  public ListenableFuture<RidgeSuggestionsQuery.SuggestedTaggableActivities> fetchSuggestions(
      Optional<GraphQLFingerprintingParams> fingerprintingParams,
      Optional<MusicMetadata> musicMetadata) {
    // Both inputs absent throws IllegalArgumentException before any request is made, since the
    // query would then carry neither a fingerprint nor metadata.
    Preconditions.checkArgument(fingerprintingParams.isPresent() || musicMetadata.isPresent());

    return toSuggestions(queryExecutor.execute(GraphQLRequest
        .create(MinutiaeSuggestionDefaultsGraphQL.createRidgeSuggestionsQuery())
        .setParams(buildQueryParams(fingerprintingParams, musicMetadata))
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)));
  }

  GraphQlQueryParamSet buildQueryParams(
      Optional<GraphQLFingerprintingParams> fingerprintingParams,
      Optional<MusicMetadata> musicMetadata) {
    // One default scale string fills all three scale parameters, so icons, images and media share
    // the same value.
    String defaultValue = GraphQlQueryDefaults.getDefaultScale();

    MinutiaeSuggestionDefaultsGraphQL.RidgeSuggestionsQueryString query =
        new MinutiaeSuggestionDefaultsGraphQL.RidgeSuggestionsQueryString()
            .setIconScale(defaultValue)
            .setImageScale(defaultValue)
            .setMediaScale(defaultValue)
            .setLargeImageSize(LARGE_IMAGE_SIZE)
            .setSmallImageSize(SMALL_IMAGE_SIZE);

    // Numeric fingerprint fields become strings via String.valueOf, so a sample rate of 44100 is
    // sent as "44100"; the fingerprint and its format pass through unchanged.
    if (fingerprintingParams.isPresent()) {
      GraphQLFingerprintingParams gep = fingerprintingParams.get();
      query.setFingerprintVersion(String.valueOf(gep.fingerprintVersion));
      query.setSampleRate(String.valueOf(gep.sampleRate));
      query.setDuration(String.valueOf(gep.duration));

      query.setFingerprint(gep.fingerprint);
      query.setFingerprintFormat(gep.fingerprintFormat);
    }

    // Only non-null title, artist and album are set, so partial metadata still produces a query;
    // with both inputs present the query carries fingerprint and metadata together.
    if (musicMetadata.isPresent()) {
      MusicMetadata metadata = musicMetadata.get();
      if (metadata.title != null) query.setTitle(metadata.title);
      if (metadata.artist != null) query.setArtist(metadata.artist);
      if (metadata.album != null) query.setAlbum(metadata.album);
    }

    return query.getParamSet();
  }

  /**
   * Static and free of instance state, so it can be driven with any result future, not only one
   * from the executor.
   */
  @VisibleForTesting
  static ListenableFuture<RidgeSuggestionsQuery.SuggestedTaggableActivities> toSuggestions(
      ListenableFuture<GraphQLResult<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel>> allSuggestions) {
    // The mapping runs on the direct executor, that is on whichever thread completes the input
    // future, and a failed input future yields a failed output future with the same cause.
    return Futures.transform(
        allSuggestions,
        new Function<GraphQLResult<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel>,
                RidgeSuggestionsQuery.SuggestedTaggableActivities>() {
          @Override
          public RidgeSuggestionsQuery.SuggestedTaggableActivities apply(
              @Nullable GraphQLResult<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel> result) {
            return extractSuggestions(result);
          }

          public RidgeSuggestionsQuery.SuggestedTaggableActivities extractSuggestions(
              @Nullable GraphQLResult<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel> result) {
            // A missing result, missing data or missing activity list all complete the future with
            // null instead of failing it, so callers must check for null.
            if (result == null || result.getData() == null
                || result.getData().getSuggestedTaggableActivities() == null) {
              return null;
            }

            return result.getData().getSuggestedTaggableActivities();
          }
        },
        MoreExecutors.directExecutor());
  }
}
