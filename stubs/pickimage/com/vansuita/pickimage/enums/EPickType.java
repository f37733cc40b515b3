// Stand-in for com.vansuita.pickimage (PickImage by jrvansuila), which no Maven registry serves:
// only the members this app calls.
package com.vansuita.pickimage.enums;

/** Where an image may be picked from. */
public enum EPickType {
    GALLERY, CAMERA
}
