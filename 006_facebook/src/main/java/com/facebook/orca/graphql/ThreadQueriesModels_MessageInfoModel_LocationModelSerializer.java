/*
 * Writes the location model through Jackson as an object of two numbers. serialize forwards to
 * writeModel, which prepares the provider, writes null for a null model, and otherwise wraps
 * writeFields in start and end object calls.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.orca.graphql.ThreadQueriesModels$MessageInfoModel$LocationModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a ThreadQueriesModels$MessageInfoModel$LocationModel as an object with two keys, "latitude" and "longitude", the same names
 * its deserializer maps.
 */
public class ThreadQueriesModels_MessageInfoModel_LocationModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$LocationModel> {

  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$LocationModel.class, new ThreadQueriesModels_MessageInfoModel_LocationModelSerializer());
  }

  public final void serialize(ThreadQueriesModels$MessageInfoModel$LocationModel value, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    writeModel(value, jsonGenerator, serializers);
  }

  private static void writeModel(ThreadQueriesModels$MessageInfoModel$LocationModel model, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    // This is called before the null check, so even a null location reaches the provider setup.
    AutoGenJsonHelper.prepareProvider(serializers);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Unlike the message-info serializer, writeFields gets no provider here, since both of its
    // writes use the overload without it.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessageInfoModel$LocationModel model, JsonGenerator jsonGenerator) throws IOException {
    // Double.valueOf boxes the primitive so it fits writeField's object parameter. A primitive
    // field is never null, so the value passed never is either.
    AutoGenJsonHelper.writeField(jsonGenerator, "latitude", Double.valueOf(model.latitude));
    AutoGenJsonHelper.writeField(jsonGenerator, "longitude", Double.valueOf(model.longitude));
  }
}
