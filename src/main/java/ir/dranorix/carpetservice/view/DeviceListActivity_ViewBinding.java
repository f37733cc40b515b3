/*
 * Binds DeviceListActivity's scanButton to the txtPrint view, searching the window's decor view
 * when only the activity is given. unbind nulls the field and throws IllegalStateException on a
 * second call.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.target = target;

    // Throws an exception naming scanButton if the view is absent or of another type.
    target.scanButton = Utils.findRequiredViewAsType(source, R.id.txtPrint, "field 'scanButton'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanButton = null;
  }
}
