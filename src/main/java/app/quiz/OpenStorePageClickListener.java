/*
 * Click handler that sends an ACTION_VIEW intent for the store listing of the running app.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dallezo.hindigkquestions.MainActivity;

/**
 * The upgrade dialog's "update" button: opens this app's store page.
 */
public final class OpenStorePageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenStorePageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name is read at run time, so the URL follows whatever id the app is
        // installed under.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
