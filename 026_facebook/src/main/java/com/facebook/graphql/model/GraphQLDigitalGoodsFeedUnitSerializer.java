/*
 * Registers itself with FbObjectMapper when the class loads and writes a
 * GraphQLDigitalGoodsFeedUnit as one JSON object. serialize handles the null case and the object
 * braces, while serializeFields emits one key per call. It reads the instance's fields directly
 * except for the type. Keys come out in the order of the calls: "__type__" first, then the rest
 * alphabetically.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLDigitalGoodsFeedUnitSerializer extends JsonSerializer<GraphQLDigitalGoodsFeedUnit> {
    static {
        // Registration happens in a static initializer, so FbObjectMapper only knows this
        // serializer once the class has been loaded.
        FbObjectMapper.registerSerializer(GraphQLDigitalGoodsFeedUnit.class, new GraphQLDigitalGoodsFeedUnitSerializer());
    }

    @Override
    public void serialize(GraphQLDigitalGoodsFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value becomes a JSON null with no braces; prepareProvider has already run at this
        // point.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    /**
     * Writes only the keys, not the braces; the caller must have opened an object first, as
     * serialize does.
     */
    protected void serializeFields(GraphQLDigitalGoodsFeedUnit instance, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The type comes from getType() rather than a field, so its value is whatever that method
        // computes for the instance.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "__type__", instance.getType());
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "article_chaining_title", instance.articleChainingTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "cache_id", instance.cacheId);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "celebs_title", instance.celebsTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "collections_rating_title", instance.collectionsRatingTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_discovery_title", instance.creativeDiscoveryTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_pss_title", instance.creativePssTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_pyml_title", instance.creativePymlTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "debug_info", instance.debugInfo);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "digital_goods_items", instance.digitalGoodsItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "friends_nearby_title", instance.friendsNearbyTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "friends_nearby_tracking", instance.friendsNearbyTracking);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "gysj_title", instance.gysjTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "mobile_zero_upsell_title", instance.mobileZeroUpsellTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "pyml_title", instance.pymlTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "pyml_with_large_image_title", instance.pymlWithLargeImageTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "saved_title", instance.savedTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "social_wifi_title", instance.socialWifiTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "survey_title", instance.surveyTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "survey_tracking", instance.surveyTracking);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "title", instance.title);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "tracking", instance.tracking);
        // Adding a field means adding a call here; a field with no call is left out of the JSON.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "video_chaining_title", instance.videoChainingTitle);
    }
}
