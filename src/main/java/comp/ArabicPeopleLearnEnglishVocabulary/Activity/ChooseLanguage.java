/*
 * Shows a list of five languages and, when Next is pressed, stores the adapter's selected language
 * and a first-run flag in the default shared preferences, then opens StartPage. MainActivity reads
 * that flag to decide whether to route here, so this screen is shown only while the flag is still
 * 0. Back is swallowed, so Next is the only way forward.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import comp.ArabicPeopleLearnEnglishVocabulary.Adapter.LanguageListAdapter;
import comp.ArabicPeopleLearnEnglishVocabulary.R;
import comp.ArabicPeopleLearnEnglishVocabulary.Utils.Tools;

public class ChooseLanguage extends AppCompatActivity {

    private Button btnNext;
    private LanguageListAdapter listAdapter;
    private String choosedLanguage = null;

    /**
     * The three arrays are parallel: index i in each describes the same language, so a language
     * must be added or removed at the same position in all three.
     */
    public String[] language_title_array = {
            "arabic",
            "english",
            "french",
            "indian",
            "spanish",
    };

    public String[] language_array = {
            "العربية",
            "English",
            "Français",
            "भारतीय भाषा",
            "Español",
    };

    public int[] language_images_array = {
            R.drawable.icon_arabic,
            R.drawable.icon_am_english,
            R.drawable.icon_french,
            R.drawable.icon_indian,
            R.drawable.icon_spanish,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_choose_language);
        btnNext = findViewById(R.id.btn_next);
        choosedLanguage = language_title_array[0];

        ListView listView = findViewById(R.id.listview);
        listAdapter = new LanguageListAdapter(getApplicationContext(), language_title_array, language_images_array, language_array);
        listView.setAdapter(listAdapter);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read from the adapter at click time, so the starting value set
                // in onCreate is replaced before anything is stored.
                choosedLanguage = listAdapter.getSelectedItem();
                Log.v("choosed language", ""  + choosedLanguage);
                setValue_languepampo(choosedLanguage);
                // Writing 1 under this key is what makes MainActivity skip this screen on later
                // launches.
                setValue_firsttimetlapps(1);
                Intent i = new Intent(ChooseLanguage.this,StartPage.class);
                // No finish() follows, so this activity stays on the back stack below StartPage.
                startActivity(i);
            }
        });
        Tools.setSystemBarColor(this, R.color.grey_10);
        Tools.setSystemBarLight(this);
    }

    @Override
    public void onBackPressed() {
        // disable going back to the MainActivity
    }
    public void setValue_firsttimetlapps(int value) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("changelanguagefilipo", value);
        // commit() writes synchronously, so the value is saved before the next screen reads it.
        editor.commit();
    }

    public void setValue_languepampo(String language) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("language_filipo", language);
        editor.commit();
    }

}
