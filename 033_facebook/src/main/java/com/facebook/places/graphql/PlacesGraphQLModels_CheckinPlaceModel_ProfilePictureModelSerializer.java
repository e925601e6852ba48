/*
 * Writes the profile picture model as a JSON object with a single uri key, or as JSON null when
 * the model is null. serialize supplies the braces around the static writeProfilePictureFields.
 * One instance is passed to FbSerializerProvider.register at class initialization.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel.class, new PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs first on every call, including calls that only write null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelWithMutualFields == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeProfilePictureFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits just the uri key with no braces, so a caller that has already opened an object can reuse
   * it.
   */
  public static void writeProfilePictureFields(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // uri is passed to writeField as the object reference read from the model, with no conversion
    // here.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "uri", model.uri);
  }
}
