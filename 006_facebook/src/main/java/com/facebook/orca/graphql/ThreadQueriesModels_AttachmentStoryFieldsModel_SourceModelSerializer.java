/*
 * Writes a SourceModel as a JSON object holding its "text" value, or as JSON null for a null
 * model. The static block registers one instance with FbSerializerProvider. Each call to serialize
 * runs prepareProvider first and then writes the object through writeFields.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelSerializer());
  }
  
  public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model produces a bare JSON null with no start or end object tokens.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }
  
  private static void writeFields(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel model, JsonGenerator jgen) throws IOException {
    // The key "text" is the same one the SourceModel deserializer maps to this field, so written
    // output reads back into the same field.
    AutoGenJsonHelper.writeField(jgen, "text", model.text);
  }
}
