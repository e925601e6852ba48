/*
 * Writes a creative media image model as a JSON object with the keys height, uri and width, the
 * same keys its deserializer maps. Initializing the class registers one instance with
 * FbObjectMapper. serialize writes either null or the braces, and writeFields supplies the keys.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel> {

    static {
        FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelSerializer());
    }

    @Override
    public void serialize(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so a null model still prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
          jsonGenerator.writeNull();
          return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the keys in the order height, uri, width, without braces; the caller must open the
     * object first.
     */
    protected void writeFields(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Integer.valueOf gives writeField Integer objects for height and width, while uri is
        // passed as it stands.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "height", Integer.valueOf(model.height));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "uri", model.uri);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "width", Integer.valueOf(model.width));
    }
}
