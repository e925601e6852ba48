/*
 * Sends one GraphQL mutation that sets whether a story's product item is available, through an
 * injected query executor, and returns the executor's future without waiting on it.
 */
package com.facebook.groupcommerce.protocol;

import com.facebook.graphql.calls.ProductItemChangeAvailabilityInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Tells the server that a product item (the story that offers it) is available again or sold.
 */
public class ProductItemUpdater {
  private final GraphQLQueryExecutor graphQLQueryExecutor;

  @Inject
  public ProductItemUpdater(GraphQLQueryExecutor graphQLQueryExecutor) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
  }

  /**
   * Builds a new updater on each call, taking the executor from the injector.
   */
  public static ProductItemUpdater getInstance(InjectorLike injector) {
    return new ProductItemUpdater(GraphQLQueryExecutor.getInstance(injector));
  }

  public ListenableFuture<GraphQLResult<
      GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel>>
      setAvailability(String storyId, boolean available) {
    // Example: setAvailability("123", false) sends story id "123" with the available flag set to
    // false.
    ProductItemChangeAvailabilityInputData input = new ProductItemChangeAvailabilityInputData()
        .setStoryId(storyId)
        .setIsAvailable(available);
    // The mutation runs asynchronously; callers read the result, or the failure, from the returned
    // future.
    return graphQLQueryExecutor.mutate(GraphQLRequest.createMutationRequest(
        GroupCommerceProductItemMutations.productItemChangeAvailabilityCoreMutation()
            .setInput(input)));
  }
}
