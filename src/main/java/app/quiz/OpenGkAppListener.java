/*
 * On tap, opens another app by package name when the device can launch it, or its store listing
 * otherwise, through the held home fragment.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenGkAppListener implements View.OnClickListener {
    public final HomeFragment categoryFragment;

    public OpenGkAppListener(HomeFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment fragment = this.categoryFragment;

        Intent intent = null;
        try {
            // The launch intent is null when the package is not installed or has no launcher
            // entry, and any exception is swallowed, so both cases reach the store branch.
            intent = fragment.getContext().getPackageManager().getLaunchIntentForPackage("com.dallezo.gk");
        } catch (Exception ignored) {
            // fall back to the store page below
        }
        if (intent != null) {
            fragment.startActivity(intent);
        } else {
            // Opens the package's store listing through an ACTION_VIEW intent.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dallezo.gk")));
        }
    }
}
