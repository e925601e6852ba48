/*
 * Writes a FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel
 * as a JSON object with the keys uri, width and height, in that order. Class loading registers one
 * instance with FbSerializerProvider. serialize goes straight to writeModel, which writes null for
 * a null model and otherwise wraps writeFields in the object markers.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel> {
    static {
        FbSerializerProvider.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelSerializer());
    }

    public final void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(obj, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs ahead of the null check, so a null model still reaches the provider step
        // before the generator writes a JSON null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Only the generator is passed on, since none of the three fields is a nested model
        // needing the provider.
        writeFields(fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel, JsonGenerator jsonGenerator) {
        AutoGenJsonHelper.writeField(jsonGenerator, "uri", fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.getUri());
        // width and height are ints boxed through Integer.valueOf; a height of 720 is written as
        // Integer 720 under the key height.
        AutoGenJsonHelper.writeField(jsonGenerator, "width", Integer.valueOf(fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.getWidth()));
        AutoGenJsonHelper.writeField(jsonGenerator, "height", Integer.valueOf(fetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.getHeight()));
    }
}
