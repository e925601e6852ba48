/*
 * Maps JSON key names to TopLevelCommentsModel fields for FbJsonDeserializer. The static block
 * registers an instance in GlobalAutoGenDeserializerCache and builds FIELDS. getField consults
 * FIELDS before the base class, and getJsonFields combines the FIELDS keys with the names the base
 * class reports.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelDeserializer extends FbJsonDeserializer {
    /**
     * A read-only map from JSON key to reflected model field, filled once in the static block.
     */
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel.class, new ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws if the model has no field named count.
            map.put("count", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel.class.getDeclaredField("count")));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Throwables.propagate rethrows the reflection failure unchecked, so the failure
            // surfaces when the class is initialized.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // Names in FIELDS win; any other name, such as a key this model lacks, goes to the base
        // lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh set on each call, so a caller can change it without touching FIELDS.
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, and then the result holds only count.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelDeserializer() {
        // Binds this instance to the TopLevelCommentsModel class.
        init(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel.class);
    }
}
