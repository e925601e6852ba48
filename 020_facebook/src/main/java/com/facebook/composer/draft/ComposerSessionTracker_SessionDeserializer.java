/*
 * Tells the generic JSON deserializer how to fill a session record: a fixed table maps the JSON
 * names start_time, configuration and last_draft to the record's fields, found by reflection.
 * Loading the class registers an instance in the global deserializer cache.
 */
package com.facebook.composer.draft;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ComposerSessionTracker_SessionDeserializer extends FbJsonDeserializer {

          public final static Map<String, FbJsonField> jsonFields;

          static {
              GlobalAutoGenDeserializerCache.register(ComposerSessionTracker$Session.class, new ComposerSessionTracker_SessionDeserializer());
              try {
                  Map<String, FbJsonField> fieldMap = Maps.newHashMap();
                  fieldMap.put("start_time", FbJsonField.jsonField(ComposerSessionTracker$Session.class.getDeclaredField("startTime")));
  fieldMap.put("configuration", FbJsonField.jsonField(ComposerSessionTracker$Session.class.getDeclaredField("configuration")));
  fieldMap.put("last_draft", FbJsonField.jsonField(ComposerSessionTracker$Session.class.getDeclaredField("lastDraft")));

                  jsonFields = Collections.unmodifiableMap(fieldMap);
              } catch (Exception e) {
                  // A renamed or missing field fails here, so the class fails to initialize
                  // instead of deserializing records partially.
                  throw Throwables.propagate(e);
              }
          }

          @Override
          public FbJsonField getField(String name) {
            // Names outside the table fall back to the base class lookup.
            FbJsonField field = jsonFields.get(name);
            if (field != null) {
              return field;
            } else {
              return super.getField(name);
            }
          }

          public static Set<String> getJsonFields() {
            Set<String> fields = Sets.newHashSet();
            fields.addAll(jsonFields.keySet());

            // The base set may be null; the result is a fresh set, so callers can change it
            // without touching the table.
            Set<String> superFields = FbJsonDeserializer.getJsonFields();
            if (superFields != null) {
              fields.addAll(superFields);
            }

            return fields;
          }

          public ComposerSessionTracker_SessionDeserializer() {
            init(ComposerSessionTracker$Session.class);
          }
        }
