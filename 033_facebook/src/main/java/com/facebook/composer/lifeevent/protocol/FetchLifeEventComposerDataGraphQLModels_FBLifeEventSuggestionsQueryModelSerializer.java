/*
 * Writes a FBLifeEventSuggestionsQueryModel as JSON under the same field name the deserializer
 * reads. The class registers itself with FbSerializerProvider when it loads.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelSerializer
        extends JsonSerializer<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel>
{
    static {
        FbSerializerProvider.register(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelSerializer());
    }

    @Override
    public void serialize(final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel model, final JsonGenerator jg, final SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider before the null check, so it runs even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        // Example: a model holding two suggestions becomes an object whose
        // life_event_type_suggestions entry is an array of two suggestion objects.
        serializeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Public and static so callers can write these fields inside an object they opened themselves.
     * It writes no braces of its own.
     */
    public static void serializeFields(final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel model, final JsonGenerator jg, final SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "life_event_type_suggestions", model.lifeEventTypeSuggestions);
    }
}
