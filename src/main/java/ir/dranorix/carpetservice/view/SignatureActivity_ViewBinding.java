/*
 * Binds SignatureActivity's signature pad field from the layout and sets it back to null on
 * unbind, which throws if called a second time.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if the pad's id is missing under source or the view is not a SimpleDrawingView.
   */
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.simpleDrawing = Utils.findRequiredViewAsType(source, R.id.simpleDrawing, "field 'simpleDrawing'", SimpleDrawingView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDrawing = null;
  }
}
