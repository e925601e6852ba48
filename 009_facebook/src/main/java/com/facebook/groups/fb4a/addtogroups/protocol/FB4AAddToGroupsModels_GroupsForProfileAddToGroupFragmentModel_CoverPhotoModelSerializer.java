/*
 * Writes a cover photo model as a JSON object whose only key is photo, the same key its
 * deserializer expects. The class registers one instance with FbSerializerProvider when it loads.
 * A null model becomes JSON null, and otherwise the photo value is written inside object markers.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel> {
    
    static {
        FbSerializerProvider.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelSerializer());
    }
    
    public final void serialize(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel value = model;
        serializeModel(value, jsonGenerator, serializerProvider);
    }
    
    private static void serializeModel(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // Prepared first, so the provider is set up even for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen, serializerProvider);
        jgen.writeEndObject();
    }
    
    private static void serializeFields(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The photo value goes through the overload that also receives the provider, which is why
        // the provider is threaded down to this method.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "photo", value.getPhoto());
    }
    
}
