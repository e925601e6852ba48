/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.stickers.abtest;

class StickerSearchHomeScreenExperiment$1 {
}
