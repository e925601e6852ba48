/*
 * Rewrites image request URLs to ask for a reduced quality level chosen from bandwidth.
 * filterRequest passes an outgoing request's URI through applyImageQuality and swaps it in; any
 * failure is soft-reported and the original URI stays. A URL is changed only if the flag is true,
 * it is a Facebook URI, its last path segment matches the standard image name pattern and the
 * level is not -1.
 */
package com.facebook.lowdatamode.automatic.gk;

import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.TriState;
import com.facebook.http.common.RequestFlowStateController;
import com.facebook.lowdatamode.automatic.gk.annotations.IsAutomaticLowDataModeAvailable;

import java.net.URI;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.RequestWrapper;

@Singleton
public class ImageQualityController implements RequestFlowStateController.ImageQualityURLFilter {
    private final AutomaticLDMServices automaticLDMServices;
    private final FbErrorReporter errorReporter;
    private final Provider<TriState> qualityEnabledProvider;

    @Inject
    public ImageQualityController(@IsAutomaticLowDataModeAvailable Provider<TriState> provider, AutomaticLDMServices pAutomaticLDMServices, FbErrorReporter pErrorReporter) {
        this.qualityEnabledProvider = provider;
        this.automaticLDMServices = pAutomaticLDMServices;
        this.errorReporter = pErrorReporter;
    }

    public String applyImageQuality(String url) {
        // An unset TriState counts as false, so nothing is rewritten unless the flag is explicitly
        // on.
        if (!this.qualityEnabledProvider.get().asBoolean(false)) {
            return url;
        }
        // Fetched before the URL checks, so every call with the flag on samples bandwidth, even
        // for URLs left untouched.
        int qualityLevel = getImageQualityLevel();
        if (!FacebookUriUtil.isFacebookUri(Uri.parse(url))) {
            return url;
        }
        if (!isStandardImageUrl(url)) {
            return url;
        }
        if (qualityLevel == -1) {
            return url;
        }
        // 47 is '/'. Example: .../t1/123_456_789_n.jpg at level 70 becomes
        // .../t1/q70/123_456_789_n.jpg.
        int lastIndexOf = url.lastIndexOf(47);
        if (lastIndexOf != -1) {
            StringBuilder stringBuilder = new StringBuilder(url.length() + 5);
            stringBuilder.append(url);
            stringBuilder.insert(lastIndexOf + 1, StringLocaleUtil.format("q%d/", new Object[]{Integer.valueOf(qualityLevel)}));
            url = stringBuilder.toString();
        }
        return url;
    }

    /**
     * Looks at the text between the last '/' before the first '?' (63), or before the end of the
     * URL, and that point; with no slash it starts at 0. Example of a match: 123_456_789_n.jpg.
     */
    private boolean isStandardImageUrl(String url) {
        int indexOf = url.indexOf(63);
        if (indexOf == -1) {
            indexOf = url.length();
        }
        return url.substring(url.lastIndexOf(47, indexOf - 1) + 1, indexOf).matches("\\d+_\\d+_\\d+_[a-zA-Z](\\.(jpg|png|webp))+");
    }

    private int getImageQualityLevel() {
        return this.automaticLDMServices.getImageQualityLevel();
    }

    public void filterRequest(HttpUriRequest httpUriRequest) {
        try {
            // A request that is not a RequestWrapper throws here and lands in the catch like any
            // other failure.
            RequestWrapper requestWrapper = (RequestWrapper) httpUriRequest;
            requestWrapper.setURI(new URI(applyImageQuality(requestWrapper.getURI().toString())));
        } catch (Exception e) {
            this.errorReporter.softReport(ImageQualityController.class.getSimpleName(), "Couldn't change the request's URL", e);
        }
    }
}
