/*
 * Serializes a SuggestEditsModels$CrowdsourcedCategoryModel as a JSON object with one key, page.
 * An instance is registered with FbSerializerProvider when the class loads. serialize brackets
 * serializeFields with start and end object calls.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedCategoryModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedCategoryModel> {
  static {
    FbSerializerProvider.register(
          SuggestEditsModels$CrowdsourcedCategoryModel.class,
          new SuggestEditsModels_CrowdsourcedCategoryModelSerializer());
  }


  @Override
  public void serialize(
      SuggestEditsModels$CrowdsourcedCategoryModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);
    // Null input produces a JSON null and returns before any braces are written.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    serializeFields(value, jg, ser);

    jg.writeEndObject();
  }


  /**
   * Writes only the page pair and no braces, so the caller must have an object open. value must be
   * non-null.
   */
  public static void serializeFields(
      SuggestEditsModels$CrowdsourcedCategoryModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "page", value.page);
  }

}
