/*
 * Emits an EdgesModel of FaceBoxSuggestionsQueryModel as the JSON keys "cursor" and "node". When
 * the class initializes, an instance is registered with FbObjectMapper. serialize calls
 * prepareProvider, then e(), then serializeFields, then f(), in that fixed order.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> {
    static {
        FbObjectMapper.registerSerializer(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelSerializer());
    }

    @Override
    public void serialize(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (edgesModel == null) {
            jsonGenerator.g();
        }
        jsonGenerator.e();
        serializeFields(edgesModel, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // These key strings match the ones the EdgesModel deserializer looks up, so output written
        // here reads back into the same fields.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cursor", edgesModel.cursor);
        // node is passed to writeField as is, so writing the nested value depends on
        // AutoGenJsonHelper and the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.node);
    }
}
