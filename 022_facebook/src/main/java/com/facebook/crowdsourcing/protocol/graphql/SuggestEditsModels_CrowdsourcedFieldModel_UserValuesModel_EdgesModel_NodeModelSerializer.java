/*
 * Writes a SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel as a
 * JSON object with sixteen keys. Loading the class registers a shared instance with
 * FbSerializerProvider. serialize writes a JSON null for a null model; otherwise it opens an
 * object, lets serializeFields emit every key in a fixed order, and closes the object.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel
 */
public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel> {

  static {
    FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class, new SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelSerializer());
  }

  @Override
  public void serialize(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so it runs on both the null path and the object path.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }

    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Each field is passed to writeField in this order, which sets the key order of the output. The
   * keys must stay the same strings the NodeModel deserializer maps, such as "__type__" for
   * graphqlObjectType.
   */
  public static void serializeFields(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo", value.photo);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "city", value.city);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page", value.page);
    // The seven day entries use the same keys as the CrowdsourcedHoursModel serializer, "mon"
    // through "sun", so both models write a week under the same names.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mon", value.mon);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tue", value.tue);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "wed", value.wed);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "thu", value.thu);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fri", value.fri);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sat", value.sat);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sun", value.sun);
    // Java camelCase fields are written under snake_case keys: parentPlace as "parent_place" and
    // hoursType as "hours_type".
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "parent_place", value.parentPlace);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hours_type", value.hoursType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "street", value.street);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "zip", value.zip);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", value.text);
  }
}
