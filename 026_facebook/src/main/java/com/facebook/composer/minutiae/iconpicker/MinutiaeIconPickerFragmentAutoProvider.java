package com.facebook.composer.minutiae.iconpicker;

import com.facebook.composer.metatext.MinutiaeTemplateMetaTextBuilder;
import com.facebook.inject.AbstractComponentProvider;

/**
 * Supplies the fragment's dependency: injectComponent gets a MinutiaeTemplateMetaTextBuilder from
 * the injector and passes it to setMetaTextBuilder. equals treats any two instances of this
 * provider as equal.
 */
public final class MinutiaeIconPickerFragmentAutoProvider extends AbstractComponentProvider<com.facebook.composer.minutiae.iconpicker.MinutiaeIconPickerFragment> {
   @Override
   public void injectComponent(MinutiaeIconPickerFragment instance) {
       instance.setMetaTextBuilder(getInstance(MinutiaeTemplateMetaTextBuilder.class));
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof MinutiaeIconPickerFragmentAutoProvider;
   }
}
