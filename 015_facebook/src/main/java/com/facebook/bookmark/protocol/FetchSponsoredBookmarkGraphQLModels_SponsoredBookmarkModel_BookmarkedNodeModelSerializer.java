/*
 * Writes a bookmarked node model as a JSON object with the keys __type__, id and
 * overall_star_rating, the same keys its deserializer reads. Initializing the class registers one
 * instance with FbObjectMapper. serialize writes either null or the braces, and writeFields
 * supplies the keys.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel> {

    static {
        FbObjectMapper.registerSerializer(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelSerializer());
    }

    @Override
    public void serialize(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it applies even when only null is written.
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
     * Writes keys without braces, so callers must open an object first, as serialize does.
     */
    protected void writeFields(
            FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel model,
            JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider) throws IOException {
        // The field graphqlObjectType goes out under __type__ and overallStarRating under
        // overall_star_rating, matching the keys in the deserializer's table.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "overall_star_rating", model.overallStarRating);
    }
}
