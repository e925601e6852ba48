/*
 * Writes a photo model as a JSON object with id and profilePhoto, the spellings its deserializer
 * maps. One instance registers itself with FbSerializerProvider when the class loads. serialize
 * passes through serializeModel, which prepares the provider, writes null for a null model, and
 * otherwise brackets the two fields with object markers.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel> {
    
    static {
        FbSerializerProvider.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelSerializer());
    }
    
    public final void serialize(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel value = model;
        serializeModel(value, jsonGenerator, serializerProvider);
    }
    
    private static void serializeModel(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null branch, so every call, including one that writes null, prepares the
        // provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen, serializerProvider);
        jgen.writeEndObject();
    }
    
    private static void serializeFields(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, "id", value.getId());
        // profilePhoto is written through the overload that takes the provider, and id through the
        // one that does not. The key keeps its camelCase form so it matches the deserializer's
        // map.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "profilePhoto", value.getProfilePhoto());
    }
    
}
