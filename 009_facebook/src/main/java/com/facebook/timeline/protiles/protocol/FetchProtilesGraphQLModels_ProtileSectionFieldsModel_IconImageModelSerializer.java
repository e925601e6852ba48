/*
 * Writes an icon image model as a JSON object holding a single "uri" key, or as JSON null when the
 * model is null. Loading the class runs the static block, which registers one instance with
 * FbSerializerProvider. Jackson then calls serialize, which hands off to serializeModel; that
 * method opens the object, lets writeFields fill it, and closes it.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * This class is responsible for serializing FetchProtilesGraphQLModels.ProtileSectionFieldsModel.IconImageModel
 */
public class FetchProtilesGraphQLModels_ProtileSectionFieldsModel_IconImageModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel> {

  static {
    // Runs once per class load and gives FbSerializerProvider one instance for this model type;
    // the class holds no fields, so that instance keeps no state between calls.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModel_IconImageModelSerializer());
  }

  @Override
  public final void serialize(
      FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null model becomes the JSON literal null rather than an empty object, and no start or end
    // token is emitted.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();

    // write flattened fields
    writeFields(model, jgen);

    jgen.writeEndObject();
  }

  private static void writeFields(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel model, JsonGenerator jgen) throws IOException {
    // Only getUri() is copied, under the JSON key "uri".
    AutoGenJsonHelper.writeField(jgen, "uri", model.getUri());
  }
}
