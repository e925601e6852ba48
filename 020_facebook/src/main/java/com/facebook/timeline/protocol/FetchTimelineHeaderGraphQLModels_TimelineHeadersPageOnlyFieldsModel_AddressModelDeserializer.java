/*
 * Maps the single JSON key full_address to the fullAddress field of the nested address model, and
 * registers a deserializer for that model with GlobalAutoGenDeserializerCache at class
 * initialization. getField checks the one-entry map before the base class, and getJsonFields
 * unions that key with the parent's set.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds one read-only entry. It is assigned by the second static block, after the first block
     * has already registered an instance.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelDeserializer());
    }

    public FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelDeserializer() {
        init(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // For "full_address" the local entry is returned; any other name goes to super.getField.
        FbJsonField field = jsonFieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        // A null parent set leaves only full_address in the result.
        if (parentFields != null) {
            jsonFields.addAll(parentFields);
        }
        return jsonFields;
    }

    static {
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            // If fullAddress is missing, getDeclaredField throws, and the catch below turns that
            // into a failed class initialization.
            jsonMap.put("full_address", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class.getDeclaredField("fullAddress")));
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
}
