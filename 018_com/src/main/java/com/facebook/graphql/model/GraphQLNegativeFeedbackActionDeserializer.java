/*
 * Maps the JSON keys of a negative-feedback action to the model's Java fields for the shared
 * deserializer framework. Loading the class registers an instance in the global cache and builds
 * jsonFieldMap once. getField and getJsonFields read that map and fall back to the base class for
 * names it lacks. The model's getJsonFields returns this same map.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLNegativeFeedbackActionDeserializer extends FbJsonDeserializer
{
    public static final Map<String, FbJsonField> jsonFieldMap;
    
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLNegativeFeedbackAction.class, new GraphQLNegativeFeedbackActionDeserializer());
        try {
            final Map<String, FbJsonField> map = Maps.newHashMap();
            // Each entry finds the field by its Java name, for example url maps to urlString. If a
            // model field is renamed without changing the string here, getDeclaredField fails and
            // the rethrow aborts class loading.
            map.put("id", FbJsonField.jsonField(GraphQLNegativeFeedbackAction.class.getDeclaredField("id")));
            map.put("negative_feedback_action_type", FbJsonField.jsonField(GraphQLNegativeFeedbackAction.class.getDeclaredField("negativeFeedbackActionType")));
            map.put("short_summary", FbJsonField.jsonField(GraphQLNegativeFeedbackAction.class.getDeclaredField("shortSummary")));
            map.put("subtitle", FbJsonField.jsonField(GraphQLNegativeFeedbackAction.class.getDeclaredField("subtitle")));
            map.put("summary", FbJsonField.jsonField(GraphQLNegativeFeedbackAction.class.getDeclaredField("summary")));
            map.put("title", FbJsonField.jsonField(GraphQLNegativeFeedbackAction.class.getDeclaredField("title")));
            map.put("url", FbJsonField.jsonField(GraphQLNegativeFeedbackAction.class.getDeclaredField("urlString")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        }
        catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
    }
    
    @Override
    public FbJsonField getField(final String s) {
        // Unknown keys are passed to the base class instead of failing here.
        final FbJsonField fbJsonField = GraphQLNegativeFeedbackActionDeserializer.jsonFieldMap.get(s);
        if (fbJsonField == null) {
            return super.getField(s);
        }
        return fbJsonField;
    }
    
    /**
     * Builds a new mutable set on each call, holding this class's seven keys plus any the base
     * class reports. The set merges duplicates.
     */
    public static Set<String> getJsonFields() {
        final Set set = Sets.newHashSet();
        set.addAll(GraphQLNegativeFeedbackActionDeserializer.jsonFieldMap.keySet());
        final Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }
    
    /**
     * Tells the base deserializer which model class it fills.
     */
    public GraphQLNegativeFeedbackActionDeserializer() {
        this.init(GraphQLNegativeFeedbackAction.class);
    }
}
