/*
 * Writes the images model of a storefront product node to JSON through Jackson. When the class
 * loads, the static block pairs the model class with one instance of this serializer in
 * FbSerializerProvider. serialize hands off to serializeModel, which writes either a JSON null or
 * an object whose entries serializeFields fills.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for the images model of a storefront collection product node.
 */
public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ImagesModelSerializer extends JsonSerializer<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel> {

  static {
    // Runs once, when the class is initialized. A single shared instance is registered, which
    // works because the serializer holds no fields and so keeps no per-call state.
    FbSerializerProvider.register(
        FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel.class,
        new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ImagesModelSerializer());
  }

  public final void serialize(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel _model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    serializeModel(_model, jsonGenerator, provider);
  }

  private static void serializeModel(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so the provider is prepared even when only a null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }

    // The start and end calls bracket serializeFields, which writes bare field entries and relies
    // on an object already being open.
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel model, JsonGenerator jsonGenerator) throws IOException {
      // Only the uri value is written, under the JSON key "uri"; nothing else from the model is
      // emitted here.
      AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.getUri());
  }
}
