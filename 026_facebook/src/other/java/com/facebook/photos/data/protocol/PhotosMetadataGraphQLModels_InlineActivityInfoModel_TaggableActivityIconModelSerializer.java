/*
 * Serializes a TaggableActivityIconModel as a JSON object holding one key, "image". The static
 * initializer registers the serializer with FbObjectMapper. serialize prepares the provider, sends
 * a null model down a separate branch, and otherwise wraps serializeFields between the generator
 * calls e() and f().
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel> {
    static {
        FbObjectMapper.registerSerializer(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelSerializer());
    }

    @Override
    public void serialize(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel taggableActivityIconModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model takes only this branch.
        if (taggableActivityIconModel == null) {
            jsonGenerator.g();
            // Returning here means a null model produces the g() call alone, with no e(),
            // serializeFields or f().
            return;
        }
        jsonGenerator.e();
        serializeFields(taggableActivityIconModel, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel taggableActivityIconModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // image is handed to writeField unchanged, and the nested model's own registered
        // serializer can then apply.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", taggableActivityIconModel.image);
    }
}
