package app.runnables;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.quiz.AdConfigFetcher;
import app.quiz.ExpandLayoutClickListener;
import app.quiz.LoadItemsClickListener;
import app.quiz.QuizSubCategoryLoadClickListener;
import app.quiz.ResultRevealListener;
import app.quiz.ShowLoadingListener;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.ResultActivity;
import com.dallezo.hindigkquestions.SplashActivity;

/**
 * The follow-up step that a caller posts to a Handler. kind decides how target is cast: 10 ad
 * configuration, 11 one-liner sets "load all", 13 quiz expand view, 14 quiz sets "load all",
 * 15 result score card share, 16 splash hand-over, 17 profile loading button.
 */
public final class DelayedRunnable implements Runnable {
    /** Stored ad-unit ids are fetched again one day after a successful fetch. */
    public static final long AD_CONFIG_LIFETIME_MS = 24L * 60 * 60 * 1000;

    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                AdConfigFetcher fetcher = (AdConfigFetcher) target;
                // A failed or partial fetch leaves the stored ids and the expiry as they were, so
                // the next launch tries again.
                if (!fetcher.activity_canShowAds) {
                    return;
                }
                MainActivity activity = fetcher.activity;
                MainActivity.saveAdValue(activity, "AppId", fetcher.appId);
                MainActivity.saveAdValue(activity, "bQuiz", fetcher.quizBannerId);
                MainActivity.saveAdValue(activity, "bRes", fetcher.resultBannerId);
                MainActivity.saveAdValue(activity, "bCatLevel", fetcher.AdAct_bCatLvl);
                MainActivity.saveAdValue(activity, "bSubCat", fetcher.AdAct_ibSubCat);
                MainActivity.saveAdValue(activity, "bOL", fetcher.oneLinerBannerId);
                MainActivity.saveAdValue(activity, "bOLcat", fetcher.ol_bCatId);
                MainActivity.saveAdValue(activity, "bOLsubCat", fetcher.ol_bSubCatId);
                MainActivity.saveAdValue(activity, "bCat", fetcher.mainAct_catBanner);
                MainActivity.saveAdValue(activity, "iOL", fetcher.ol_isOLid);
                MainActivity.saveAdValue(activity, "iQuiz", fetcher.quiz_isQzId);
                MainActivity.saveAdValue(activity, "iROl", fetcher.ans_isOlId);
                MainActivity.saveAdValue(activity, "iRQuiz", fetcher.ans_isQzId);
                MainActivity.saveAdValue(activity, "iRrefer", fetcher.refer_isId);
                MainActivity.saveAdValue(activity, "rewRank", fetcher.update_rvRankId);
                MainActivity.saveAdValue(activity, "rewUnlockLevel", fetcher.levAct_rvUnlock);
                MainActivity.saveAdValue(activity, "rewUnlockAns", fetcher.ansAct_rvUnlockId);
                activity.getSharedPreferences("apiTime", Context.MODE_PRIVATE).edit()
                        .putLong("ExpiredDate", System.currentTimeMillis() + AD_CONFIG_LIFETIME_MS)
                        .apply();
                return;
            }
            case 11:
                // Brings the rows that "load all" added into view.
                ((LoadItemsClickListener) target).activity.binding.scrollView.pageScroll(View.FOCUS_DOWN);
                return;
            case 13: {
                // Once the widened layout is laid out, scrolls the expanded view into sight.
                ExpandLayoutClickListener listener = (ExpandLayoutClickListener) target;
                View expandedView = listener.activity.binding.expandedView;
                listener.activity.binding.scrollView.scrollTo(0, expandedView.getTop());
                return;
            }
            case 14:
                ((QuizSubCategoryLoadClickListener) target).activity.binding.scrollView.pageScroll(View.FOCUS_DOWN);
                return;
            case 15: {
                // Draws the score card into a JPEG under cache/images and offers it to share.
                ResultActivity activity = ((ResultRevealListener) target).activity;
                try {
                    View card = activity.binding.bounceCardAlt;
                    Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // JPEG has no alpha, so the background is filled first.
                    canvas.drawColor(ContextCompat.getColor(activity, R.color.default_bg_color));
                    card.draw(canvas);
                    Uri uri = activity.saveBitmapToCache(bitmap, activity);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(share, "Share your Score Card"));
                } catch (Exception e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                activity.binding.loadingView.setVisibility(View.GONE);
                return;
            }
            case 16: {
                SplashActivity splash = (SplashActivity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            case 17:
            default: {
                // The loading state ends: the progress bar goes and the button comes back.
                ShowLoadingListener listener = (ShowLoadingListener) target;
                listener.activity.binding.progressBar.setVisibility(View.GONE);
                listener.activity.binding.updateButton.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
