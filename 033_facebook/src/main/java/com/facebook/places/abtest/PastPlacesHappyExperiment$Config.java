/*
 * Wraps one immutable int value supplied by the experiment's getConfig.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PastPlacesHappyExperiment$Config {

    public final int value;

    PastPlacesHappyExperiment$Config(int i)
    {
        value = i;
    }
}
