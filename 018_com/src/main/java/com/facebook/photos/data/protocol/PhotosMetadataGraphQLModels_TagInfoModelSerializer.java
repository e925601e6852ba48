/*
 * Turns a TagInfoModel into JSON through Jackson. A static initializer passes one instance of this
 * serializer to FbSerializerProvider.register when the class is first initialized. serialize
 * writes JSON null for a null model; otherwise it wraps the output of serializeFields in a JSON
 * object.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_TagInfoModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$TagInfoModel> {
  static
    {
        FbSerializerProvider.register(PhotosMetadataGraphQLModels$TagInfoModel.class, new PhotosMetadataGraphQLModels_TagInfoModelSerializer());
    }

    @Override
    public void serialize(PhotosMetadataGraphQLModels$TagInfoModel tagInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
    {
        // This runs before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if(tagInfoModel == null)
        {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Keys are written in call order: time, can_viewer_remove_tag, location, tagger.
        serializeFields(tagInfoModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only key/value pairs, so the caller must already have opened an object and must pass
     * a non-null model, whose fields are read directly.
     */
    public static void serializeFields(PhotosMetadataGraphQLModels$TagInfoModel tagInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The primitive time and canViewerRemoveTag values are boxed to Long and Boolean before
        // they reach writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "time", Long.valueOf(tagInfoModel.time));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "can_viewer_remove_tag", Boolean.valueOf(tagInfoModel.canViewerRemoveTag));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location", tagInfoModel.location);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagger", tagInfoModel.tagger);
    }
}
