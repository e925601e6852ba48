/*
 * Binds the single JSON key "edges" of a FieldSectionsModel to its edges field for
 * deserialization. Class initialization registers an instance with GlobalAutoGenDeserializerCache
 * before building jsonFieldMap. getField looks up a key there and otherwise defers to
 * FbJsonDeserializer, and getJsonFields returns a new set joining both.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel.class, new SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Passes the section's own EdgesModel class as the extra jsonField argument, not the
            // user-values one used by the option deserializer.
            map.put("edges", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel.class.getDeclaredField("edges"), SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A missing edges field makes class initialization fail with an unchecked exception.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // Base names are added after the local key; the set keeps one copy of any name both
        // return.
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel.class);
    }
}
