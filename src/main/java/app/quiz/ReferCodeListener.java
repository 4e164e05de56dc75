/*
 * Handles the refer-code check button on the update-user screen. It hides the previous error and
 * status views and rejects codes that are too short or reserved, showing a toast. Any other code
 * is trimmed and passed to validateReferCode.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.UpdateUser;

import app.callbacks.MultiCallback;

/**
 * Checks a refer code. Once referCheckCount exceeds 1, each further check also shows a rewarded ad,
 * or starts loading one.
 */
public final class ReferCodeListener implements View.OnClickListener {
    public final UpdateUser activity;

    public ReferCodeListener(UpdateUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String inputCode = activity.binding.referCodeInput.getText().toString().trim();
        activity.binding.referErrorView.setVisibility(View.GONE);
        activity.binding.referStatusView.setVisibility(View.GONE);

        // For example, "123" (three characters) and "0000" are refused without validation, while
        // "0002" is validated.
        if (inputCode.length() < 4 || inputCode.equals("0001") || inputCode.equals("0000")) {
            Toast.makeText(activity, "Invalid Refer code, Please try again!", Toast.LENGTH_LONG).show();
        } else if (activity.referCheckCount > 1) {
            // Validation starts before the ad step, so it runs whether or not an ad is ready.
            activity.validateReferCode(inputCode);
            if (activity.rewardedAd != null) {
                activity.rewardedAd.show(activity, new MultiCallback(8));
            } else {
                // With no ad ready, this check only starts a load and shows no ad.
                activity.loadAd();
            }
        } else {
            activity.validateReferCode(inputCode);
        }
    }
}
