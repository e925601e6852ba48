/*
 * Writes the ImageModel under TaggableActivityIconModel as JSON with the single key "uri". Static
 * initialization registers the serializer with FbObjectMapper. serialize prepares the provider,
 * returns after g() for a null model, and otherwise calls e(), serializeFields and f() in
 * sequence.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel> {
    static {
        FbObjectMapper.registerSerializer(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelSerializer());
    }

    @Override
    public void serialize(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel imageModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (imageModel == null) {
            jsonGenerator.g();
            // The early return keeps serializeFields from reading uri off a null reference.
            return;
        }
        jsonGenerator.e();
        serializeFields(imageModel, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel imageModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // "uri" is the same key the matching deserializer maps to the uri field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "uri", imageModel.uri);
    }
}
