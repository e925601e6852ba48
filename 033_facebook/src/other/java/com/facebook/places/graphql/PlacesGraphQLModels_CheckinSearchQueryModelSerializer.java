/*
 * Writes CheckinSearchQueryModel as a JSON object with "tracking", "place_results" and
 * "suggestions" in that order, registering itself with FbSerializerProvider on class load. Null
 * models take the h() branch and return, while others get f(), writeFields and g() in sequence.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class PlacesGraphQLModels_CheckinSearchQueryModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinSearchQueryModel> {
    static {
        FbSerializerProvider.register(PlacesGraphQLModels$CheckinSearchQueryModel.class, new PlacesGraphQLModels_CheckinSearchQueryModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinSearchQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // This runs before the null test, so it applies to every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        // writeFields writes bare pairs, so it is usable on its own only where an object is
        // already open.
        PlacesGraphQLModels_CheckinSearchQueryModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void writeFields(PlacesGraphQLModels$CheckinSearchQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Field order here sets the key order in the output, and nested values are left to
        // AutoGenJsonHelper.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", model.tracking);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "place_results", model.placeResults);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "suggestions", model.suggestions);
    }
}
