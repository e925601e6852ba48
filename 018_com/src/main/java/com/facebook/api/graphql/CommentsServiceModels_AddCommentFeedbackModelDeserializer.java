/*
 * Maps JSON keys onto the fields of the add-comment feedback model by reflection, and registers
 * itself in the global deserializer cache when the class loads. getField checks this class's map
 * first and falls back to the superclass. The static getJsonFields reports the union of both key
 * sets.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommentsServiceModels_AddCommentFeedbackModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;
    
    static {
        // The instance is built, running init, and registered before jsonFieldMap is assigned
        // below.
        GlobalAutoGenDeserializerCache.register(CommentsServiceModels$AddCommentFeedbackModel.class, new CommentsServiceModels_AddCommentFeedbackModelDeserializer());
        try {
            final Map map = Maps.newHashMap();
            // Keys are JSON names and values wrap the declared Java fields, with "__type__"
            // mapping to graphqlObjectType. Renaming a model field makes getDeclaredField throw,
            // and propagate turns that into a failure of this class's initialization.
            map.put("__type__", FbJsonField.jsonField(CommentsServiceModels$AddCommentFeedbackModel.class.getDeclaredField("graphqlObjectType")));
            map.put("id", FbJsonField.jsonField(CommentsServiceModels$AddCommentFeedbackModel.class.getDeclaredField("id")));
            map.put("legacy_api_post_id", FbJsonField.jsonField(CommentsServiceModels$AddCommentFeedbackModel.class.getDeclaredField("legacyApiPostId")));
            map.put("comments", FbJsonField.jsonField(CommentsServiceModels$AddCommentFeedbackModel.class.getDeclaredField("comments")));
            // Read-only view, so callers of the public static map cannot change it.
            jsonFieldMap = Collections.unmodifiableMap(map);
        }
        catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
    }
    
    public CommentsServiceModels_AddCommentFeedbackModelDeserializer() {
        super();
        this.init(CommentsServiceModels$AddCommentFeedbackModel.class);
    }
    
    @Override
    public FbJsonField getField(final String key) {
        final FbJsonField fbJsonField = CommentsServiceModels_AddCommentFeedbackModelDeserializer.jsonFieldMap.get(key);
        if (fbJsonField == null) {
            // Keys this model does not declare, such as "foo", are resolved by the superclass
            // instead.
            return super.getField(key);
        }
        return fbJsonField;
    }
    
    public static Set<String> getJsonFields() {
        // A new mutable set is made on each call; the shared map's key set is copied rather than
        // exposed.
        final Set set = Sets.newHashSet();
        set.addAll(CommentsServiceModels_AddCommentFeedbackModelDeserializer.jsonFieldMap.keySet());
        final Set fbJsonFields = FbJsonDeserializer.getJsonFields();
        if (fbJsonFields != null) {
            set.addAll(fbJsonFields);
        }
        return set;
    }
}
