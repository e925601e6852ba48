package com.facebook.abtest.qe.bootstrap.framework;

/**
 * An experiment whose group gives a config of type CONFIG.
 */
public interface BaseQuickExperiment<CONFIG> {
}
