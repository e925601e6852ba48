/*
 * Writes the event members model as a JSON object with a single count key, or as JSON null for a
 * null model. serialize supplies the braces around the static writeEventMembersFields. One
 * instance is passed to FbSerializerProvider.register at class initialization.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel.class, new PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelWithMutualFields == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Braces come only from here; writeEventMembersFields writes the key alone, so other callers
    // can reuse it inside their own object.
    jsonGenerator.writeStartObject();
    writeEventMembersFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeEventMembersFields(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The primitive int is boxed before it reaches writeField. For example, a count of 3 is handed
    // over as Integer 3 under the key count.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
  }
}
