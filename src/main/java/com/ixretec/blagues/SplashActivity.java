package com.ixretec.blagues;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SplashActivity is the first activity shown to users. It shows an App Open Ad, then moves to
 * MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Tag used for the error logged when the application class has an unexpected type.
     */
    private static final String LOG_TAG = "SplashActivity";

    // The number of seconds to count down before moving on.
    private static final long COUNTER_TIME = 3;

    // The seconds remaining until starting main activity.
    private long secondsRemaining;

    // The running countdown, cancelled when the splash is destroyed.
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The countdown starts as soon as the splash layout is set. The next screen is chosen only
        // when it finishes.
        createTimer(COUNTER_TIME);
    }

    /**
     * Create the countdown timer, and start it.
     *
     * @param seconds the number of seconds that the timer counts down from
     */
    private void createTimer(long seconds) {
        final TextView counterTextView = findViewById(R.id.timer);
        // Total duration is seconds * 1000 ms with one tick per second, so 3 gives 3000 ms.
        countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division floors, so one is added to show a count that starts at
                        // the full value. The first tick reports just under 3000 ms: 2998 / 1000 =
                        // 2, shown as 3. At 1998 ms it shows 2.
                        secondsRemaining = millisUntilFinished / 1000 + 1;
                        counterTextView.setText("" + secondsRemaining);
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        // The count is cleared so no stale number stays visible while the ad or
                        // the next screen loads.
                        counterTextView.setText("");
                        // Only MyApplication can show the ad. For any other application class,
                        // MainActivity is started directly.
                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, log an error message and
                        // start the MainActivity without showing the app open ad.
                        if (!(application instanceof MyApplication)) {
                            Log.e(LOG_TAG, "");
                            startMainActivity();
                            return;
                        }

                        // Show the app open ad.
                        ((MyApplication) application)
                                .showAdIfAvailable(
                                        SplashActivity.this,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                // On the ad path, MainActivity starts only from this
                                                // callback. If the callback never fires, the splash
                                                // stays on screen.
                                                startMainActivity();
                                            }
                                        });
                    }
                };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /** Start the MainActivity. */
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
