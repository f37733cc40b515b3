// Stand-in for com.vansuita.pickimage (PickImage by jrvansuila), which no Maven registry serves:
// only the members this app calls.
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

/**
 * The picker's settings. Title, cancel, camera and gallery texts and the pick types are used;
 * flip, button orientation and system dialog are accepted and ignored (the stand-in always shows
 * a plain system AlertDialog).
 */
public class PickSetup {
    private String title = "";
    private String cancelText = "";
    private String cameraButtonText = "Camera";
    private String galleryButtonText = "Gallery";
    private EPickType[] pickTypes = {EPickType.GALLERY, EPickType.CAMERA};

    public PickSetup setTitle(String title) {
        this.title = title;
        return this;
    }

    public PickSetup setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PickSetup setFlip(boolean flip) {
        return this;
    }

    public PickSetup setPickTypes(EPickType... pickTypes) {
        this.pickTypes = pickTypes;
        return this;
    }

    public PickSetup setCameraButtonText(String cameraButtonText) {
        this.cameraButtonText = cameraButtonText;
        return this;
    }

    public PickSetup setGalleryButtonText(String galleryButtonText) {
        this.galleryButtonText = galleryButtonText;
        return this;
    }

    public PickSetup setButtonOrientation(int orientation) {
        return this;
    }

    public PickSetup setSystemDialog(boolean systemDialog) {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getCameraButtonText() {
        return cameraButtonText;
    }

    public String getGalleryButtonText() {
        return galleryButtonText;
    }

    public EPickType[] getPickTypes() {
        return pickTypes;
    }
}
