package ir.dranorix.carpetservice.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.dranorix.carpetservice.R;

/**
 * Shows the HTML passed in the "data" extra (an invoice or list fetched as HTML) in a web view.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.textViewTitle)).setText("نمایش فاکتور");
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        String html = getIntent().getStringExtra("data");
        WebView webView = findViewById(R.id.webView);
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }
}
