/*
 * Loads person-card models for a list of ids and hands them back as an immutable map keyed by each
 * card's own id. loadEntities calls fetchBatch, which builds one query per id with buildRequest,
 * puts them all in a single GraphQL batch, runs it, and joins the per-request futures into one
 * SettableFuture. loadEntities registers that future with the app choreographer and copies the
 * result map on the thread that completes it. Image sizes in each query come from the view helper
 * and the cover-photo size, scaled by an image helper fetched through a Lazy. The per-loader
 * target id is attached to every query.
 */
package com.facebook.entitycardsplugins.person.loader;

import android.os.Parcelable;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.entitycards.service.EntityCardsEntityLoader;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQL;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.facebook.graphql.executor.GraphQLBatchRequest;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.timeline.coverphotosize.CoverPhotoSize;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Stateless apart from its injected collaborators and targetId, so one instance can serve repeated
 * loadEntities calls.
 */
public class DefaultPersonCardsLoader implements EntityCardsEntityLoader {

  private final AppChoreographer appChoreographer;
  /**
   * Held as a Lazy, so the helper is fetched through get() only when a request is built, not when
   * the loader is constructed.
   */
  private final Lazy<GraphQLImageHelper> imageHelperProvider;
  private final GraphQLQueryExecutor queryExecutor;
  private final PersonCardViewHelper viewHelper;
  private final CoverPhotoSize coverPhotoSize;
  /**
   * Set per loader by the assisted provider; when absent, orNull() sends null as the query's
   * target id.
   */
  private final Optional<String> targetId;

  @Inject
  public DefaultPersonCardsLoader(
      AppChoreographer appChoreographer,
      Lazy<GraphQLImageHelper> imageHelperProvider,
      GraphQLQueryExecutor queryExecutor,
      PersonCardViewHelper viewHelper,
      CoverPhotoSize coverPhotoSize,
      @Assisted  Optional<String> targetId) {
    this.appChoreographer = appChoreographer;
    this.imageHelperProvider = imageHelperProvider;
    this.queryExecutor = queryExecutor;
    this.viewHelper = viewHelper;
    this.coverPhotoSize = coverPhotoSize;
    this.targetId = targetId;
  }

  /**
   * The returned future fails if any single card fails, because fetchBatch joins the results with
   * allAsList; an empty id list completes with an empty map.
   */
  @Override
  public ListenableFuture<ImmutableMap<String, ? extends Parcelable>> loadEntities(ImmutableList<String> idList) {
    ListenableFuture<Map<String, PersonCardGraphQLModels$PersonCardModel>> personCardGraphQLListenableFuture =
        fetchBatch(idList);

    appChoreographer.trackFuture(personCardGraphQLListenableFuture);

    // The direct executor runs the copy on whichever thread completes the fetch future, and a
    // failed fetch skips the function and passes its exception through.
    return Futures.transform(
        personCardGraphQLListenableFuture,
        new Function<Map<String, PersonCardGraphQLModels$PersonCardModel>, ImmutableMap<String, ? extends Parcelable>>() {
          @Override
          public ImmutableMap<String, PersonCardGraphQLModels$PersonCardModel> apply(
              Map<String, PersonCardGraphQLModels$PersonCardModel> cards) {
            return ImmutableMap.copyOf(cards);
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * The profile-picture size feeds both the profile-picture and photo-size arguments, and the
   * cover size feeds the cover-image argument; each is first scaled by the image helper and then
   * turned into a string.
   */
  private GraphQLRequest<PersonCardGraphQLModels$PersonCardModel> buildRequest(String id) {
    String overrideValue = GraphQlQueryDefaults.getDefaultScale();
    // Falls back to the built-in default when no override is set
    String queryDefault = overrideValue == null ? GraphQlQueryDefaults.DEFAULT_VALUE : overrideValue;
    GraphQLImageHelper imageHelper = imageHelperProvider.get();
    return GraphQLRequest
        .create(
            PersonCardGraphQL
                .personCardQuery()
                .setId(id)
                .setCount("3")
                .setQueryDefault(queryDefault)
                .setProfilePictureSize(String.valueOf(imageHelper.getScaledSize(viewHelper.getProfilePicSize())))
                .setTargetId(targetId.orNull())
                .setCoverImageSize(String.valueOf(imageHelper.getScaledSize(coverPhotoSize.getCoverPhotoSize())))
                .setImageScale(imageHelper.getImageScale())
                .setPhotoSize(String.valueOf(imageHelper.getScaledSize(viewHelper.getProfilePicSize()))))
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
        .setMaxCacheAge(3600L)
        .setCacheEnabled(true);
  }

  /**
   * The returned future completes only after every request in the batch has finished, and it then
   * holds a map keyed by the id inside each returned card.
   */
  private ListenableFuture<Map<String, PersonCardGraphQLModels$PersonCardModel>> fetchBatch(ImmutableList<String> idList) {
    GraphQLBatchRequest batch = new GraphQLBatchRequest();
    List<ListenableFuture<GraphQLResult<PersonCardGraphQLModels$PersonCardModel>>> resultFutures =
        Lists.newArrayList();

    // Each addRequest returns that request's own future, so resultFutures keeps the same order as
    // idList.
    for (String id : idList) {
      resultFutures.add(batch.addRequest(buildRequest(id)));
    }

    // Every request is added before this call, so one executeBatch carries all the ids.
    queryExecutor.executeBatch(batch);

    final SettableFuture<Map<String, PersonCardGraphQLModels$PersonCardModel>> fetchedPersonCardsGraphQL =
        SettableFuture.create();

    // allAsList succeeds with results in input order only if every request succeeds; if any
    // request fails, onFailure runs with that error.
    Futures.addCallback(
        Futures.allAsList(resultFutures),
        new FutureCallback<List<GraphQLResult<PersonCardGraphQLModels$PersonCardModel>>>() {
          @Override
          public void onSuccess(List<GraphQLResult<PersonCardGraphQLModels$PersonCardModel>> fetchedCards) {
            // A result with null data throws when its id is read, and two cards with the same id
            // make the builder throw on build; either RuntimeException fails the returned future
            // instead of leaving it unset.
            try {
            ImmutableMap.Builder<String, PersonCardGraphQLModels$PersonCardModel> mapBuilder =
                ImmutableMap.builder();
            for (GraphQLResult<PersonCardGraphQLModels$PersonCardModel> fetchedCard : fetchedCards) {
              PersonCardGraphQLModels$PersonCardModel card = fetchedCard.getData();
              // The key comes from the returned card, not from the id that was requested, so
              // callers look cards up by the server's id.
              mapBuilder.put(card.getId(), card);
            }
            fetchedPersonCardsGraphQL.set(mapBuilder.build());
            } catch (RuntimeException e) {
              fetchedPersonCardsGraphQL.setException(e);
            }
          }

          @Override
          public void onFailure(Throwable t) {
            fetchedPersonCardsGraphQL.setException(t);
          }
        },
        MoreExecutors.directExecutor());
    return fetchedPersonCardsGraphQL;
  }
}
