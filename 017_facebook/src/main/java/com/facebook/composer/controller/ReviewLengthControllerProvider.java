/*
 * Builds a ReviewLengthController for a given text source, resolving its Resources through this
 * provider so the controller can load its minimum review length.
 */
package com.facebook.composer.controller;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

public class ReviewLengthControllerProvider extends AbstractAssistedProvider<ReviewLengthController> {
    public final ReviewLengthController createController(ReviewLengthController$DataProvider component) {
            return new ReviewLengthController(component, ResourcesMethodAutoProvider.getInstance(this));
        }
}
