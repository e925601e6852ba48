/*
 * Writes a SuggestEditsModels$CrowdsourcedCategoryModel$PageModel to JSON as an object with id,
 * url and name. The static block registers an instance with FbSerializerProvider. serialize owns
 * null handling and the braces, while serializeFields writes the pairs.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedCategoryModel_PageModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedCategoryModel$PageModel> {
  static {
    FbSerializerProvider.register(
          SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class,
          new SuggestEditsModels_CrowdsourcedCategoryModel_PageModelSerializer());
  }


  @Override
  public void serialize(
      SuggestEditsModels$CrowdsourcedCategoryModel$PageModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    // Called first, before the null branch, so it runs for both null and non-null input.
    AutoGenJsonHelper.prepareProvider(ser);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    serializeFields(value, jg, ser);

    jg.writeEndObject();
  }


  /**
   * Writes no braces and dereferences value directly, so it needs an open object and a non-null
   * model. The pairs are written as id, url, name.
   */
  public static void serializeFields(
      SuggestEditsModels$CrowdsourcedCategoryModel$PageModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "id", value.id);

    AutoGenJsonHelper.writeField(jg, ser, "url", value.url);

    AutoGenJsonHelper.writeField(jg, ser, "name", value.name);
  }

}
