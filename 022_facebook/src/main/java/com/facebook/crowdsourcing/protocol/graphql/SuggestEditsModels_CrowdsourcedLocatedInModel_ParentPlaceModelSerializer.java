/*
 * Writes a SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel as a JSON object with
 * the keys id, url and name, in that order. A shared instance is registered with
 * FbSerializerProvider from the static block. serialize wraps the static serializeFields in object
 * start and end markers.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel> {

    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class, new SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null check, so the provider is prepared even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits the three entries without braces so an outer serializer can inline them into an object
     * it has opened; a null object throws on the first field read.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", object.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", object.url);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", object.name);
    }
}
