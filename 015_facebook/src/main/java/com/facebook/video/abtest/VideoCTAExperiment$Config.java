/*
 * Holds the parsed values of the video CTA experiment: a full-screen CTA style, a video attachment
 * style and a button fade-in integer. The two predicates compare the styles to "button" and
 * "extended" ignoring case. Any other value, including the parse defaults "plain_text" and
 * "carded", yields false.
 */
package com.facebook.video.abtest;

public class VideoCTAExperiment$Config {
    public final String fullScreenCtaStyle;
    public final int buttonFadeIn;
    public final String videoAttachmentStyle;

    /**
     * Arguments come in the order CTA style, attachment style, then fade-in, which differs from
     * the field order. VideoCTAExperiment.parseConfig passes them in this order.
     */
    public VideoCTAExperiment$Config(String fullScreenCtaStyle, String videoAttachmentStyle, int buttonFadeIn) {
        this.fullScreenCtaStyle = fullScreenCtaStyle;
        this.videoAttachmentStyle = videoAttachmentStyle;
        this.buttonFadeIn = buttonFadeIn;
    }

    public boolean isButtonCtaStyle() {
        return this.fullScreenCtaStyle.equalsIgnoreCase("button");
    }

    public boolean isExtendedAttachmentStyle() {
        return this.videoAttachmentStyle.equalsIgnoreCase("extended");
    }

    public int getButtonFadeIn() {
        return this.buttonFadeIn;
    }
}
