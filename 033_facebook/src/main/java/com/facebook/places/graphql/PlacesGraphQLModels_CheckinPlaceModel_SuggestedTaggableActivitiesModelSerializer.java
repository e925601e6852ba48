/*
 * Writes SuggestedTaggableActivitiesModel as a JSON object holding a single "edges" entry, and
 * registers itself with FbSerializerProvider on class load. serialize prepares the provider,
 * handles a null model, then wraps writeFields between the start and end object calls.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel> {
    static {
        FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null check, so it happens even when only a JSON null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // writeFields emits name/value pairs only, so it depends on the object opened just above
        // and closed just below.
        PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // How the edges value is rendered is decided by AutoGenJsonHelper, not here.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.edges);
    }
}
