/*
 * Connects FaqActivity's three annotated view fields to views under a source view and sends clicks
 * on the back image to its no-argument onViewClicked(). unbind() clears those fields and detaches
 * the back listener. It can run only once: a second call throws IllegalStateException.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class FaqActivity_ViewBinding implements Unbinder {
    private FaqActivity target;

    private View view2131296521;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set, or the required lookups fail.
     */
    public FaqActivity_ViewBinding(FaqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaqActivity_ViewBinding(final FaqActivity target, View source) {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
        target.recyclerFaq = Utils.findRequiredViewAsType(source, R.id.recycler_faq, "field 'recyclerFaq'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        // The back image is looked up only for its click handler and no activity field holds it,
        // so view2131296521 is kept solely so unbind() can detach the listener.
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped here because FaqActivity.onViewClicked takes no
                // parameter.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FaqActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.recyclerFaq = null;
        target.loading = null;

        view2131296521.setOnClickListener(null);
        view2131296521 = null;
    }
}
