/*
 * Provides a new UfiIntentBuilder on each call, injecting the simple-picker experiment manager. It
 * is the injector-side counterpart of UfiIntentBuilder.getInstance.
 */
package com.facebook.ufiservices.util;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.simplepicker.experiment.SimplePickerQEManager;

public final class UfiIntentBuilderAutoProvider extends AbstractProvider<UfiIntentBuilder> {
	@Override
	public Object provide() {
		return createIntentBuilder();
	}

	public UfiIntentBuilder createIntentBuilder() {
		return new UfiIntentBuilder(getInstance(SimplePickerQEManager.class));
	}

}
