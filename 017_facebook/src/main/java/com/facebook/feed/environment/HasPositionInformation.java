/*
 * Environment capability that takes divider part definitions and their data through one setter,
 * and exposes leading, center and trailing parts plus position data and extra through getters.
 * Implementations decide how the stored parts map onto those getters and what clearing resets.
 */
package com.facebook.feed.environment;

import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.multirow.api.AnyEnvironment;

/**
 * Keeps track of the information needed to know an item's position.
 */
public interface HasPositionInformation extends AnyEnvironment {
  void setPositionParts(
      SinglePartDefinition topDividerPartDefinition,
      SinglePartDefinition androidDividerPartDefinition,
      SinglePartDefinition bottomDividerPartDefinition,
      Object topDividerData,
      Object bottomDividerData);

  SinglePartDefinition getLeadingPart();

  SinglePartDefinition getCenterPart();

  SinglePartDefinition getTrailingPart();

  Object getPositionData();

  Object getPositionExtra();

  void clearPositionInformation();
}
