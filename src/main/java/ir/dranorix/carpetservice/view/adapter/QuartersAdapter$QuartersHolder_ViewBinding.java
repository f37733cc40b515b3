/*
 * Fills a QuartersHolder's textName from its row view when ButterKnife.bind runs, and nulls it on
 * unbind; a second unbind throws.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;

public class QuartersAdapter$QuartersHolder_ViewBinding implements Unbinder {
  private QuartersAdapter.QuartersHolder target;

  public QuartersAdapter$QuartersHolder_ViewBinding(QuartersAdapter.QuartersHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming textName if the row has no TextView with id text_name.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuartersAdapter.QuartersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
