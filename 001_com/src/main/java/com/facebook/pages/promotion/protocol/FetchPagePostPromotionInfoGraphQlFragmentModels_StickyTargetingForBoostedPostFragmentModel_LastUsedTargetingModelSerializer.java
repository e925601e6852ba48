/*
 * Writes a LastUsedTargetingModel as a JSON object whose keys match those the paired deserializer
 * reads. The static block registers an instance with FbSerializerProvider. serialize handles null
 * and the enclosing braces, then delegates to serializeFields, which writes the five fields in a
 * fixed order.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelSerializer extends JsonSerializer<FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel> {
    static {
        FbSerializerProvider.register(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelSerializer());
    }

    @Override
    public void serialize(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel lastUsedTargetingModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this happens even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes JSON null rather than an empty object.
        if (lastUsedTargetingModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // serializeFields writes only the members, so the object braces must come from here.
        FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelSerializer.serializeFields(lastUsedTargetingModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Callers embedding this model in another object can call this directly between their own
     * start and end object. It does not check for null, so a null model throws
     * NullPointerException.
     */
    public static void serializeFields(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel lastUsedTargetingModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The ages are read as primitives and boxed with Integer.valueOf so writeField receives
        // objects. They cannot be null, unlike genders, interests and geo_locations, whose null
        // handling is left to writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "min_age", Integer.valueOf(lastUsedTargetingModel.minAge));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "max_age", Integer.valueOf(lastUsedTargetingModel.maxAge));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "genders", lastUsedTargetingModel.genders);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "interests", lastUsedTargetingModel.interests);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "geo_locations", lastUsedTargetingModel.geoLocations);
    }
}
