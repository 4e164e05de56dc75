package receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallezo.hindigkquestions.R;

/**
 * Registered by each screen for CONNECTIVITY_CHANGE while it is started (kind 2 is the only kind
 * the screens create). Losing the network shows the no-internet dialog on that screen; getting it
 * back dismisses the dialog.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public Dialog dialog;

    public ConnectivityReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } else if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.no_internet_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setGravity(17);
            dialog.getWindow().setLayout(-1, -2);
            dialog.show();
        }
    }
}
