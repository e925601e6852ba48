/*
 * Writes a SuggestEditsModels$CrowdsourcedFieldModel as a JSON object with is_crowdsourceable and
 * user_values, using the same snake_case keys the matching deserializer reads. The static
 * initializer registers an instance with FbSerializerProvider. serialize handles null and braces
 * around serializeFields.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedFieldModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel> {
  static {
    FbSerializerProvider.register(
          SuggestEditsModels$CrowdsourcedFieldModel.class,
          new SuggestEditsModels_CrowdsourcedFieldModelSerializer());
  }


  @Override
  public void serialize(
      SuggestEditsModels$CrowdsourcedFieldModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);
    // Null input becomes JSON null before any object is started.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    serializeFields(value, jg, ser);

    jg.writeEndObject();
  }


  /**
   * Needs an open object and a non-null value. isCrowdsourceable is wrapped with Boolean.valueOf
   * so writeField receives a Boolean object, and it is written before user_values.
   */
  public static void serializeFields(
      SuggestEditsModels$CrowdsourcedFieldModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "is_crowdsourceable", Boolean.valueOf(value.isCrowdsourceable));

    AutoGenJsonHelper.writeField(jg, ser, "user_values", value.userValues);
  }

}
