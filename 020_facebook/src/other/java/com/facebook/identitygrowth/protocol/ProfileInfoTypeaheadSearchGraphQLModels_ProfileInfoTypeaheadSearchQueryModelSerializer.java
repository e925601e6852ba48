/*
 * Serializes the search query model by writing its eligibleHubs value under the "eligible_hubs"
 * key, and registers itself with the serializer provider when the class loads. serialize prepares
 * the provider and handles a null model with a single generator call and an early return.
 * Otherwise it brackets writeFields between two generator calls.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for {@link
 * ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel}
 */
public class ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelSerializer extends JsonSerializer<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> {

    static {
        FbSerializerProvider.register(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelSerializer());
    }

    @Override
    public void serialize(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel value, JsonGenerator jgen, SerializerProvider provider) {
        AutoGenJsonHelper.prepareProvider(provider);
        // The early return keeps writeFields from reading eligibleHubs on a null model.
        if (value == null) {
            jgen.h();
            return;
        }

        jgen.f();
        writeFields(value, jgen, provider);
        jgen.g();
    }

    public static void writeFields(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel value, JsonGenerator jgen, SerializerProvider serializerProvider) {
        // Uses the key that the deserializer's table maps, so both sides agree on the field name.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "eligible_hubs", value.eligibleHubs);
    }

}
