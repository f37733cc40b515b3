/*
 * Shows a form with two text inputs and a RecyclerView taken from the layout, sets the screen
 * title and handles the back and add buttons through one click method.
 */
package ir.dranorix.carpetservice.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class TakeActivity extends AppCompatActivity {

    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.txt_giver)
    CustomEditTextView txtGiver;
    @BindView(R.id.txt_desc)
    CustomEditTextView txtDesc;
    @BindView(R.id.Rv_grid)
    RecyclerView RvGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take);
        // Binding must come before the title is set, because textViewTitle is null until then.
        ButterKnife.bind(this);
        textViewTitle.setText("ثبت تحویل");
    }

    @OnClick({R.id.imageViewBack, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                // Closes directly, unlike SignFactorActivity, which always asks through
                // BackDialog.
                finish();
                break;
            case R.id.add:
                break;
        }
    }
}
