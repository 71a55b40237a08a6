/*
 * Shows the language saved under "language_filipo" in a label, loads the url extra into the
 * WebView when the launch intent has one, and swaps itself for ChooseLanguage2 when its button is
 * pressed. The two newIntent builders make the launch intent, with or without that url. onCreate
 * reads both the preference and the extra once, so a pick saved later only shows when StartPage is
 * created again.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import comp.ArabicPeopleLearnEnglishVocabulary.R;

/**
 * Shows the language that a picker saved, loads the url that a push notification hands on, and
 * opens the picker again.
 */
public class StartPage extends AppCompatActivity {

    /**
     * Key that newIntent writes and onCreate reads back; the notification's tap intent uses the
     * same "url" key, so both sides must change together.
     */
    private static final String EXTRA_URL = "url";

    public static Intent newIntent(Context context) {
        return new Intent(context, StartPage.class);
    }

    public static Intent newIntent(Context context, String url) {
        return newIntent(context).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        TextView language = findViewById(R.id.tv_language);
        // "english" shows when no picker has saved a pick yet.
        language.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("language_filipo", "english"));

        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url extra the WebView is left unloaded.
        if (url != null) {
            WebView webView = findViewById(R.id.webview);
            webView.loadUrl(url);
        }

        findViewById(R.id.btn_change_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ChooseLanguage2 starts StartPage again on Next and on back.
                startActivity(new Intent(StartPage.this, ChooseLanguage2.class));
                // Finishing here means only the StartPage that the picker starts next stays on the
                // back stack.
                finish();
            }
        });
    }
}
