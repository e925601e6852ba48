/*
 * Writes a FaceBoxSuggestionsQueryModel as JSON under the keys "count" and "edges", the same keys
 * its deserializer maps back to fields. The static initializer registers one instance with
 * FbObjectMapper when the class is initialized. serialize prepares the provider, brackets the
 * field output between the generator calls e() and f(), and hands the field writes to
 * serializeFields.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel> {
    static {
        FbObjectMapper.registerSerializer(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelSerializer());
    }

    @Override
    public void serialize(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel photosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The provider is prepared first, before the null check and before any output.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (photosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel == null) {
            jsonGenerator.g();
        }
        jsonGenerator.e();
        // The field writes must fall between e() and f(), since everything emitted in between
        // belongs to this model's output.
        serializeFields(photosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel photosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The count value is boxed with Integer.valueOf so writeField receives an object. Keys are
        // written in source order, count then edges.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(photosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.count));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", photosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.edges);
    }
}
