/*
 * Assigns PriceListDetailDialog's three bound views from the dialog window and sets them back to
 * null on unbind. No click listeners are attached. A missing id in the layout makes construction
 * throw.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;

public class PriceListDetailDialog_ViewBinding implements Unbinder {
  private PriceListDetailDialog target;

  public PriceListDetailDialog_ViewBinding(PriceListDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceListDetailDialog_ViewBinding(PriceListDetailDialog target, View source) {
    this.target = target;

    target.autoSearch = Utils.findRequiredViewAsType(source, R.id.auto_search, "field 'autoSearch'", EditText.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceListDetailDialog target = this.target;
    // target was already cleared by an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoSearch = null;
    target.imageAdd = null;
    target.recyclerList = null;
  }
}
