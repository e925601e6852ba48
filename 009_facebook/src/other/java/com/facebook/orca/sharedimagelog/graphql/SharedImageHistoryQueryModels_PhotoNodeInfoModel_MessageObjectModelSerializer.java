/*
 * Serializes a MessageObjectModel by writing the keys __type__, id and message through
 * AutoGenJsonHelper, with the generator's single-letter calls framing the null and non-null cases.
 * The static block registers one instance with FbSerializerProvider, keyed by the model class,
 * when this class is initialized.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for MessageObjectModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel> {

  static {
    FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelSerializer());
  }

  @Override
  public final void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null test, so it always runs.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      // A null model gets one generator call and an immediate return, and no getter is touched.
      jsonGenerator.i();
      return;
    }
    jsonGenerator.g();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.h();
  }
  private static void serializeFields(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
      // The type is read from the graphqlObjectType field directly and written under "__type__",
      // matching the deserializer's mapping for that key.
      AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
      AutoGenJsonHelper.writeField(jsonGenerator, "id", model.getId());
      // Like __type__, message goes through the helper overload that takes the provider, while id
      // does not.
      AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "message", model.getMessage());
  }
}
