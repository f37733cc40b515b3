/*
 * Fills a PriceListDetailHolder's textName from its row view when ButterKnife.bind runs in the
 * holder constructor, and clears it on unbind; unbind may be called only once.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;

public class PriceListDetailAdapter$PriceListDetailHolder_ViewBinding implements Unbinder {
  private PriceListDetailAdapter.PriceListDetailHolder target;

  public PriceListDetailAdapter$PriceListDetailHolder_ViewBinding(
      PriceListDetailAdapter.PriceListDetailHolder target, View source) {
    this.target = target;

    // Throws an exception naming textName if the row lacks a TextView with id text_name.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceListDetailAdapter.PriceListDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
