/*
 * Writes a page-info model as a JSON object with two fields, has_next_page and end_cursor, through
 * Jackson's JsonGenerator. serialize hands off to writeModel. writeModel prepares the provider and
 * writes a JSON null for a null model. Otherwise it calls writeFields between the object's start
 * and end markers.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageEventsGraphQLModels_PageUpcomingEventsQueryModel_OwnedEventsModel_PageInfoModelSerializer extends JsonSerializer<PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel> {

    static {
        // This runs once, when the class is loaded, and maps the model class to a new instance of
        // this serializer.
        FbSerializerProvider.register(PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel.class, new PageEventsGraphQLModels_PageUpcomingEventsQueryModel_OwnedEventsModel_PageInfoModelSerializer());
    }

    @Override
    public final void serialize(PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(model, jsonGenerator, serializerProvider);
    }
    private static void writeModel(PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null rather than an empty object, so writeFields never sees
        // null.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator);
        jsonGenerator.writeEndObject();
    }
    private static void writeFields(PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel model, JsonGenerator jsonGenerator) throws IOException {
        // The boolean result is boxed so that the same writeField helper can write it. The two
        // fields are always written in this order.
        AutoGenJsonHelper.writeField(jsonGenerator, "has_next_page", Boolean.valueOf(model.getHasNextPage()));
        AutoGenJsonHelper.writeField(jsonGenerator, "end_cursor", model.getEndCursor());
    }
}
