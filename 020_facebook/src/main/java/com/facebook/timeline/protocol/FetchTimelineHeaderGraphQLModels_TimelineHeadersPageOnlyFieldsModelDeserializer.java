/*
 * Maps JSON keys of the page-only timeline header payload to reflected fields of
 * FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel, and registers a
 * deserializer for that class with GlobalAutoGenDeserializerCache when the class is initialized.
 * The static map is built once, from snake_case keys to declared fields. getField consults it
 * first and defers to the base class for any other name. getJsonFields reports the union of both
 * key sets. The two static blocks run in source order, so registration constructs an instance
 * before jsonFieldMap is assigned.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * Read-only once class initialization finishes, and holds 15 entries. Its keys must match the
     * names written by the matching serializer so that its output can be read back.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Runs before the map-building block below, so the instance created here exists while
        // jsonFieldMap is still null.
        GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelDeserializer());
    }

    public FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelDeserializer() {
        // Binds this deserializer to the model class through the base class. It runs inside the
        // first static block, before any field map exists.
        init(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // A local hit wins: "hours", for example, resolves here. A name absent from the map goes
        // to super.getField, whose result is returned unchanged.
        FbJsonField field = jsonFieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        // A fresh mutable set is built on every call, so callers can change it without affecting
        // jsonFieldMap.
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        // The parent's set may be null, and in that case only the 15 local keys are returned.
        if (parentFields != null) {
            jsonFields.addAll(parentFields);
        }
        return jsonFields;
    }

    static {
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            // getDeclaredField finds private fields by their Java name. Renaming a model field
            // without updating the string here makes class initialization fail.
            jsonMap.put("can_viewer_post_photo_to_timeline", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("canViewerPostPhotoToTimeline")));
            // Only category_names, viewer_profile_permissions and hours pass an extra class to
            // jsonField; the other entries pass just the reflected field.
            jsonMap.put("category_names", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("categoryNames"), String.class));
            jsonMap.put("price_range_description", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("priceRangeDescription")));
            jsonMap.put("super_category_type", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("superCategoryType")));
            jsonMap.put("viewer_acts_as_profile", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("viewerActsAsProfile")));
            jsonMap.put("viewer_profile_permissions", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("viewerProfilePermissions"), String.class));
            jsonMap.put("hours", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("hours"), FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel.class));
            jsonMap.put("location", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("location")));
            jsonMap.put("address", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("address")));
            jsonMap.put("page_likers", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("pageLikers")));
            jsonMap.put("page_visits", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("pageVisits")));
            jsonMap.put("people_talking_about", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("peopleTalkingAbout")));
            jsonMap.put("phone_number", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("phoneNumber")));
            jsonMap.put("recent_event", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("recentEvent")));
            jsonMap.put("admin_info", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel.class.getDeclaredField("adminInfo")));
            // The wrap stops anyone from changing the public map through this reference.
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            // Unchecked exceptions are rethrown as they are, and checked ones such as
            // NoSuchFieldException are wrapped in a RuntimeException. Either way it escapes the
            // static block as ExceptionInInitializerError.
            throw Throwables.propagate(e);
        }
    }
}
