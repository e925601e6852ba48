/*
 * Maps the JSON key "data" onto the notificationLongUrlList field of SMSNotificationURL, with list
 * elements typed as its long-URL entries. The field map is built when the class loads, and that
 * same step registers an instance in the global deserializer cache. Later calls to buildFieldMap
 * find fieldMap already set and only return it.
 */
package com.facebook.notifications.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SMSNotificationURLDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        buildFieldMap();
    }

    private static synchronized Map<String, FbJsonField> buildFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (SMSNotificationURLDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("data", FbJsonField.jsonField(SMSNotificationURL.class.getDeclaredField("notificationLongUrlList"), SMSNotificationURL$NotificationLongURL.class));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // A missing field name fails here, before fieldMap is set or anything is
                    // registered, so the error surfaces while the class is loading.
                    throw Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(SMSNotificationURL.class, new SMSNotificationURLDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = buildFieldMap().get(fieldName);
        // Keys other than "data" fall through to the base class lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> names = Sets.newHashSet();
        // Builds a fresh set on each call, so callers may change it without touching the shared
        // map.
        names.addAll(buildFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            names.addAll(jsonFields);
        }
        return names;
    }

    public SMSNotificationURLDeserializer() {
        init(SMSNotificationURL.class);
    }
}
