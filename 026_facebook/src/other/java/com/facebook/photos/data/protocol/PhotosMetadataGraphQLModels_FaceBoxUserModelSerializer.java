/*
 * Serializes a FaceBoxUserModel with the two keys "id" and "name", mirroring the keys its
 * deserializer maps. A static initializer registers the serializer with FbObjectMapper. serialize
 * prepares the provider and wraps serializeFields between the generator calls e() and f().
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PhotosMetadataGraphQLModels_FaceBoxUserModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxUserModel> {
    static {
        FbObjectMapper.registerSerializer(PhotosMetadataGraphQLModels$FaceBoxUserModel.class, new PhotosMetadataGraphQLModels_FaceBoxUserModelSerializer());
    }

    @Override
    public void serialize(PhotosMetadataGraphQLModels$FaceBoxUserModel photosMetadataGraphQLModels$FaceBoxUserModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (photosMetadataGraphQLModels$FaceBoxUserModel == null) {
            jsonGenerator.g();
        }
        jsonGenerator.e();
        // serializeFields is protected, so a subclass can change which fields appear without
        // repeating the surrounding e() and f() calls.
        serializeFields(photosMetadataGraphQLModels$FaceBoxUserModel, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(PhotosMetadataGraphQLModels$FaceBoxUserModel photosMetadataGraphQLModels$FaceBoxUserModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Keys are written in this order, id before name, and each value goes through the shared
        // writeField helper.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", photosMetadataGraphQLModels$FaceBoxUserModel.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", photosMetadataGraphQLModels$FaceBoxUserModel.name);
    }
}
