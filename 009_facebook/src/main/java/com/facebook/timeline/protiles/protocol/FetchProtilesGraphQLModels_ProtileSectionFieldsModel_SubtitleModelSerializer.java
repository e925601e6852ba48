/*
 * Writes a subtitle model as a JSON object with a single "text" key, or as JSON null when the
 * model is null. The static block registers one instance with FbSerializerProvider when the class
 * loads. serialize delegates to serializeModel, which prepares the provider, opens the object,
 * lets writeFields add the field, and closes the object.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * This class is responsible for serializing FetchProtilesGraphQLModels.ProtileSectionFieldsModel.SubtitleModel
 */
public class FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel> {

  static {
    // Runs once per class load; the registered instance keeps no state, since the class declares
    // no fields.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelSerializer());
  }

  @Override
  public final void serialize(
      FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so a null model still goes through this step.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // Null gives the bare JSON null with no start or end object token, not {}.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();

    // write flattened fields
    writeFields(model, jgen);

    jgen.writeEndObject();
  }

  private static void writeFields(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel model, JsonGenerator jgen) throws IOException {
    // getText() is the only value written, under the key "text".
    AutoGenJsonHelper.writeField(jgen, "text", model.getText());
  }
}
