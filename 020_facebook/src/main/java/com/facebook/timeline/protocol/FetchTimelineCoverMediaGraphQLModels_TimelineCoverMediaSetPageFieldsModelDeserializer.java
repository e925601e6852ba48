/*
 * Turns JSON into a TimelineCoverMediaSetPageFieldsModel. Loading the class registers an instance
 * with GlobalAutoGenDeserializerCache and maps two JSON keys onto model fields: __type__ onto
 * graphqlObjectType and media onto media. getField looks a key up in that read-only map before the
 * base deserializer. getJsonFields returns the keys of both.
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

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's fields.
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelDeserializer());
        try {
            Map m = Maps.newHashMap();
            // The JSON key __type__ differs from the Java field name graphqlObjectType, so each
            // side must be kept in step with the other. A wrong field name fails here in
            // getDeclaredField.
            m.put("__type__", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class.getDeclaredField("graphqlObjectType")));
            m.put("media", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class.getDeclaredField("media")));
            fieldsByJsonName = Collections.unmodifiableMap(m);
        } catch (Exception e) {
            // Throwables.propagate rethrows unchecked exceptions unchanged and wraps checked ones,
            // such as NoSuchFieldException, in a RuntimeException. That lets the static
            // initializer fail loudly instead of leaving fieldsByJsonName unset.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName)
    {
        FbJsonField fbjsonfield = fieldsByJsonName.get(fieldName);
        // A local key, for example "media", returns its mapped field. Any other key goes to
        // super.getField.
        return fbjsonfield == null ? super.getField(fieldName) : fbjsonfield;
    }

    public static Set<String> getJsonFields()
    {
        // Builds a fresh mutable set, for example {"__type__", "media"} plus the base keys. A null
        // result from the base adds nothing.
        Set set = Sets.newHashSet();
        set.addAll(fieldsByJsonName.keySet());
        Set set1 = FbJsonDeserializer.getJsonFields();
        if(set1 != null)
            set.addAll(set1);
        return set;
    }

    public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelDeserializer()
    {
        init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class);
    }
}
