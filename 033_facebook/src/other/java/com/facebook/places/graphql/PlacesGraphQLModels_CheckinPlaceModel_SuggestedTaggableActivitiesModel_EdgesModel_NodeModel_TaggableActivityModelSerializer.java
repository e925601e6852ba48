/*
 * Writes a TaggableActivityModel as a JSON object with "present_participle", "prompt" and
 * "legacy_api_id", in that order, and registers itself with FbSerializerProvider on class load.
 * serialize prepares the provider, then sends a null model down a branch that calls h() and
 * returns. A non-null model is bracketed by f() and g() around writeFields.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel> {
    static {
        FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // This runs first, on both the null and non-null paths.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        // writeFields writes bare pairs, so the calls on either side of it must stay paired around
        // it.
        PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void writeFields(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Each value is passed straight from the model's field, and conversion is left to
        // AutoGenJsonHelper.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "present_participle", model.presentParticiple);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "prompt", model.prompt);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "legacy_api_id", model.legacyApiId);
    }
}
