/*
 * Writes an OriginalDimensionsModel as a JSON object with numeric "x" and "y" entries, or as JSON
 * null for a null model. Loading the class registers one instance with FbSerializerProvider.
 * serialize delegates to serializeModel, which prepares the provider, writes the object frame and
 * lets writeFields fill in the two values.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelSerializer());
  }
  
  public final void serialize(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }
  
  private static void writeFields(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel model, JsonGenerator jgen) throws IOException {
    // x and y are primitive doubles boxed with Double.valueOf, so neither can be null and each is
    // always written with a numeric value.
    AutoGenJsonHelper.writeField(jgen, "x", Double.valueOf(model.x));
    AutoGenJsonHelper.writeField(jgen, "y", Double.valueOf(model.y));
  }
}
