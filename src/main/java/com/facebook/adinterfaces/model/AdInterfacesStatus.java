package com.facebook.adinterfaces.model;

/**
 * Where a promotion (a boosted post, a local ad) stands; NEVER_BOOSTED before its first boost.
 */
public enum AdInterfacesStatus {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  NEVER_BOOSTED,
  INACTIVE,
  PENDING,
  ACTIVE,
  PAUSED,
  EXTENDABLE,
  FINISHED
}
