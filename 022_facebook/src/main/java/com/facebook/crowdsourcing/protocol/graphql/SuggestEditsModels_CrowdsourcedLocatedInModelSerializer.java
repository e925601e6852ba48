/*
 * Writes a SuggestEditsModels$CrowdsourcedLocatedInModel as a JSON object that holds its
 * parent_place value. The static block registers one shared instance with FbSerializerProvider
 * when the class is first initialized. serialize puts the output of the static serializeFields
 * between the object's start and end markers.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedLocatedInModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedLocatedInModel> {

    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedLocatedInModel.class, new SuggestEditsModels_CrowdsourcedLocatedInModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedLocatedInModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as a JSON null rather than as an empty object, so no braces are
        // emitted.
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the field entries, without braces, so a caller that has already opened an object
     * can reuse this; a null object throws when parentPlace is read.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedLocatedInModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "parent_place", object.parentPlace);
    }
}
