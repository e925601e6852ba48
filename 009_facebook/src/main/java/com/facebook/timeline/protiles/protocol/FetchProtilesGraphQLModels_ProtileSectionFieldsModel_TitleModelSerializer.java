/*
 * Turns a title model into a JSON object with one "text" key, or into JSON null for a null model.
 * The static block registers one instance with FbSerializerProvider at class load. serialize
 * passes straight to serializeModel, which prepares the provider, writes the object start, lets
 * writeFields add the text, and writes the object end.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * This class is responsible for serializing FetchProtilesGraphQLModels.ProtileSectionFieldsModel.TitleModel
 */
public class FetchProtilesGraphQLModels_ProtileSectionFieldsModel_TitleModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel> {

  static {
    // Executed once when the class is initialized; the class has no fields, so the one instance
    // shared through FbSerializerProvider carries no state.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModel_TitleModelSerializer());
  }

  @Override
  public final void serialize(
      FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Done ahead of the null check, so it also runs when null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // Null is written as the JSON null literal, with no braces.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();

    // write flattened fields
    writeFields(model, jgen);

    jgen.writeEndObject();
  }

  private static void writeFields(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel model, JsonGenerator jgen) throws IOException {
    // Writes getText() under the key "text"; no other field is emitted.
    AutoGenJsonHelper.writeField(jgen, "text", model.getText());
  }
}
