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

/**
 * Opens the unlock-level dialog for one quiz level and wires its close and watch-ad buttons to the
 * same dialog instance.
 */
public final class DialogOpenListener implements View.OnClickListener {
    public final QuizAdapter host;
    public final QuizLevel item;
    public final int position, levelId;

    public DialogOpenListener(QuizAdapter host, QuizLevel item, int i, int levelId) {
        this.host = host;
        this.item = item;
        this.position = i;
        this.levelId = levelId;
    }

    @Override
    public void onClick(View v) {
        Context ctx = v.getContext();

        // The level key joins categoryId and subId with an underscore. For example, categoryId 3
        // and subId 7 give "3_7".
        String qs_id = item.categoryId + "_" + item.subId;
        // One-based level number, so the item at adapter position 4 is passed on as 5.
        int loc = position + 1;

        Dialog unlockDialog = new Dialog(ctx);
        // Stored on the host first because DismissDialogListener and WatchAdClickListener read the
        // dialog back from host.code after this method returns.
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
        watchAd.setOnClickListener(new WatchAdClickListener(host, ctx, qs_id, loc, levelId));
    }
}
