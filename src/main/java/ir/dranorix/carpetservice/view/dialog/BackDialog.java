/*
 * Confirmation dialog shown over an activity: the no button only closes it, the yes button closes
 * it and finishes that activity. Views and click handlers are bound in onCreate after the layout
 * is set.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.dranorix.carpetservice.R;

public class BackDialog extends Dialog {
    @BindView(R.id.loading)
    LinearLayout loading;

    private Activity activity;

    /**
     * The activity is kept so that the yes button can finish it.
     */
    public BackDialog(@NonNull Activity mActivity) {
        super(mActivity);
        this.activity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
    }

    @OnClick({R.id.text_no, R.id.text_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_no:
                dismiss();
                break;
            case R.id.text_yes:
                // The dialog is dismissed before the activity finishes so that it is not left
                // attached to a finishing window.
                dismiss();
                activity.finish();
                break;
        }
    }
}
