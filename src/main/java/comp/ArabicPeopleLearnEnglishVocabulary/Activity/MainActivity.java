/*
 * Splash screen that waits, then routes to ChooseLanguage if the changelanguagefilipo preference
 * is still 0 or to StartPage otherwise. The routing is posted on a shared Handler; onPause and
 * onBackPressed clear it, and onResume posts it again with a shorter delay only after a pause, so
 * it never fires while the screen is hidden. The screen is locked to portrait, and it sends the
 * user to the home screen and finishes if the running package name does not match a fixed value.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import comp.ArabicPeopleLearnEnglishVocabulary.PampoInt;
import comp.ArabicPeopleLearnEnglishVocabulary.R;

public class MainActivity extends AppCompatActivity {


    public Handler handler = new Handler();

    private PampoInt admobApp;
    private int SPLASH_DISPLAY_LENGTH;
    private boolean wasPaused;

    /**
     * Returns 0 when the key has never been written, the first-run case; both language pickers
     * store 1.
     */
    public int getValue_firsttimetlapps() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        return preferences.getInt("changelanguagefilipo", 0);
    }


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chargement);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        wasPaused=false;

        if(getValue_firsttimetlapps()==0){
            SPLASH_DISPLAY_LENGTH= 2000;
        }else{
            SPLASH_DISPLAY_LENGTH= 2000;
        }



        String pck = getApplicationContext().getPackageName();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The flag is read when the runnable fires, not when it was posted, so a value
                // written during the delay is used.
                if (getValue_firsttimetlapps()==0) {
                    Intent i = new Intent(MainActivity.this, ChooseLanguage.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(MainActivity.this, StartPage.class);
                    startActivity(i);


                }

            }
        }, SPLASH_DISPLAY_LENGTH);


        if (pck.equals("comp.ArabicPeopleLearnEnglishVocabulary") == false) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            finish();

        }


    }

    @Override
    protected void onPause() {
        // Drops the pending navigation so it cannot fire while this screen is hidden; onResume
        // posts it again because wasPaused is now true.
        handler.removeCallbacksAndMessages(null);
        wasPaused=true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // Cancels the pending routing so it cannot start a screen after the user has left.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // wasPaused is false on the first onResume after onCreate, so the 2000 ms post from
        // onCreate is not doubled; after any pause, including coming back from the screen this one
        // opened, routing is posted again after 1000 ms.
        if(wasPaused){ //check if you come from another activity

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    if (getValue_firsttimetlapps()==0) {
                        Intent i = new Intent(MainActivity.this, ChooseLanguage.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(MainActivity.this, StartPage.class);
                        startActivity(i);
                    }
                }
            }, 1000);



        }
    }

    @Override
    public void onConfigurationChanged(Configuration newconfig) {
        super.onConfigurationChanged(newconfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
