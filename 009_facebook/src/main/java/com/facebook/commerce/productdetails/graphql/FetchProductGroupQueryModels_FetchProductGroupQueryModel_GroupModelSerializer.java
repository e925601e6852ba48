/*
 * Writes a GroupModel as a JSON object with the keys variant_labels and ordered_product_items, the
 * same keys its deserializer maps. serialize calls serializeModel. serializeModel prepares the
 * provider, writes null for a null model, and otherwise brackets writeFields with the start and
 * end of an object. A static initializer registers this serializer with FbSerializerProvider.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel> {

  @Override
  public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {
// The provider is prepared before the null check, so it is prepared on every call.
AutoGenJsonHelper.prepareProvider(provider);
    // A null model gives JSON null and no getters run.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // The object is opened here and closed after writeFields returns; an exception in between
    // leaves it open.
    jgen.writeStartObject();
    writeFields(model, jgen, provider);

    jgen.writeEndObject();
  }

  private static void writeFields(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {

    // The call order fixes the key order, so variant_labels is written before
    // ordered_product_items. Both calls pass the provider.
    AutoGenJsonHelper.writeField(jgen, provider, "variant_labels", model.getVariantLabels());
    AutoGenJsonHelper.writeField(jgen, provider, "ordered_product_items", model.getOrderedProductItems());
  }

  static {
    FbSerializerProvider.register(
        FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelSerializer());
  }
}
