/*
 * Writes a GeoLocationsModel as a JSON object holding one "nodes" key, the same key its
 * deserializer reads. Loading the class registers an instance with FbSerializerProvider. serialize
 * emits null for a null model, or otherwise wraps serializeFields in object braces.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModel_GeoLocationsModelSerializer extends JsonSerializer<FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel> {
    static {
        FbSerializerProvider.register(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModel_GeoLocationsModelSerializer());
    }

    @Override
    public void serialize(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel geoLocationsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done before the null check, so every call prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (geoLocationsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Start and end are paired around serializeFields, which writes no braces of its own.
        jsonGenerator.writeStartObject();
        FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModel_GeoLocationsModelSerializer.serializeFields(geoLocationsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel geoLocationsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The model must be non-null here. nodes itself is passed as it is, leaving its null or
        // empty handling to writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", geoLocationsModel.nodes);
    }
}
