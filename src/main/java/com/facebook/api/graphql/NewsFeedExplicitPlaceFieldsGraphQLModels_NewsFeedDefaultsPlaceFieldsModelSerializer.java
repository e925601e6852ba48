/*
 * Writes a NewsFeedDefaultsPlaceFieldsModel out as one JSON object through Jackson. The class
 * registers itself with FbSerializerProvider for that model class when it is first initialized.
 * serialize handles the null case and the enclosing braces, while the static serializeFields emits
 * only the key and value pairs, so a caller that already has an object open can reuse it. Each of
 * the sixteen fields goes through AutoGenJsonHelper.writeField under a snake_case key, in a fixed
 * order.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelSerializer extends JsonSerializer<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel> {
  static {
    // Runs once, at class initialization, so this mapping exists only after something loads this
    // class.
    FbSerializerProvider.register(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class, new NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelSerializer());
  }

  @Override
  public void serialize(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object, and serializeFields is never
    // reached.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no start or end markers, so the caller must already have an object open, as serialize
   * does. Keys appear in the output in call order. value must not be null because its fields are
   * read directly.
   */
  public static void serializeFields(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_owned", value.isOwned);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "super_category_type", value.superCategoryType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture_is_silhouette", value.profilePictureIsSilhouette);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "should_show_reviews_on_profile", value.shouldShowReviewsOnProfile);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "location", value.location);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "overall_star_rating", value.overallStarRating);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_visits", value.pageVisits);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_visits", value.viewerVisits);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "saved_collection", value.savedCollection);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_viewer_saved", value.hasViewerSaved);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_saved_state", value.viewerSavedState);
  }
}
