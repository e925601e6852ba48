package com.facebook.identitygrowth.coreprofileinfo;

/**
 * Which section of the profile an info type is saved under.
 */
public final class SaveCoreProfileInfoHelper {
  private SaveCoreProfileInfoHelper() {
  }

  /**
   * Schools go to "education" and employers to "work"; any other type (current_city, hometown,
   * ...) is a section of its own.
   */
  public static String getSectionName(String type) {
    if ("high_school".equals(type) || "college".equals(type) || "grad_school".equals(type)) {
      return "education";
    }
    if ("work".equals(type) || "employer".equals(type)) {
      return "work";
    }
    return type;
  }
}
