/*
 * Writes a
 * FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel as a
 * JSON object with the keys uri, width and height, in that order. Loading the class registers one
 * instance with FbSerializerProvider. serialize hands off to writeModel, which handles null and
 * brackets writeFields with the object's start and end markers.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel> {
    static {
        FbSerializerProvider.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelSerializer());
    }

    public final void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(obj, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so a null model is still handled by the provider step
        // and then written as a JSON null, not an empty object.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Unlike the photo serializer, no provider is passed because every field here is a plain
        // value.
        writeFields(fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel, JsonGenerator jsonGenerator) {
        AutoGenJsonHelper.writeField(jsonGenerator, "uri", fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.getUri());
        // The int getters are boxed with Integer.valueOf before being passed to writeField; a
        // width of 1280 goes in as Integer 1280 under the key width.
        AutoGenJsonHelper.writeField(jsonGenerator, "width", Integer.valueOf(fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.getWidth()));
        AutoGenJsonHelper.writeField(jsonGenerator, "height", Integer.valueOf(fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.getHeight()));
    }
}
