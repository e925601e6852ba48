/*
 * Reads a SuggestEditsModels$CrowdsourcedHoursModel from JSON with the FbJsonDeserializer
 * machinery. When the class loads, it registers an instance with GlobalAutoGenDeserializerCache.
 * It also builds, by reflection, a read-only table from eight JSON keys to the model's fields:
 * "hours_type" and "mon" through "sun". getField answers from that table and defers other keys to
 * the parent.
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

/**
 * Deserializer for SuggestEditsModels$CrowdsourcedHoursModel
 */
public class SuggestEditsModels_CrowdsourcedHoursModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedHoursModel.class, new SuggestEditsModels_CrowdsourcedHoursModelDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFields;

  @Override
  public FbJsonField getField(String propertyName) {
    FbJsonField jsonField = jsonFields.get(propertyName);
    if (jsonField == null) {
      return super.getField(propertyName);
    } else {
      return jsonField;
    }
  }

  static {
    Map<String, FbJsonField> tmp;
    try {
      tmp = Maps.newHashMap();
      // The key is snake_case, but getDeclaredField needs the Java name hoursType. Renaming that
      // field makes the lookup throw, and the class then fails to initialize.
      tmp.put("hours_type", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("hoursType")));
      // Each day key also names its own day model class. For example, Friday data is tied to
      // SuggestEditsModels$CrowdsourcedHoursModel$FriModel, whose start and end fields its own
      // deserializer maps.
      tmp.put("mon", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("mon"), SuggestEditsModels$CrowdsourcedHoursModel$MonModel.class));
      tmp.put("tue", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("tue"), SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class));
      tmp.put("wed", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("wed"), SuggestEditsModels$CrowdsourcedHoursModel$WedModel.class));
      tmp.put("thu", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("thu"), SuggestEditsModels$CrowdsourcedHoursModel$ThuModel.class));
      tmp.put("fri", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("fri"), SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class));
      tmp.put("sat", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("sat"), SuggestEditsModels$CrowdsourcedHoursModel$SatModel.class));
      tmp.put("sun", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel.class.getDeclaredField("sun"), SuggestEditsModels$CrowdsourcedHoursModel$SunModel.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(tmp);
  }

  /**
   * A static method, so it hides the parent's rather than overriding it. Callers get a new set
   * that joins the eight local keys with whatever the parent returns, or holds only the eight when
   * the parent returns null.
   */
  public static Set<String> getJsonFields() {
    Set<String> tmpSet = Sets.newHashSet();
    tmpSet.addAll(jsonFields.keySet());

    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      tmpSet.addAll(parentFields);
    }

    return tmpSet;
  }

  public SuggestEditsModels_CrowdsourcedHoursModelDeserializer() {
    this.init(SuggestEditsModels$CrowdsourcedHoursModel.class);
  }
}
