/*
 * Reflective JSON binding for the nested comment-count model, which has a single "count" key.
 * Loading the class registers an instance with the global deserializer cache and builds the
 * key-to-field map. getField prefers that map and defers to the superclass, and getJsonFields
 * merges both key sets.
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

public class CommentsServiceModels_AddCommentFeedbackModel_CommentsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;
    
    static {
        // Construction, including init, runs before jsonFieldMap below is assigned.
        GlobalAutoGenDeserializerCache.register(CommentsServiceModels$AddCommentFeedbackModel$CommentsModel.class, new CommentsServiceModels_AddCommentFeedbackModel_CommentsModelDeserializer());
        try {
            final Map map = Maps.newHashMap();
            // If the count field were renamed, getDeclaredField would throw and propagate would
            // make this class fail to initialize.
            map.put("count", FbJsonField.jsonField(CommentsServiceModels$AddCommentFeedbackModel$CommentsModel.class.getDeclaredField("count")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        }
        catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
    }
    
    public CommentsServiceModels_AddCommentFeedbackModel_CommentsModelDeserializer() {
        super();
        this.init(CommentsServiceModels$AddCommentFeedbackModel$CommentsModel.class);
    }
    
    @Override
    public FbJsonField getField(final String key) {
        final FbJsonField fbJsonField = CommentsServiceModels_AddCommentFeedbackModel_CommentsModelDeserializer.jsonFieldMap.get(key);
        if (fbJsonField == null) {
            // Any key other than "count" goes to the superclass lookup.
            return super.getField(key);
        }
        return fbJsonField;
    }
    
    public static Set<String> getJsonFields() {
        final Set set = Sets.newHashSet();
        set.addAll(CommentsServiceModels_AddCommentFeedbackModel_CommentsModelDeserializer.jsonFieldMap.keySet());
        // The superclass result may be null, so the set is extended only when it is non-null.
        final Set fbJsonFields = FbJsonDeserializer.getJsonFields();
        if (fbJsonFields != null) {
            set.addAll(fbJsonFields);
        }
        return set;
    }
}
