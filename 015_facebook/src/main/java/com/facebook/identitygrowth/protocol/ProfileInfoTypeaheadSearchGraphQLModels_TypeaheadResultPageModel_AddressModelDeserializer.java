/*
 * Maps the JSON keys of the address part of a typeahead result page to the fields of its address
 * model. A static block registers one instance in a global cache under the model class. It then
 * reflectively builds an unmodifiable map for the two keys "country" and "city". getField prefers
 * this map and defers to the superclass for any other key, and getJsonFields merges both key sets
 * into a new set.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer extends FbJsonDeserializer {
  // JSON field names mapped to the model's declared fields.
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Constructing the instance here runs its init call for the address model during class
    // loading.
    GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer());

    // A missing declared field makes getDeclaredField throw. The exception is rethrown unchecked
    // and aborts initialization of this class.
    try {
      Map<String, FbJsonField> jsonNamesToFields = Maps.newHashMap();
      jsonNamesToFields.put("country", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class.getDeclaredField("country")));
      jsonNamesToFields.put("city", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class.getDeclaredField("city")));
      // Only the two keys above are local, so "street", for example, would be resolved by
      // super.getField.
      fieldsByJsonName = Collections.unmodifiableMap(jsonNamesToFields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer() {
    init(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // A local hit such as "city" returns at once; a miss falls back to the superclass, which may
    // return null.
    FbJsonField field = fieldsByJsonName.get(jsonFieldName);

    if (field == null) {
      field = super.getField(jsonFieldName);
    }

    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();

    jsonFields.addAll(fieldsByJsonName.keySet());

    // The null check guards a null superclass result; in that case the set holds just "country"
    // and "city".
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }

    return jsonFields;
  }
}
