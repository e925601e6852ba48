/*
 * Writes a PlaceResultsModel.EdgesModel through a JsonGenerator with its single member, node,
 * under the key "node", and registers itself with FbSerializerProvider when the class loads.
 * serialize checks for null and brackets the member output, and writeFields does the member
 * writing.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for objects of type PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel.EdgesModel.
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelSerializer extends JsonSerializer<PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel.EdgesModel> {

  static {
    FbSerializerProvider.register(PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel.EdgesModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(
      final PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel.EdgesModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    AutoGenJsonHelper.prepareProvider(ser);

    // Null input returns after jg.h() without reaching jg.f(), jg.g() or writeFields.
    if (model == null) {
      jg.h();
      return;
    }
    jg.f();

    writeFields(model, jg, ser);

    jg.g();
  }

  public static void writeFields(
      final PlacesGraphQLModels.CheckinSearchQueryModel.PlaceResultsModel.EdgesModel model,
      final JsonGenerator jg,
      final SerializerProvider ser) {
    // writeFields is public and static, so it can be called without an instance and adds the
    // "node" entry to whatever jg is currently writing.
    AutoGenJsonHelper.writeField(jg, ser, "node", model.node);
  }
}
