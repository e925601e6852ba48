/*
 * Writes an EdgesModel as a JSON object with "suggestion_mechanisms" followed by "node", and
 * registers itself with FbSerializerProvider when the class loads. serialize handles the null
 * model and the object wrapping, and writeFields writes the pairs.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> {
    static {
        FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This happens before the null check, so it runs for null models too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The start/end pair must surround this call, since writeFields opens no object itself.
        PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Output order is fixed by these two lines, unlike the unordered HashMap on the reading
        // side.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "suggestion_mechanisms", model.suggestionMechanisms);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", model.node);
    }
}
