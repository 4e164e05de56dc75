/*
 * Shares the refer screen as an image: the refer layout is drawn into a bitmap at its current size
 * and saved through ReferActivity to a Uri. That Uri is sent with a send intent whose text carries
 * the app name, a store link built from the package name, and the user's refer code. Any
 * exception, including one from creating the bitmap, is shown as a toast.
 */
package app.quiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.ReferActivity;

public final class ReferShareListener implements View.OnClickListener {
    public final ReferActivity activity;

    public ReferShareListener(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {

            ConstraintLayout referLayout = activity.binding.referLayout;

            // Uses the laid-out size; a view not yet measured has a width or height of 0, which
            // createBitmap rejects with an exception caught below.
            Bitmap image = Bitmap.createBitmap(referLayout.getWidth(), referLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            // Lays the view out again at its existing bounds before drawing it onto the bitmap's
            // canvas.
            referLayout.layout(referLayout.getLeft(), referLayout.getTop(), referLayout.getRight(), referLayout.getBottom());
            referLayout.draw(canvas);

            Uri uri = ReferActivity.saveReferImage(activity, image, activity);

            final Intent shareIntent = new Intent(Intent.ACTION_MAIN);
            // The SEND action replaces MAIN; the stream extra holds the saved image, and the type
            // tells receivers to expect a JPEG.
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The message text is built from fixed text, the app name resource, the package name
            // and activity.referCode.
            shareIntent.putExtra(Intent.EXTRA_TEXT , "Hi, \u092e\u0948 \u0906\u092a\u0915\u094b *" + activity.getString(R.string.app_name) + "* app \u0915\u094b use \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092e\u0902\u0924\u094d\u0930\u093f\u0924 \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u0924\u093e \u0939\u0942\u0902\u0964 \u092f\u0939\u093e\u0902 \u092a\u0930 \u2705 90,000+ \u0939\u093f\u0928\u094d\u0926\u0940 GK \u092a\u094d\u0930\u0936\u094d\u0928 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948\u0902, \u091c\u093f\u0938\u0947 \u0939\u0932 \u0915\u0930\u0915\u0947 \u0906\u092a \u0939\u0930 \u0938\u092a\u094d\u0924\u093e\u0939 \ud83c\udf81 \u20b9500 \u0924\u0915 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \n\n\ud83d\udc49\ud83c\udffb https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " (\u0907\u0938 app \u0915\u094b \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 install \u0915\u0930\u0947\u0902) \n\n*My Refer Code: " + activity.referCode + "* (\u0907\u0938 Refer Code \u0915\u094b use \u0915\u0930\u0928\u0947 \u0938\u0947 \u0906\u092a\u0915\u094b 500 coins \u092e\u093f\u0932\u0947\u0902\u0917\u0947)");
            activity.startActivity(shareIntent);

        }
        catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }
}
