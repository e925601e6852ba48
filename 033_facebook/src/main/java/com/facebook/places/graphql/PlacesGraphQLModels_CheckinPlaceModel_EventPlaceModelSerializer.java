/*
 * Writes the event place model as a JSON object with __type__, name and location keys, or as JSON
 * null when the model is null. serialize opens and closes the object and delegates the keys to the
 * static writeEventPlaceFields. One instance is passed to FbSerializerProvider.register at class
 * initialization.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class, new PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so it runs on every call.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelWithMutualFields == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeEventPlaceFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits keys in a fixed order (__type__, name, location) without braces, so it depends on the
   * caller having opened an object.
   */
  public static void writeEventPlaceFields(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The key __type__ carries the value of graphqlObjectType, the same pairing the deserializer's
    // table uses.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
    // location is passed to writeField as an object reference; this method adds no handling of its
    // own for it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location", model.location);
  }
}
