/*
 * Writes a CheckinSearchQueryModel.PlaceResultsModel through a JsonGenerator, emitting
 * "prompt_type" from promptType and then "edges" from edges, and registers itself with
 * FbSerializerProvider when the class loads. serialize handles the null case and the generator
 * calls around the members, while writeFields writes the two members alone.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for objects of type PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel.
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelSerializer extends JsonSerializer<PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel> {

  static {
    FbSerializerProvider.register(PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelSerializer());
  }

  @Override
  public void serialize(
      final PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    AutoGenJsonHelper.prepareProvider(ser);

    // A null model returns early here, so writeFields is never given null.
    if (model == null) {
      jg.h();
      return;
    }
    jg.f();

    // writeFields runs between jg.f() and jg.g(), so both members land between those two calls.
    writeFields(model, jg, ser);

    jg.g();
  }

  public static void writeFields(
      final PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    AutoGenJsonHelper.writeField(jg, ser, "prompt_type", model.promptType);
    AutoGenJsonHelper.writeField(jg, ser, "edges", model.edges);
  }
}
