package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class SuggestEditsModels_SuggestEditsSectionsModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsSectionsModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsSectionsModel.class, new SuggestEditsModels_SuggestEditsSectionsModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(SuggestEditsModels$SuggestEditsSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // This comes before the null check, so every call initializes the provider.
        AutoGenJsonHelper.initProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.h();
            return;
        }
        // writeFields emits only the fields. The calls around it open and close the object.
        jsonGenerator.f();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void writeFields(SuggestEditsModels$SuggestEditsSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // This key must stay identical to the deserializer's "crowdsourcing_suggest_edits_cards"
        // entry, or a round trip drops the field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "crowdsourcing_suggest_edits_cards", model.crowdsourcingSuggestEditsCards);
    }
}
