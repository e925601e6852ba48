/*
 * Writes a GraphQLPlace as one JSON object carrying the same 31 keys GraphQLPlaceDeserializer
 * reads, in the order of the writeFields calls. Loading the class registers one instance with
 * FbSerializerProvider. serialize prepares the provider, turns a null place into JSON null and
 * otherwise wraps writeFields in object braces. writeFields writes the pairs only, so it can run
 * inside an object already opened by its caller.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLPlace.
 */
public class GraphQLPlaceSerializer extends JsonSerializer<GraphQLPlace> {
  static {
    FbSerializerProvider.register(GraphQLPlace.class, new GraphQLPlaceSerializer());
  }

  @Override
  public void serialize(GraphQLPlace value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called ahead of the null check, so it runs for every value, null included.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null yields a bare JSON null, not an object with null fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Everything between the braces comes from writeFields.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Precondition: jsonGenerator is inside an open object and value is not null. Adding a key here
   * without adding it to the deserializer's table means it is written but not read back.
   */
  public static void writeFields(GraphQLPlace value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "address", value.getAddress());
    // all_phones, category_names and websites are the keys the deserializer reads with an extra
    // class argument.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "all_phones", value.getAllPhones());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "category_names", value.getCategoryNames());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "category_type", value.getCategoryType());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "city", value.getCity());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "contextual_name", value.getContextualName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "event_members", value.getEventMembers());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "event_place", value.getEventPlace());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_who_visited", value.getFriendsWhoVisited());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "full_name", value.getFullName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_viewer_saved", value.getHasViewerSaved());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_owned", value.getIsOwned());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location", value.getLocation());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "overall_star_rating", value.getOverallStarRating());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_visits", value.getPageVisits());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "place_type", value.getPlaceType());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_photo", value.getProfilePhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", value.getProfilePicture());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture_is_silhouette", value.getProfilePictureIsSilhouette());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "rating_privacy_options", value.getRatingPrivacyOptions());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_collection", value.getSavedCollection());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "should_show_reviews_on_profile", value.getShouldShowReviewsOnProfile());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "super_category_type", value.getSuperCategoryType());
    // Written under url, which the deserializer maps back to urlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_recommendation", value.getViewerRecommendation());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_saved_state", value.getViewerSavedState());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_visits", value.getViewerVisits());
    // The value comes from getWebsites, while the deserializer fills the field websitesString for
    // this key.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "websites", value.getWebsites());
    // The object type goes last under __type__.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
  }
}
