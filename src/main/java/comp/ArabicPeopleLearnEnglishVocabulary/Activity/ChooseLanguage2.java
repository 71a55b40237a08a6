/*
 * Same language picker as ChooseLanguage, except that it never stays on the back stack. Next
 * stores the adapter's selected language under language_filipo, sets the first-run flag to 1,
 * opens StartPage and finishes. Back also opens a new StartPage and finishes. These are the same
 * keys MainActivity reads at launch.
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

public class ChooseLanguage2 extends AppCompatActivity {

    private Button btnNext;
    private LanguageListAdapter listAdapter;
    private String choosedLanguage = null;

    /**
     * The three arrays are parallel: index i in each describes the same language, so a change must
     * be made at the same position in all three.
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
                // The selection is taken from the adapter when Next is pressed, which replaces the
                // default set in onCreate.
                choosedLanguage = listAdapter.getSelectedItem();
                Log.v("choosed language", ""  + choosedLanguage);
                setValue_languepampo(choosedLanguage);
                setValue_firsttimetlapps(1);
                Intent i = new Intent(ChooseLanguage2.this,StartPage.class);
                startActivity(i);
                // Finishing removes this picker, so pressing back from StartPage does not return
                // to it.
                finish();
            }
        });
        Tools.setSystemBarColor(this, R.color.grey_10);
        Tools.setSystemBarLight(this);
    }

    public void setValue_firsttimetlapps(int value) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("changelanguagefilipo", value);
        // commit() writes synchronously, so the flag is saved before StartPage starts.
        editor.commit();
    }

    public void setValue_languepampo(String language) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("language_filipo", language);
        editor.commit();
    }

    @Override
    public void onBackPressed() {
         // Back goes forward to a fresh StartPage instead of to whatever lies beneath, then
         // removes this screen.
         startActivity(new Intent(this, StartPage.class));
        finish();
    }
}
