/*
 * Shows a full-screen splash with the app version and schedules a notification broadcast to
 * RepNotiAlarmReceiver every three days at 17:20:15. It also applies the app's night-mode setting
 * and, after three seconds, runs a DelayedRunnable on the main thread. Back presses are ignored
 * while this screen is showing.
 */
package com.dallezo.hindigkquestions;

import app.runnables.DelayedRunnable;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallezo.hindigkquestions.BroadcastReceiver.RepNotiAlarmReceiver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全螢幕無action bar(要放在 setcontentview之前)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // layout見activity_splash.xml
        setContentView(R.layout.activity_splash);

        // 顯示版本
        TextView versionText = findViewById(R.id.sp_version);
        // The text is "version: " followed by the app_versionName string resource.
        versionText.setText("version: " + this.getResources().getString(R.string.app_versionName));

        // repeating notification alarm at 17:20:15, every 3 days
        Calendar calendar = Calendar.getInstance();
        // Only the hour, minute and second are set, so the date stays today and the milliseconds
        // keep their current value.
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 20);
        calendar.set(Calendar.SECOND, 15);

        // if that time has already passed today, start tomorrow
        if (calendar.getTime().compareTo(new Date()) < 0){
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent alarmIntent = new Intent(this, RepNotiAlarmReceiver.class).putExtra("sub", "random");
        // Request code 0 and the same target component give the same PendingIntent on every
        // launch, so setRepeating replaces the earlier alarm instead of adding another.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // getSystemService can return null, so scheduling is skipped rather than throwing.
        if (alarmManager != null) {
            // RTC_WAKEUP uses wall-clock time and wakes the device. The interval is INTERVAL_DAY *
            // 3 = 259,200,000 ms.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 3, alarmPendingIntent);
        }

        //偵測深色模式和日間模式
        SharedPreferences night = getSharedPreferences("night", MODE_PRIVATE);
        // Example: with nothing stored and the default mode MODE_NIGHT_FOLLOW_SYSTEM, a system in
        // dark mode gives true, so MODE_NIGHT_YES is set.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        // A stored "night mode" value wins. Without one, the default is true when the current
        // default mode is night, or when it is not day and the system reports night.
        if (night.getBoolean("night mode", nightMode == AppCompatDelegate.MODE_NIGHT_YES
                || nightMode != AppCompatDelegate.MODE_NIGHT_NO
                && (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The no-argument Handler uses the looper of the calling thread, which is the main thread
        // in onCreate, so the runnable runs there after 3000 ms.
        new Handler().postDelayed(new DelayedRunnable(this,16),3000);


    }

    /**
     * The body leaves out super.onBackPressed, so the back key has no effect on this screen.
     */
    @Override
    public final void onBackPressed() {
        // 首頁禁止返回
    }

}
