/*
 * Writes one life event type suggestion as a JSON object with description, icon_id and icon, the
 * same names its deserializer reads. The class registers an instance with FbSerializerProvider
 * when it loads.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelSerializer
        extends JsonSerializer<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel>
{
    static {
        FbSerializerProvider.register(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelSerializer());
    }

    @Override
    public void serialize(final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel model, final JsonGenerator jg, final SerializerProvider serializerProvider) throws IOException {
        // Called first so the provider is ready even when the model is null and only a JSON null
        // is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    public static void serializeFields(final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel model, final JsonGenerator jg, final SerializerProvider serializerProvider) throws IOException {
        // Writes description, icon_id, then icon. When all three are set, this gives an object
        // shaped like {"description":…,"icon_id":…,"icon":{…}}, with the icon as a nested object.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "description", model.description);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "icon_id", model.iconId);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "icon", model.icon);
    }
}
