/*
 * Shows a screen of question-and-answer pairs. onCreate sets the layout, binds the annotated views
 * with ButterKnife and sets the title. It then builds a list of five fixed entries in code and
 * gives it to a FaqAdapter shown in a RecyclerView. The back image closes the activity.
 */
package ir.dranorix.carpetservice.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponseShowAllFaqDataModel;
import ir.dranorix.carpetservice.view.adapter.FaqAdapter;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends AppCompatActivity {
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.recycler_faq)
    RecyclerView recyclerFaq;
    @BindView(R.id.loading)
    LinearLayout loading;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // content just set; until then textViewTitle and recyclerFaq are null.
        ButterKnife.bind(this);
        mContext = this;
        textViewTitle.setText(getString(R.string.faq));
        List<ResponseShowAllFaqDataModel> data=new ArrayList<>();
        data.add(new ResponseShowAllFaqDataModel("سوال","جواب"));
        data.add(new ResponseShowAllFaqDataModel("سوال2","جواب2"));
        data.add(new ResponseShowAllFaqDataModel("سوال3","جواب3"));
        data.add(new ResponseShowAllFaqDataModel("سوال4","جواب4"));
        data.add(new ResponseShowAllFaqDataModel("سوال5","جواب5"));


        // A LinearLayoutManager lays the entries out as a single vertical list; a RecyclerView
        // without a layout manager shows no items.
        recyclerFaq.setLayoutManager(new LinearLayoutManager(mContext));
        FaqAdapter faqAdapter=new FaqAdapter(this,data);
        recyclerFaq.setAdapter(faqAdapter);

    }

    /**
     * Bound to the back image; finish() closes this screen and returns to the previous one in the
     * back stack.
     */
    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }
}
