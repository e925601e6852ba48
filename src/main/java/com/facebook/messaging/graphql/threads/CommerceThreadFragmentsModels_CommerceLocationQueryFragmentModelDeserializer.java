/*
 * Maps the JSON keys of a location model to its Java fields so the shared deserializer base can
 * fill instances, and registers itself for that model class. The static block runs once when the
 * class loads: it places a fresh instance in the global cache, then builds the key-to-field table
 * by reflection. getField answers from that table first and falls back to the base class. The
 * static getJsonFields lists every name known to either of them.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only once class setup finishes, and also returned by the location model's getJsonFields.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // The JSON key street binds to the Java field streets, and this is the only entry that
      // passes String.class as an extra type argument.
      fields.put("street", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("streets"), String.class));
      fields.put("city", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("city")));
      fields.put("state", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("state")));
      fields.put("postal_code", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("postalCode")));
      fields.put("country", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("country")));
      fields.put("timezone", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("timezone")));
      fields.put("latitude", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("latitude")));
      fields.put("longitude", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("longitude")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // getDeclaredField throws if a named field does not exist, and the rethrow makes that
      // unchecked. The static block then fails and the class cannot be used at all, raising
      // ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on every call. For example, the eight location keys plus any names
   * the base reports, with duplicates collapsed; a null base set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Own keys take precedence, so a name found here never reaches super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer() {
    // Ties this instance to the location model class; the same call also runs for the instance
    // registered in the static block.
    init(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
  }
}
