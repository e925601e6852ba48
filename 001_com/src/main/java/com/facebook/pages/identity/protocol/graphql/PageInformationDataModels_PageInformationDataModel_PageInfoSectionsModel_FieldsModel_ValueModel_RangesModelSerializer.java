/*
 * Writes a RangesModel as a JSON object with the keys offset, length and entity, matching its
 * deserializer. Loading the class registers an instance with FbSerializerProvider. serialize
 * writes null or the object braces, and the static writeFields writes just the three pairs, so an
 * enclosing writer can reuse it inside its own object.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel> {
    static {
        FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel rangesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so this happens on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (rangesModel == null) {
            // A null range is written as a JSON null rather than an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(rangesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel rangesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // offset and length go through Integer.valueOf so they reach writeField as Integer
        // objects; a range with offset 5 and length 3 is written as "offset":5 and "length":3.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", Integer.valueOf(rangesModel.offset));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", Integer.valueOf(rangesModel.length));
        // entity is passed unchanged; writeField and the provider decide how the nested
        // EntityModel is written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "entity", rangesModel.entity);
    }
}
