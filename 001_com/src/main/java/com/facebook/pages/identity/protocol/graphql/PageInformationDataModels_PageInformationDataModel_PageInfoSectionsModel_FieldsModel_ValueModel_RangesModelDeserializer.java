/*
 * Binds the JSON keys offset, length and entity to the fields of the RangesModel class, so the
 * shared FbJsonDeserializer machinery can fill it. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds an immutable table of the three keys. getField answers
 * from that table and otherwise asks the superclass, and getJsonFields returns the union of this
 * table's keys and the base class's keys.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelDeserializer extends FbJsonDeserializer {
    /**
     * Immutable after the static block; every instance of this class reads the same table.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // The instance is registered first, while jsonFieldMap is still unassigned.
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("offset", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class.getDeclaredField("offset")));
            map.put("length", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class.getDeclaredField("length")));
            // Unlike the list entry in ValueModel, entity is given no second type argument, only
            // its field.
            map.put("entity", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class.getDeclaredField("entity")));
            // Exposed publicly but wrapped, so outside code can read the keys without changing
            // them.
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A renamed or missing field surfaces as a class initialization failure rather than as
            // a checked exception.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // A lookup of "offset" returns its entry here; an unknown key is resolved by the
        // superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Each call allocates a new set holding these three keys plus any the base class reports.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        // Guards against the base class reporting no key set at all.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class);
    }
}
