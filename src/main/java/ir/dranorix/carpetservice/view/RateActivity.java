package ir.dranorix.carpetservice.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

/**
 * Rating screen with a comment box. No endpoint takes a rating, so both buttons only close it.
 */
public class RateActivity extends AppCompatActivity {
    @BindView(R.id.dismiss)
    CustomFontTextView dismiss;
    @BindView(R.id.submit)
    CustomFontTextView submit;
    @BindView(R.id.EdtComment)
    CustomEditTextView EdtComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        ButterKnife.bind(this);
        // The binding wires no clicks, so the listeners are set here.
        dismiss.setOnClickListener(v -> finish());
        submit.setOnClickListener(v -> finish());
    }
}
