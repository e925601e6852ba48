/*
 * Writes a TimelineHeadersPageOnlyFieldsModel as a JSON object and registers itself with
 * FbSerializerProvider when the class is initialized. serialize handles null and the object
 * braces. serializeFields emits the 15 key/value pairs through AutoGenJsonHelper.writeField, using
 * the same keys the deserializer maps.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel> {
    static {
        FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this happens even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null, with no braces and no fields.
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Writes only the members, without braces, so it can fill an object a caller has already
     * opened. Fields appear in the output in the order of these calls.
     */
    public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel objectToSerialize, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // Primitive booleans are boxed with Boolean.valueOf because writeField takes an object;
        // false is passed as Boolean.FALSE.
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post_photo_to_timeline", Boolean.valueOf(objectToSerialize.canViewerPostPhotoToTimeline));
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "category_names", objectToSerialize.categoryNames);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "price_range_description", objectToSerialize.priceRangeDescription);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "super_category_type", objectToSerialize.superCategoryType);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_acts_as_profile", Boolean.valueOf(objectToSerialize.viewerActsAsProfile));
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_profile_permissions", objectToSerialize.viewerProfilePermissions);
        // Nested models such as hours, location and address are handed over as objects, which
        // leaves their encoding to writeField and the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "hours", objectToSerialize.hours);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "location", objectToSerialize.location);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "address", objectToSerialize.address);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_likers", objectToSerialize.pageLikers);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_visits", objectToSerialize.pageVisits);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "people_talking_about", objectToSerialize.peopleTalkingAbout);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "phone_number", objectToSerialize.phoneNumber);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "recent_event", objectToSerialize.recentEvent);
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "admin_info", objectToSerialize.adminInfo);
    }
}
