/*
 * Supplies the current review text that ReviewLengthController measures.
 */
package com.facebook.composer.controller;

public interface ReviewLengthController$DataProvider {
    String getText();
}
