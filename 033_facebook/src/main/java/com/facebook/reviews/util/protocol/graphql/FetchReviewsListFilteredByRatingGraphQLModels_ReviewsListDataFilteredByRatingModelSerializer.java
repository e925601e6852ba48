/*
 * Writes the reviews-filtered-by-rating model as a JSON object, one entry per field, under the
 * same keys the deserializer reads. It registers itself for the model class with
 * FbSerializerProvider when the class initializes.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelSerializer extends JsonSerializer<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel> {
  static {
    FbSerializerProvider.register(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class, new FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelSerializer());
  }

  @Override
  public void serialize(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step also runs when only a JSON null
    // is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null, not an empty object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes the nine fields in declaration order without surrounding braces, so a caller that has
   * already opened an object can embed them; serialize adds the braces.
   * AutoGenJsonHelper.writeField decides how a null field is written.
   */
  public static void serializeFields(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "overall_star_rating", model.overallStarRating);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "viewer_recommendation", model.viewerRecommendation);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "friends_reviews", model.friendsReviews);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "five_star_reviews", model.fiveStarReviews);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "four_star_reviews", model.fourStarReviews);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "three_star_reviews", model.threeStarReviews);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "two_star_reviews", model.twoStarReviews);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "one_star_reviews", model.oneStarReviews);
  }
}
