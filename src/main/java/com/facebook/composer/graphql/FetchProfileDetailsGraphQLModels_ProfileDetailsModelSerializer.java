/*
 * Registers itself with FbSerializerProvider when the class loads. It writes a null model as JSON
 * null, and any other model as an object with __type__, name and posted_item_privacy_scope in that
 * order.
 */
package com.facebook.composer.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProfileDetailsGraphQLModels_ProfileDetailsModelSerializer extends JsonSerializer<FetchProfileDetailsGraphQLModels$ProfileDetailsModel> {
  static {
    FbSerializerProvider.register(FetchProfileDetailsGraphQLModels$ProfileDetailsModel.class, new FetchProfileDetailsGraphQLModels_ProfileDetailsModelSerializer());
  }

  @Override
  public void serialize(FetchProfileDetailsGraphQLModels$ProfileDetailsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared even before the null check.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the three key and value pairs, without braces; serialize adds the surrounding
   * object.
   */
  public static void serializeFields(FetchProfileDetailsGraphQLModels$ProfileDetailsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
  }
}
