/*
 * Writes a HomeResidenceQueryModel as one JSON object. Nested values such as city, address and
 * profile_picture are handed to AutoGenJsonHelper.writeField. Loading the class registers an
 * instance with FbSerializerProvider. serialize emits null for a null model and otherwise wraps
 * the output of serializeFields in object braces.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_HomeResidenceQueryModelSerializer extends JsonSerializer<PlacesGraphQLModels$HomeResidenceQueryModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$HomeResidenceQueryModel.class, new PlacesGraphQLModels_HomeResidenceQueryModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$HomeResidenceQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so it happens on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Requires a non-null value and an object that is already open. The keys come out in the order
   * of the calls below, which is not alphabetical.
   */
  public static void serializeFields(PlacesGraphQLModels$HomeResidenceQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    // profilePictureIsSilhouette and neighborhoodName go out under snake_case keys. Renaming a key
    // string here changes the JSON but not the field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture_is_silhouette", value.profilePictureIsSilhouette);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "neighborhood_name", value.neighborhoodName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "address", value.address);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "city", value.city);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "privacy_option", value.privacyOption);
  }
}
