/*
 * Writes a GroupPrivacyModel as a JSON object with one posted_item_privacy_scope key, or as JSON
 * null for a null model. The serializer registers itself with FbSerializerProvider when the class
 * initializes.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupGraphQLModels_GroupPrivacyModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupPrivacyModel> {
  static {
    FbSerializerProvider.register(FetchGroupGraphQLModels$GroupPrivacyModel.class, new FetchGroupGraphQLModels_GroupPrivacyModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupPrivacyModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The braces are written here, not in serializeFields, which writes only the entries.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The nested scope model is handed to writeField as it is. The key must stay equal to the one
   * the GroupPrivacyModel deserializer maps.
   */
  public static void serializeFields(FetchGroupGraphQLModels$GroupPrivacyModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
  }
}
