/*
 * Each call to get builds a new UFIStyle for the given layout type; nothing is cached.
 */
package com.facebook.feed.ui.footer;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the footer button style of one layout type.
 */
public class UFIStyleProvider extends AbstractAssistedProvider<UFIStyle> {

  public final UFIStyle get(UFIFooterButtonStyleDefinition.FooterLayoutType layoutType) {
    // The provider itself serves as the injector the resources are looked up from.
    return new UFIStyle(layoutType, ResourcesMethodAutoProvider.getInstance(this));
  }
}
