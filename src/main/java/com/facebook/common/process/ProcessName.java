package com.facebook.common.process;

import javax.annotation.Nullable;

/**
 * The name of one of the app's processes: the full name ("com.facebook:mqtt") and its private
 * part after the colon ("mqtt"), empty for the default process, which has the package's name.
 */
public class ProcessName {
  private final String mFullName;
  private final String mPrivateName;

  private ProcessName(String fullName, String privateName) {
    this.mFullName = fullName;
    this.mPrivateName = privateName;
  }

  public static ProcessName fromFullName(@Nullable String fullName) {
    if (fullName == null) {
      return new ProcessName("", "");
    }
    int colon = fullName.indexOf(':');
    return new ProcessName(fullName, colon < 0 ? "" : fullName.substring(colon + 1));
  }

  public String getName() {
    return mFullName;
  }

  public String getPrivateName() {
    return mPrivateName;
  }

  public boolean isDefaultProcess() {
    return mPrivateName.isEmpty();
  }

  /**
   * True for the app's other processes: they run without the user's session.
   */
  public boolean isSessionless() {
    return !isDefaultProcess();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ProcessName && mFullName.equals(((ProcessName) o).mFullName);
  }

  @Override
  public int hashCode() {
    return mFullName.hashCode();
  }

  @Override
  public String toString() {
    return mFullName;
  }
}
