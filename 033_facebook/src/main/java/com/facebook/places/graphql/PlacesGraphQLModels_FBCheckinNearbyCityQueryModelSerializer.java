/*
 * Writes a FBCheckinNearbyCityQueryModel as a JSON object whose one key, "closest_city", holds its
 * closestCity field, and registers itself with FbSerializerProvider when the class loads.
 * serialize handles null and the object braces, while writeFields emits only the members, so a
 * caller can embed them in an object it opened itself.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for objects of type PlacesGraphQLModels$FBCheckinNearbyCityQueryModel.
 */
public class PlacesGraphQLModels_FBCheckinNearbyCityQueryModelSerializer extends JsonSerializer<PlacesGraphQLModels$FBCheckinNearbyCityQueryModel> {

  static {
    FbSerializerProvider.register(PlacesGraphQLModels$FBCheckinNearbyCityQueryModel.class, new PlacesGraphQLModels_FBCheckinNearbyCityQueryModelSerializer());
  }

  @Override
  public void serialize(
      final PlacesGraphQLModels$FBCheckinNearbyCityQueryModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);

    // A null model becomes JSON null rather than an empty object {}.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    writeFields(model, jg, ser);

    jg.writeEndObject();
  }

  public static void writeFields(
      final PlacesGraphQLModels$FBCheckinNearbyCityQueryModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "closest_city", model.closestCity);
  }
}
