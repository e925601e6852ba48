/*
 * Writes the location typeahead model as JSON. Loading the class registers one instance with
 * FbSerializerProvider for the model class. serialize writes a JSON null for a null model;
 * otherwise it opens an object, lets serializeFields write the members, and closes it.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes the location typeahead response under the same "ads_targeting" key its deserializer
 * reads.
 */
public class FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModelSerializer extends JsonSerializer<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel> {
    static {
        FbSerializerProvider.register(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel.class, new FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModelSerializer());
    }

    @Override
    public void serialize(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel fetchPageTargetingTypeaheadLocationQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fetchPageTargetingTypeaheadLocationQueryModel == null) {
            // A null model becomes a JSON null, not an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModelSerializer.serializeFields(fetchPageTargetingTypeaheadLocationQueryModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the key-value pairs, without braces; the caller must already have started an
     * object.
     */
    public static void serializeFields(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel fetchPageTargetingTypeaheadLocationQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // adsTargeting is passed as it stands; AutoGenJsonHelper.writeField decides how a null or
        // nested value is written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ads_targeting", fetchPageTargetingTypeaheadLocationQueryModel.adsTargeting);
    }
}
