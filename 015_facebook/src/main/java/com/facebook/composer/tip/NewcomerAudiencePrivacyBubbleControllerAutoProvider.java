/*
 * Injector provider that builds a new NewcomerAudiencePrivacyBubbleController on each get call,
 * passing it the Resources, LayoutInflater and AudienceEducatorController instances obtained from
 * the injector.
 */
package com.facebook.composer.tip;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.facebook.composer.audienceeducator.AudienceEducatorController;
import com.facebook.inject.AbstractProvider;

public final class NewcomerAudiencePrivacyBubbleControllerAutoProvider extends AbstractProvider<NewcomerAudiencePrivacyBubbleController> {
    @Override
    public NewcomerAudiencePrivacyBubbleController get() {
        return new NewcomerAudiencePrivacyBubbleController((Resources) getInstance(Resources.class), (LayoutInflater) getInstance(LayoutInflater.class), (AudienceEducatorController) getInstance(AudienceEducatorController.class));
    }
}
