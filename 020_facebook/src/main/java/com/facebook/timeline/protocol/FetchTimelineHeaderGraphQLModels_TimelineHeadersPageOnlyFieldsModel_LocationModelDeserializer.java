/*
 * Maps the JSON key timezone to the same-named field of the nested location model, and registers a
 * deserializer for that model with GlobalAutoGenDeserializerCache at class initialization.
 * getField prefers the one-entry map and otherwise asks the base class. getJsonFields returns that
 * key joined with any keys the parent reports.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelDeserializer extends FbJsonDeserializer {
    /**
     * Has one entry and cannot be modified. It is still null while the first static block
     * constructs the registered instance.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelDeserializer());
    }

    public FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelDeserializer() {
        init(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // "timezone" is answered from the map; every other name falls through to super.getField.
        FbJsonField field = jsonFieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        // When the parent reports no set, the result holds just "timezone".
        if (parentFields != null) {
            jsonFields.addAll(parentFields);
        }
        return jsonFields;
    }

    static {
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            // The JSON key and the Java field name are the same here, but they are matched
            // separately. Renaming the field still requires changing the second string.
            jsonMap.put("timezone", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class.getDeclaredField("timezone")));
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
}
