/*
 * Writes a store model as a JSON object holding only commerce_collections. Its static block
 * registers it with FbSerializerProvider when the class loads.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModelSerializer extends JsonSerializer<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel> {
  static {
    FbSerializerProvider.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModelSerializer());
  }

  @Override
  public void serialize(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so it happens even for a null model.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null store becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The list goes whole to AutoGenJsonHelper.writeField, which decides how its elements are
   * written. It reads the package-private field directly, so this class must stay in the model's
   * package.
   */
  public static void serializeFields(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "commerce_collections", value.commerceCollections);
  }
}
