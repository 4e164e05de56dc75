// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, not served):
// only its Guidelines choice, which the app sets; the stand-in crop screen draws no crop window.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private CropImageView() {}
}
