/*
 * Writes a ValueModel as a JSON object with a single "text" key, or as JSON null when the value is
 * null. Loading the class registers one shared instance with FbSerializerProvider. serialize hands
 * the value to serializeModel, which prepares the provider, opens the object, lets writeFields
 * emit the field and then closes the object.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelSerializer());
  }
  
  public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so a null value still passes through it
    // before JSON null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }
  
  private static void writeFields(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel model, JsonGenerator jgen) throws IOException {
    // Only this one key is written. A field added to the model stays out of the JSON until a
    // matching line is added here.
    AutoGenJsonHelper.writeField(jgen, "text", model.text);
  }
}
