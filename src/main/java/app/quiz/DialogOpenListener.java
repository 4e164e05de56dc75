/*
 * Shows the unlock-level dialog for a locked quiz level. The dialog is stored in the adapter's
 * shared code field, and the close handler, the watch-ad handler and later the ad load callback
 * all reach it through that field. Close dismisses it, and watch-ad starts loading a rewarded ad
 * that unlocks the next level.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

public final class DialogOpenListener implements View.OnClickListener {
    public final QuizAdapter host;
    public final QuizLevel item;
    public final int unlockedLevel, position;

    public DialogOpenListener(QuizAdapter host, QuizLevel item, int unlockedLevel, int position) {
        this.host = host;
        this.item = item;
        this.unlockedLevel = unlockedLevel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context ctx = v.getContext();

        // Builds the preference key, e.g. categoryId "gk" with subId "3" gives "gk_3";
        // RewardCallback saves the unlocked level under this key.
        String levelKey = item.categoryId + "_" + item.subId;
        // The level to unlock is the one after the highest unlocked level: with levels up to 4
        // unlocked it is 5.
        int level = unlockedLevel + 1;

        Dialog unlockDialog = new Dialog(ctx);
        // This must be assigned before the handlers below run, because they read the dialog back
        // from host.code; opening another dialog replaces it.
        host.code = unlockDialog;
        unlockDialog.setContentView(R.layout.dialog_unlock_level);
        ((Dialog) host.code).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((Dialog) host.code).setCancelable(true);
        ((Dialog) host.code).getWindow().setGravity(Gravity.CENTER);
        ((Dialog) host.code).getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((Dialog) host.code).show();

        TextView watchAd = ((Dialog) host.code).findViewById(R.id.watchAd);
        TextView btnClose = ((Dialog) host.code).findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new DismissDialogListener(host));
        watchAd.setOnClickListener(new WatchAdClickListener(host, ctx, levelKey, level, position));
    }
}
