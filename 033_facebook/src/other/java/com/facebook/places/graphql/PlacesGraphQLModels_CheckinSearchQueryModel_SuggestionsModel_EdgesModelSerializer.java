/*
 * Writes a SuggestionsModel.EdgesModel through a JsonGenerator as two members, "context" then
 * "node", taken from the same-named fields, and registers itself with FbSerializerProvider when
 * the class loads. These are the same two keys the SuggestionsModel$EdgesModel deserializer maps
 * back to those fields.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for objects of type PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel.EdgesModel.
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelSerializer extends JsonSerializer<PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel.EdgesModel> {

  static {
    FbSerializerProvider.register(PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel.EdgesModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(
      final PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel.EdgesModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    AutoGenJsonHelper.prepareProvider(ser);

    // Null input ends after jg.h(), so writeFields never runs on null.
    if (model == null) {
      jg.h();
      return;
    }
    jg.f();

    writeFields(model, jg, ser);

    jg.g();
  }

  public static void writeFields(
      final PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel.EdgesModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    // Members are written in this fixed order: context first, then node.
    AutoGenJsonHelper.writeField(jg, ser, "context", model.context);
    AutoGenJsonHelper.writeField(jg, ser, "node", model.node);
  }
}
