// Stand-in for com.vansuita.pickimage (PickImage by jrvansuila), which no Maven registry serves:
// only the members this app calls.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

/** Implemented by the activity that shows the picker; it receives the picked image. */
public interface IPickResult {
    void onPickResult(PickResult r);
}
