/*
 * Writes a CheckinSearchQueryModel.SuggestionsModel through a JsonGenerator with one member,
 * edges, under the key "edges", and registers itself with FbSerializerProvider when the class
 * loads. "edges" is also the key the SuggestionsModel deserializer maps to its edges field.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for objects of type PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel.
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelSerializer extends JsonSerializer<PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel> {

  static {
    FbSerializerProvider.register(PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelSerializer());
  }

  @Override
  public void serialize(
      final PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    AutoGenJsonHelper.prepareProvider(ser);

    // A null model exits before writeFields, which dereferences model without a check.
    if (model == null) {
      jg.h();
      return;
    }
    jg.f();

    writeFields(model, jg, ser);

    jg.g();
  }

  public static void writeFields(
      final PlacesGraphQLModels.CheckinSearchQueryModel.SuggestionsModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    // Adding a member means a new writeField call here and a matching fieldMap entry in the
    // deserializer.
    AutoGenJsonHelper.writeField(jg, ser, "edges", model.edges);
  }
}
