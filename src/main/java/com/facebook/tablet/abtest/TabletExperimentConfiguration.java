package com.facebook.tablet.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.tablet.Boolean_IsTabletMethodAutoProvider;
import com.facebook.tablet.IsTablet;

import javax.inject.Inject;

/**
 * Whether the feed lays its rows out for tablets (wider padding and dividers): on when the
 * device is a tablet, as the app binds it under {@link IsTablet}.
 */
public class TabletExperimentConfiguration {
  private final boolean isTablet;

  @Inject
  public TabletExperimentConfiguration(@IsTablet Boolean isTablet) {
    this.isTablet = isTablet != null && isTablet;
  }

  public static TabletExperimentConfiguration getInstance(InjectorLike injector) {
    return new TabletExperimentConfiguration(Boolean_IsTabletMethodAutoProvider.getInstance(injector));
  }

  public boolean isEnabled() {
    return isTablet;
  }
}
