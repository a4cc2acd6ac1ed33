// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView (the library is
// not served for this build): here it only carries the Guidelines choice the crop request takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop window's guide lines are drawn. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
