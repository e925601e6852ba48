/*
 * Writes a GraphQLCarrierUpsellPromotion as one JSON object, and registers itself with
 * FbObjectMapper when the class loads. serialize handles null and writes the object braces, while
 * writeFields emits each model field under its JSON key in a fixed order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLCarrierUpsellPromotionSerializer extends JsonSerializer<GraphQLCarrierUpsellPromotion> {
    static {
        // Registration runs in the static block, so this serializer is known to FbObjectMapper
        // only after the class has been loaded.
        FbObjectMapper.registerSerializer(GraphQLCarrierUpsellPromotion.class, new GraphQLCarrierUpsellPromotionSerializer());
    }

    @Override
    public void serialize(GraphQLCarrierUpsellPromotion value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // The provider is prepared even for a null value, before the null check.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model becomes a JSON null rather than an empty object, and no field is written.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        // Fields go between the start and end markers, so writeFields must not open or close the
        // object itself.
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    /**
     * Protected so a subclass can write more keys inside the same object. The keys are written in
     * alphabetical order of their JSON names.
     */
    protected void writeFields(GraphQLCarrierUpsellPromotion model, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "action_text", model.actionText);
        AutoGenJsonHelper.writeField(jgen, provider, "big_picture_url", model.bigPictureUrl);
        AutoGenJsonHelper.writeField(jgen, provider, "code", model.code);
        AutoGenJsonHelper.writeField(jgen, provider, "facepile_large", model.facepileLarge);
        AutoGenJsonHelper.writeField(jgen, provider, "facepile_single", model.facepileSingle);
        AutoGenJsonHelper.writeField(jgen, provider, "facepile_small", model.facepileSmall);
        AutoGenJsonHelper.writeField(jgen, provider, "huge_picture_url", model.hugePictureUrl);
        AutoGenJsonHelper.writeField(jgen, provider, "id", model.id);
        AutoGenJsonHelper.writeField(jgen, provider, "name", model.name);
        AutoGenJsonHelper.writeField(jgen, provider, "profile_photo", model.profilePhoto);
        AutoGenJsonHelper.writeField(jgen, provider, "profile_picture", model.profilePicture);
        AutoGenJsonHelper.writeField(jgen, provider, "profile_picture_high_res", model.profilePictureHighRes);
        // The primitive flag is boxed so that it goes through the same writeField call as the
        // object-valued fields.
        AutoGenJsonHelper.writeField(jgen, provider, "profile_picture_is_silhouette", Boolean.valueOf(model.profilePictureIsSilhouette));
        AutoGenJsonHelper.writeField(jgen, provider, "short_summary", model.shortSummary);
        AutoGenJsonHelper.writeField(jgen, provider, "small_picture_url", model.smallPictureUrl);
        AutoGenJsonHelper.writeField(jgen, provider, "summary", model.summary);
        AutoGenJsonHelper.writeField(jgen, provider, "title", model.title);
        // The JSON key is url even though the field is urlString, so this name must match what the
        // deserializer expects.
        AutoGenJsonHelper.writeField(jgen, provider, "url", model.urlString);
    }
}
