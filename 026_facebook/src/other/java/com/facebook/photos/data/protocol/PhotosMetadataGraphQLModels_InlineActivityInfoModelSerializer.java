/*
 * Writes an InlineActivityInfoModel as JSON with four keys, converting camelCase fields back to
 * the snake_case keys its deserializer expects. The class registers an instance with
 * FbObjectMapper during static initialization. serialize readies the provider, then calls e(),
 * serializeFields and f() in turn.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PhotosMetadataGraphQLModels_InlineActivityInfoModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$InlineActivityInfoModel> {
    static {
        FbObjectMapper.registerSerializer(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModelSerializer());
    }

    @Override
    public void serialize(PhotosMetadataGraphQLModels$InlineActivityInfoModel photosMetadataGraphQLModels$InlineActivityInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // prepareProvider runs before the null check, so it happens on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (photosMetadataGraphQLModels$InlineActivityInfoModel == null) {
            jsonGenerator.g();
        }
        jsonGenerator.e();
        serializeFields(photosMetadataGraphQLModels$InlineActivityInfoModel, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(PhotosMetadataGraphQLModels$InlineActivityInfoModel photosMetadataGraphQLModels$InlineActivityInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", photosMetadataGraphQLModels$InlineActivityInfoModel.id);
        // The field taggableActivityIcon is written as "taggable_activity_icon". Changing this
        // string without changing the deserializer's key breaks reading the output back.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "taggable_activity_icon", photosMetadataGraphQLModels$InlineActivityInfoModel.taggableActivityIcon);
        // taggableActivity is written as "taggable_activity". id and object keep their field
        // names.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "taggable_activity", photosMetadataGraphQLModels$InlineActivityInfoModel.taggableActivity);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "object", photosMetadataGraphQLModels$InlineActivityInfoModel.object);
    }
}
