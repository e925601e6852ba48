/*
 * Writes the original-dimensions model through Jackson. serialize forwards to writeModel, which
 * prepares the provider, writes JSON null for a null model, and otherwise wraps writeFields in
 * start and end object calls so the two keys land inside one object.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.orca.graphql.ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes an ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel as an object with keys "x" and "y", the same names its
 * deserializer reads.
 */
public class ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel> {

  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelSerializer());
  }

  public final void serialize(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel value, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    writeModel(value, jsonGenerator, serializers);
  }

  private static void writeModel(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    // The provider is prepared even for a null model, since this step comes before the check.
    AutoGenJsonHelper.prepareProvider(serializers);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // No provider is passed on, because both writes use the overload that takes only the
    // generator.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel model, JsonGenerator jsonGenerator) throws IOException {
    // x and y are primitive doubles boxed with Double.valueOf, so neither value passed is null. A
    // 640 by 480 original passes 640.0 and 480.0.
    AutoGenJsonHelper.writeField(jsonGenerator, "x", Double.valueOf(model.x));
    AutoGenJsonHelper.writeField(jsonGenerator, "y", Double.valueOf(model.y));
  }
}
