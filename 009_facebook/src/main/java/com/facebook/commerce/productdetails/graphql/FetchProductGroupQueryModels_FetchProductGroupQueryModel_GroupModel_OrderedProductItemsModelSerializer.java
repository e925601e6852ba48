/*
 * Writes an OrderedProductItemsModel as a JSON object with four keys that match the ones its
 * deserializer maps. serialize delegates to serializeModel. serializeModel prepares the provider,
 * writes null for a null model, and otherwise opens an object, runs writeFields and closes it. A
 * static initializer registers the serializer with FbSerializerProvider.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel> {

  @Override
  public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {
// The provider is prepared before the null check, so a null model still goes through it.
AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null and none of the four getters is called.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // The start and end calls must enclose writeFields, or the generator is left inside an
    // unclosed object.
    jgen.writeStartObject();
    writeFields(model, jgen, provider);

    jgen.writeEndObject();
  }

  private static void writeFields(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {

    // The call order fixes the key order: variant_values, commerce_inventory, images, then
    // current_price.
    AutoGenJsonHelper.writeField(jgen, provider, "variant_values", model.getVariantValues());
    // Unlike the other three keys, commerce_inventory is written through the overload without the
    // provider, after its getter's result is wrapped with Integer.valueOf.
    AutoGenJsonHelper.writeField(jgen, "commerce_inventory", Integer.valueOf(model.getCommerceInventory()));
    AutoGenJsonHelper.writeField(jgen, provider, "images", model.getImages());
    // current_price is written with the provider, although the CurrentPriceModel serializer's own
    // writeFields uses none.
    AutoGenJsonHelper.writeField(jgen, provider, "current_price", model.getCurrentPrice());
  }

  static {
    // This registers the serializer when the class is initialized, keyed by
    // OrderedProductItemsModel.
    FbSerializerProvider.register(
        FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelSerializer());
  }
}
