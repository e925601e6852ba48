/*
 * Serializes a NodeModel to a JSON object with sixteen keys, the same names the matching
 * deserializer reads. Class initialization registers an instance with FbSerializerProvider.
 * serialize prepares the provider, writes JSON null for a null model, and otherwise brackets
 * writeNodeFields between start and end object tokens. writeNodeFields is the one place that lists
 * the fields, with one writeField call each.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModel_NodeModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel.class, new SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModel_NodeModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done before the null check, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeNodeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Static and free of braces, so it can add these keys to an object another serializer has
     * opened; a null model throws NullPointerException on the first field access.
     */
    public static void writeNodeFields(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Call order fixes the key order in the output, starting with "__type__" from
        // graphqlObjectType.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo", model.photo);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "city", model.city);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page", model.page);
        // The seven day fields go out in order from mon to sun, each through the same helper as
        // the plain fields.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mon", model.mon);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tue", model.tue);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "wed", model.wed);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "thu", model.thu);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fri", model.fri);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sat", model.sat);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sun", model.sun);
        // These keys must stay spelled as in the deserializer table, "parent_place" and
        // "hours_type" rather than the field names, or they no longer match it.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "parent_place", model.parentPlace);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hours_type", model.hoursType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "street", model.street);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "zip", model.zip);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.text);
    }
}
