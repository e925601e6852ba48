/*
 * Writes a ClosestCityModel as a JSON object with keys "__type__", "id" and "name", in that order,
 * taken from graphqlObjectType, id and name, and registers itself with FbSerializerProvider when
 * the class loads. These keys are the same ones the ClosestCityModel deserializer maps to those
 * fields, so both sides agree on naming.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for objects of type PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.
 */
public class PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelSerializer extends JsonSerializer<PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel> {

  static {
    FbSerializerProvider.register(PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.class, new PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelSerializer());
  }

  @Override
  public void serialize(
      final PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);

    // A null model is written as JSON null and the object braces are skipped.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    writeFields(model, jg, ser);

    jg.writeEndObject();
  }

  public static void writeFields(
      final PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) throws IOException {
    // writeFields emits no braces itself; the caller must already have opened an object, as
    // serialize does.
    AutoGenJsonHelper.writeField(jg, ser, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jg, ser, "id", model.id);
    AutoGenJsonHelper.writeField(jg, ser, "name", model.name);
  }
}
