/*
 * Writes the top-level storefront model as a JSON object. Loading the class registers an instance
 * with FbSerializerProvider.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStorefrontQueryModels_FetchStorefrontQueryModelSerializer extends JsonSerializer<FetchStorefrontQueryModels$FetchStorefrontQueryModel> {
  static {
    FbSerializerProvider.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStorefrontQueryModels$FetchStorefrontQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this runs even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static so the four fields can be written into an object opened elsewhere. It reads
   * the model's package-private fields directly, so it must stay in the model's package. It
   * expects a non-null value, which serialize checks first.
   */
  public static void serializeFields(FetchStorefrontQueryModels$FetchStorefrontQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "commerce_store", value.commerceStore);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
  }
}
