package com.facebook.common.json.jsonmirror;

/**
 * A class whose instances a JSON dictionary is read into; JMAutogen keeps one JMDict for each.
 */
public interface JMDictDestination {
}
