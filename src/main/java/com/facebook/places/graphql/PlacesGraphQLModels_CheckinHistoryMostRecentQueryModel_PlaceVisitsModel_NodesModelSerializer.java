/*
 * Serializes PlaceVisitsModel$NodesModel to JSON as an object that holds its "place" value. The
 * static block registers one instance with FbSerializerProvider when the class loads.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModel_NodesModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel.class, new PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModel_NodesModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null rather than an empty object, and serializeFields is never
    // reached.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end calls must stay paired around serializeFields, or the generator is left in
    // the middle of an object.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Writes only the "place" pair, with its value rendered by AutoGenJsonHelper; serialize wraps
    // it to give {"place": ...}.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "place", value.place);
  }
}
