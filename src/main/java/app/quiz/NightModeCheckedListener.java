/*
 * Applies the night-mode switch. It sets the activity's local night mode, mirrors the state onto
 * the held switch and saves it under the "night mode" preference key. It then starts a fresh
 * MainActivity and finishes the current activities of the same affinity, so the app restarts under
 * the new setting.
 */
package app.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.dallezo.hindigkquestions.MainActivity;

public final class NightModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final SwitchCompat switchView;
    public final SharedPreferences prefs;

    public NightModeCheckedListener(MainActivity activity, SwitchCompat switchView, SharedPreferences prefs) {
        this.activity = activity;
        this.switchView = switchView;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intent intent;
        
        if (isChecked) {
            activity.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            // Setting the switch to the value it already has does not fire this listener again,
            // because CompoundButton only notifies on a real change.
            switchView.setChecked(true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("night mode", true);
            // commit() writes synchronously, so the choice is saved before the activities are
            // finished and relaunched below.
            editor.commit();
            intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        } else {
            activity.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            switchView.setChecked(false);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("night mode", false);
            editor.commit();
            intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        }
        // Both branches build the same intent, and the new MainActivity replaces the stack that
        // finishAffinity closes.
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
