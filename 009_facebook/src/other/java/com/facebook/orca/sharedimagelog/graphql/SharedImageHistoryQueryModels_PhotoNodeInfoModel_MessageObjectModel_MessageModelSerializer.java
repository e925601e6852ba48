/*
 * Serializes a MessageModel by writing its single key, text, from getText, with the generator's
 * single-letter calls framing the null and non-null cases. The static block registers one instance
 * with FbSerializerProvider, keyed by the model class, when this class is initialized.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for MessageModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel> {

  static {
    FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelSerializer());
  }

  @Override
  public final void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Placed before the null branch, so every call prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      // With a null model this is the only generator call, and getText is never reached.
      jsonGenerator.i();
      return;
    }
    jsonGenerator.g();
    // Writes the only key; further keys added to serializeText land between the calls on either
    // side of this line.
    serializeText(model, jsonGenerator);
    jsonGenerator.h();
  }
  private static void serializeText(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel model, JsonGenerator jsonGenerator) throws IOException {
      AutoGenJsonHelper.writeField(jsonGenerator, "text", model.getText());
  }
}
