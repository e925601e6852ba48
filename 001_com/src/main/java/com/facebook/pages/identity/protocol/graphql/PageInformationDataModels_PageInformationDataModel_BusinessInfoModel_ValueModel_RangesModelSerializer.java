/*
 * Serializes a RangesModel as a JSON object with offset, then length. Class loading registers one
 * instance with FbSerializerProvider. serialize prepares the provider, writes null for a null
 * model, and otherwise wraps the output of the static writeFields in object braces. writeFields
 * can also be called alone to add the two pairs to an object already in progress.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel.class, new PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelSerializer());
    }

    @Override
    public void serialize(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Both fields are primitive ints, boxed with Integer.valueOf to fit writeField, so a value
        // is always passed, 0 included. For example, offset 3 and length 5 go out as offset 3 and
        // then length 5.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", Integer.valueOf(model.offset));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", Integer.valueOf(model.length));
    }
}
