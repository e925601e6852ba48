/*
 * Serializes a CreatorModel by writing the keys __type__, name and id through AutoGenJsonHelper,
 * with the generator's single-letter calls framing both the null case and the non-null case. The
 * static block registers one instance with FbSerializerProvider for the model class when this
 * class is initialized.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for CreatorModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel> {

  static {
    FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelSerializer());
  }

  @Override
  public final void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Comes before the null branch, so the provider is prepared on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      // With a null model, one generator call is made and no field is read.
      jsonGenerator.i();
      return;
    }
    jsonGenerator.g();
    // The three keys are written between the calls before and after this line, in a fixed order.
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.h();
  }
  private static void serializeFields(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
      // The type value is read straight from the graphqlObjectType field and passed with the
      // provider, unlike name and id, and it uses the same "__type__" key that the deserializer
      // maps to that field.
      AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
      AutoGenJsonHelper.writeField(jsonGenerator, "name", model.getName());
      AutoGenJsonHelper.writeField(jsonGenerator, "id", model.getId());
  }
}
