/*
 * Writes a view model as a JSON object with the keys "id", "profile_tile_items" and
 * "view_mediaset" in that order, or as JSON null when the model is null. The static block
 * registers one instance with FbSerializerProvider when the class loads. serialize delegates to
 * serializeModel, which prepares the provider, opens the object, lets writeFields add the three
 * keys and closes the object.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * This class is responsible for serializing FetchProtilesGraphQLModels.ProtileViewFieldsModel
 */
public class FetchProtilesGraphQLModels_ProtileViewFieldsModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileViewFieldsModel> {

  static {
    // Runs once per class load; the class holds no fields, so its registered instance has no
    // state.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileViewFieldsModel.class, new FetchProtilesGraphQLModels_ProtileViewFieldsModelSerializer());
  }

  @Override
  public final void serialize(
      FetchProtilesGraphQLModels$ProtileViewFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchProtilesGraphQLModels$ProtileViewFieldsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so this step also runs for null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null model gives the JSON literal null, not {}.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();

    // write flattened fields
    writeFields(model, jgen, serializerProvider);

    jgen.writeEndObject();
  }

  private static void writeFields(FetchProtilesGraphQLModels$ProtileViewFieldsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // id uses the plain overload, while the two nested values below also receive the provider.
    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "profile_tile_items", model.getProfileTileItems());
    // The keys are written in snake case, matching the keys the deserializer maps onto
    // profileTileItems and viewMediaset.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "view_mediaset", model.getViewMediaset());
  }
}
