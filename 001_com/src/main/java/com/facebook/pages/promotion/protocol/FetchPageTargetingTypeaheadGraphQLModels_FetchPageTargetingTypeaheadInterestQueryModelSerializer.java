/*
 * Writes an interest typeahead result as a JSON object with the single key "ads_targeting", the
 * key its deserializer reads. Loading the class registers an instance with FbSerializerProvider.
 * serialize writes null for a null model; otherwise it opens an object, has serializeFields write
 * the member, and closes it.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelSerializer extends JsonSerializer<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel> {
    static {
        FbSerializerProvider.register(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel.class, new FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelSerializer());
    }

    @Override
    public void serialize(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel fetchPageTargetingTypeaheadInterestQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Preparation runs before the null check, so it happens on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fetchPageTargetingTypeaheadInterestQueryModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelSerializer.serializeFields(fetchPageTargetingTypeaheadInterestQueryModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel fetchPageTargetingTypeaheadInterestQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // adsTargeting is handed to writeField as it is, so its null and nested handling is left
        // to writeField. A null model here throws NullPointerException.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ads_targeting", fetchPageTargetingTypeaheadInterestQueryModel.adsTargeting);
    }
}
