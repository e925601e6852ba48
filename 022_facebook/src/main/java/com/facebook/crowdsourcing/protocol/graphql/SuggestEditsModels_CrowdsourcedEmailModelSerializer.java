/*
 * Serializes a SuggestEditsModels$CrowdsourcedEmailModel as a JSON object with one key, text. An
 * instance is registered with FbSerializerProvider on class load, and serialize wraps
 * serializeFields in braces.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedEmailModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedEmailModel> {
  static {
    FbSerializerProvider.register(
          SuggestEditsModels$CrowdsourcedEmailModel.class,
          new SuggestEditsModels_CrowdsourcedEmailModelSerializer());
  }


  @Override
  public void serialize(
      SuggestEditsModels$CrowdsourcedEmailModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);
    // A null model is written as JSON null, and no object is opened.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    serializeFields(value, jg, ser);

    jg.writeEndObject();
  }


  /**
   * Writes just the text pair with no braces, so an object must already be open. value must be
   * non-null.
   */
  public static void serializeFields(
      SuggestEditsModels$CrowdsourcedEmailModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "text", value.text);
  }

}
