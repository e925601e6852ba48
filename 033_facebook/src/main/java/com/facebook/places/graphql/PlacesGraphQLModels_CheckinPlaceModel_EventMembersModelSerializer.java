package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes an event members model as a JSON object with the single key count.
 */
public class PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel> {
  static {
    FbSerializerProvider.registerSerializer(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel.class, new PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    // A null model takes one generator call and writes no fields.
    if (modelWithMutualFields == null) {
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    writeEventMembersFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  public static void writeEventMembersFields(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // count is boxed through Integer.valueOf, so writeField always receives an Integer, never
    // null.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
  }
}
