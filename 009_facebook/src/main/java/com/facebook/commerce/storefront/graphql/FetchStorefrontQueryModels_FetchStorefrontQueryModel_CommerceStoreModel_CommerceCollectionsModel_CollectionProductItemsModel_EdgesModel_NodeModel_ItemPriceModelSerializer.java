/*
 * Writes an item price model as a JSON object with currency, offset and offset_amount entries.
 * Loading the class registers one instance with FbSerializerProvider. serialize delegates to
 * serializeModel, which writes null for a null model. Otherwise it opens an object, lets
 * serializeFields write the three entries in a fixed order, and closes it. The keys are the same
 * three names that the item price deserializer maps to fields.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for the item price model of a storefront collection product node.
 */
public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelSerializer extends JsonSerializer<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel> {

  static {
    // One instance with no fields is shared by all calls once the class is initialized.
    FbSerializerProvider.register(
        FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel.class,
        new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelSerializer());
  }

  public final void serialize(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel _model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    serializeModel(_model, jsonGenerator, provider);
  }

  private static void serializeModel(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared ahead of the null check, so it also runs for null models.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null model becomes a JSON null, not an empty object.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }

    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel model, JsonGenerator jsonGenerator) throws IOException {
      AutoGenJsonHelper.writeField(jsonGenerator, "currency", model.getCurrency());
      // The offset is boxed with Integer.valueOf, so it is passed to writeField as an Integer
      // object.
      AutoGenJsonHelper.writeField(jsonGenerator, "offset", Integer.valueOf(model.getOffset()));
      // The key is snake case while the getter is getOffsetAmount. Renaming either side breaks
      // agreement with the deserializer's "offset_amount" entry.
      AutoGenJsonHelper.writeField(jsonGenerator, "offset_amount", model.getOffsetAmount());
  }
}
