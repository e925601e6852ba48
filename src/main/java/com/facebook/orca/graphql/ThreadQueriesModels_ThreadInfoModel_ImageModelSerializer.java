package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes an ImageModel as a JSON object with a single "uri" key. It is registered with
 * FbSerializerProvider, keyed by the model class, when this class loads.
 */
public class ThreadQueriesModels_ThreadInfoModel_ImageModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$ImageModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$ImageModel.class, new ThreadQueriesModels_ThreadInfoModel_ImageModelSerializer());
  }
  
  /**
   * Throws ClassCastException for any value that is not an ImageModel.
   */
  public final void serialize(ThreadQueriesModels$ThreadInfoModel$ImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(ThreadQueriesModels$ThreadInfoModel$ImageModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }
  
  private static void writeFields(ThreadQueriesModels$ThreadInfoModel$ImageModel model, JsonGenerator jgen) throws IOException {
    // The key matches the one the ImageModel deserializer maps, so the output reads back into the
    // same field.
    AutoGenJsonHelper.writeField(jgen, "uri", model.uri);
  }
}
