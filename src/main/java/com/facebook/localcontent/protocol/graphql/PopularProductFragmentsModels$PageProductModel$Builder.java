/*
 * from reads a model's fields, setDoesViewerLike changes one of them, and build writes them all
 * into a new model, leaving the source untouched. A builder made with new instead of from builds a
 * model whose fields are null and whose like flag is false.
 */
package com.facebook.localcontent.protocol.graphql;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;

import javax.annotation.Nullable;

/**
 * Builds a {@link PopularProductFragmentsModels$PageProductModel}, e.g. a copy of a product with
 * the viewer's like flipped.
 */
public class PopularProductFragmentsModels$PageProductModel$Builder {
  @Nullable String id;
  @Nullable String name;
  boolean doesViewerLike;
  @Nullable ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel viewerLikesSentence;
  @Nullable ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel viewerDoesNotLikeSentence;
  @Nullable FetchPopularProductListGraphQLModels$PageProductSublistsModel pageProductListSublists;
  @Nullable FetchPopularProductListGraphQLModels$PageProductListProductsModel pageProductListProducts;

  /**
   * Copies references, not nested objects, so the source and every model built from this builder
   * share the same sentence and list models; a null model throws NullPointerException.
   */
  public static PopularProductFragmentsModels$PageProductModel$Builder from(
      PopularProductFragmentsModels$PageProductModel model) {
    PopularProductFragmentsModels$PageProductModel$Builder builder =
        new PopularProductFragmentsModels$PageProductModel$Builder();
    builder.id = model.id;
    builder.name = model.name;
    builder.doesViewerLike = model.doesViewerLike;
    builder.viewerLikesSentence = model.viewerLikesSentence;
    builder.viewerDoesNotLikeSentence = model.viewerDoesNotLikeSentence;
    builder.pageProductListSublists = model.pageProductListSublists;
    builder.pageProductListProducts = model.pageProductListProducts;
    return builder;
  }

  /**
   * Returns this so the call chains between from and build; for example,
   * from(liked).setDoesViewerLike(false).build() gives a copy that is not liked.
   */
  public PopularProductFragmentsModels$PageProductModel$Builder setDoesViewerLike(
      boolean doesViewerLike) {
    this.doesViewerLike = doesViewerLike;
    return this;
  }

  /**
   * Each call makes a new model, so calling build twice gives two separate models with the same
   * field values.
   */
  public PopularProductFragmentsModels$PageProductModel build() {
    PopularProductFragmentsModels$PageProductModel model =
        new PopularProductFragmentsModels$PageProductModel();
    model.id = id;
    model.name = name;
    model.doesViewerLike = doesViewerLike;
    model.viewerLikesSentence = viewerLikesSentence;
    model.viewerDoesNotLikeSentence = viewerDoesNotLikeSentence;
    model.pageProductListSublists = pageProductListSublists;
    model.pageProductListProducts = pageProductListProducts;
    return model;
  }
}
