package com.facebook.common.json.jsonmirror.types;

/**
 * The description of a JSON dictionary type that JMAutogen keeps for a destination class.
 */
public class JMDict {
}
