/*
 * Writes an ImageInfoModel as a JSON object with "uri", "height" and "width", or as JSON null when
 * the model is null. The class registers itself with FbSerializerProvider on load. serialize
 * delegates to serializeModel, which wraps the output of writeFields in start and end object
 * tokens.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_ImageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ImageInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ImageInfoModel.class, new ThreadQueriesModels_ImageInfoModelSerializer());
  }
  
  public final void serialize(ThreadQueriesModels$ImageInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(ThreadQueriesModels$ImageInfoModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }
  
  private static void writeFields(ThreadQueriesModels$ImageInfoModel model, JsonGenerator jgen) throws IOException {
    AutoGenJsonHelper.writeField(jgen, "uri", model.uri);
    // height and width are primitive ints boxed with Integer.valueOf, so they are never null here.
    // An unset dimension is written as 0, and only uri can be null.
    AutoGenJsonHelper.writeField(jgen, "height", Integer.valueOf(model.height));
    AutoGenJsonHelper.writeField(jgen, "width", Integer.valueOf(model.width));
  }
}
