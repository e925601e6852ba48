/*
 * Writes PlaceDetailsModel's ProfilePictureModel as a JSON object with one uri key, matching its
 * deserializer. Loading the class registers an instance with FbSerializerProvider. serialize
 * writes null for a null picture and otherwise brackets serializeFields with object start and end.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_PlaceDetailsModel_ProfilePictureModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel.class, new PlacesGraphQLModels_PlaceDetailsModel_ProfilePictureModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces and needs a non-null picture, so call it inside an open object with a real
   * picture.
   */
  public static void serializeFields(PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
