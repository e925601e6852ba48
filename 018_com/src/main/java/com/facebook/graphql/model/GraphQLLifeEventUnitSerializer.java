/*
 * Writes a GraphQLLifeEventUnit to Jackson as one JSON object, or as a JSON null literal when the
 * value is null. A static block registers one instance with FbSerializerProvider when the class is
 * initialized. serialize opens the object, hands every key to serializeFields and closes the
 * object again. serializeFields emits a fixed list of keys through AutoGenJsonHelper.writeField,
 * so the key order in the JSON follows the order of the calls below.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLLifeEventUnitSerializer extends JsonSerializer<GraphQLLifeEventUnit> {

    static {
        // Runs once, when the JVM initializes this class, and hands one instance to
        // FbSerializerProvider for GraphQLLifeEventUnit.
        FbSerializerProvider.register(GraphQLLifeEventUnit.class, new GraphQLLifeEventUnitSerializer());
    }

    @Override
    public void serialize(GraphQLLifeEventUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step runs even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null rather than an empty object, and no getter is called.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The start and end calls must stay paired around serializeFields, which writes keys only.
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes keys with no surrounding braces, so the caller must already have an open JSON object
     * on jsonGenerator, as serialize does.
     */
    public static void serializeFields(GraphQLLifeEventUnit instance, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The __type__ key carries the value of getType() and is written first, so it leads the
        // object.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", instance.getType());
        // debug_info is read straight from the field instead of through a getter, unlike the other
        // keys.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", instance.debugInfo);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "article_chaining_title", instance.getArticleChainingTitle());
        // The primitive boolean is boxed with Boolean.valueOf before it is passed to writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "can_viewer_delete", Boolean.valueOf(instance.getCanViewerDelete()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_title", instance.getCelebsTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_title", instance.getCollectionsRatingTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_title", instance.getCreativePssTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_title", instance.getCreativePymlTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feedback", instance.getFeedback());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_title", instance.getFriendsNearbyTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_title", instance.getGysjTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", instance.getIcon());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon_image", instance.getIconImage());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", instance.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "legacy_api_life_event_id", instance.getLegacyApiLifeEventId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "message", instance.getMessage());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_title", instance.getMobileZeroUpsellTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "place", instance.getPlace());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "privacy_scope", instance.getPrivacyScope());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_title", instance.getPymlTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_title", instance.getPymlWithLargeImageTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_title", instance.getSavedTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "short_summary", instance.getShortSummary());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_title", instance.getSocialWifiTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subtitle", instance.getSubtitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "summary", instance.getSummary());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_title", instance.getSurveyTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", instance.getTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "under_subtitle", instance.getUnderSubtitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "unit_photos", instance.getUnitPhotos());
        // The url key takes its value from getUrlString, so the JSON name and the getter name
        // differ here.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", instance.getUrlString());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_chaining_title", instance.getVideoChainingTitle());
    }
}
