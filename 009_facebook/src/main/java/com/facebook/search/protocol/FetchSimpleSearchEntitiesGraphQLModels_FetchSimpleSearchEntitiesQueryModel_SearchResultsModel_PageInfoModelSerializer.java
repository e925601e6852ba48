/*
 * Writes a page info model as a JSON object with its two cursors and two paging flags, and
 * registers itself with FbSerializerProvider when the class loads. serialize delegates to
 * writeModel. writeModel writes a JSON null for a null model and otherwise wraps writeFields in
 * object start and end markers.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelSerializer extends JsonSerializer<FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel> {
    static {
        FbSerializerProvider.register(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel.class, new FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelSerializer());
    }

    public final void serialize(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jg, serializerProvider);
    }

    private static void writeModel(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel model, JsonGenerator jg,
            SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        // The start and end calls must bracket writeFields; the field writes alone do not produce
        // an enclosing object.
        jg.writeStartObject();
        writeFields(model, jg);
        jg.writeEndObject();
    }

    private static void writeFields(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel model, JsonGenerator jg) throws IOException {
        AutoGenJsonHelper.writeField(jg, "start_cursor", model.getStartCursor());
        AutoGenJsonHelper.writeField(jg, "end_cursor", model.getEndCursor());
        // The keys match the ones the deserializer maps, so written output reads back into the
        // same four fields.
        AutoGenJsonHelper.writeField(jg, "has_next_page", Boolean.valueOf(model.getHasNextPage()));
        AutoGenJsonHelper.writeField(jg, "has_previous_page", Boolean.valueOf(model.getHasPreviousPage()));
    }
}
