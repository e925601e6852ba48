/*
 * Writes a FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel as a JSON object
 * with the keys id, url, imagePortrait and imageLandscape, in that order. Loading the class
 * registers one instance with FbSerializerProvider. serialize passes straight to writeModel, which
 * handles null and wraps writeFields in the object's start and end markers.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel> {
    static {
        FbSerializerProvider.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelSerializer());
    }

    public final void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(obj, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so even a null model passes through it
        // before coming out as a JSON null rather than an empty object.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // writeFields must run between these two calls so the four entries land inside one object.
        jsonGenerator.writeStartObject();
        writeFields(fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The two plain values use the writeField overload without the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, "url", fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.getUrl());
        // The nested image models use the overload that also takes serializerProvider; that is the
        // only use writeFields makes of the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "imagePortrait", fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.getImagePortrait());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "imageLandscape", fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.getImageLandscape());
    }
}
