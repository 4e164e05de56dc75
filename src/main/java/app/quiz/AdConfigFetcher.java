/*
 * Loads the ad unit configuration on a background thread and hands the result to MainActivity. run
 * reads the "ExpiredDate" time from the "apiTime" preferences. Only when that time is missing or
 * not in the future does it download JSON from the URL in the ad_config_url string resource, copy
 * the keys of the first "admob" entry into the public fields, and post a DelayedRunnable carrying
 * this fetcher to the activity's handler. A field keeps its initial value for any key not reached,
 * and activity_canShowAds turns true only after every key has been read.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.runnables.DelayedRunnable;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigFetcher extends Thread {
    /**
     * Supplies the preferences, resource strings and handler that run uses, and run also stores
     * the preferences in its prefs field.
     */
    public final MainActivity activity;

    /**
     * Collects the response body. readLine drops line breaks, so the lines are joined with nothing
     * between them, which changes nothing for JSON whose line breaks fall between tokens.
     */
    public String responseMsg = "";
    /**
     * Set true only after all seventeen getString calls below succeed. A missing key throws
     * JSONException first and leaves it false.
     */
    public Boolean activity_canShowAds = false;
    public String appId = "YOUR_ADMOB_APP_ID";
    public String quizBannerId = "YOUR_bQuiz_AD_UNIT_ID";
    public String resultBannerId = "YOUR_bRes_AD_UNIT_ID";
    public String AdAct_bCatLvl = "YOUR_bCatLevel_AD_UNIT_ID";
    public String AdAct_ibSubCat = "YOUR_bSubCat_AD_UNIT_ID";
    public String oneLinerBannerId = "YOUR_bOL_AD_UNIT_ID";
    public String ol_bCatId = "YOUR_bOLcat_AD_UNIT_ID";
    public String ol_bSubCatId = "YOUR_bOLsubCat_AD_UNIT_ID";
    public String mainAct_catBanner = "YOUR_bCat_AD_UNIT_ID";
    public String ol_isOLid = "YOUR_iOL_AD_UNIT_ID";
    public String quiz_isQzId = "YOUR_iQuiz_AD_UNIT_ID";
    public String ans_isOlId = "YOUR_iROl_AD_UNIT_ID";
    public String ans_isQzId = "YOUR_iRQuiz_AD_UNIT_ID";
    public String refer_isId = "YOUR_iRrefer_AD_UNIT_ID";
    public String update_rvRankId = "YOUR_rewRank_AD_UNIT_ID";
    public String levAct_rvUnlock = "YOUR_rewUnlockLevel_AD_UNIT_ID";
    public String ansAct_rvUnlockId = "YOUR_rewUnlockAns_AD_UNIT_ID";


    public AdConfigFetcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Declare a URL
        URL url;
        HttpURLConnection connection;

        SharedPreferences sp = activity.getSharedPreferences("apiTime", Context.MODE_PRIVATE);
        activity.prefs = sp;

        // Check if container has Expired
        long expiredTime = sp.getLong("ExpiredDate", -1);
        long currentTime = System.currentTimeMillis();
        // True if expired or never set
        boolean expired = expiredTime <= currentTime;

        // When the time has not expired, nothing is fetched and nothing is posted to the handler.
        if (expired) {
            try {
                // Get URL from Strings.xml
                url = new URL(activity.getString(R.string.ad_config_url));
                // Open Connection
                connection = (HttpURLConnection) url.openConnection();

                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream));

                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    responseMsg += line;
                }
                bufferedReader.close();
                connection.disconnect();
                // An empty body skips parsing and leaves activity_canShowAds false, but it still
                // reaches the post below.
                if (!responseMsg.isEmpty()) {
                    JSONObject jsonObj = new JSONObject(responseMsg);
                    JSONArray jsonArray = jsonObj.getJSONArray("admob");
                    // Only the first element of the "admob" array is used, and an empty array
                    // throws JSONException.
                    JSONObject obj = jsonArray.getJSONObject(0);
                    this.appId = obj.getString("AppId");
                    this.quizBannerId = obj.getString("bQuiz");
                    this.resultBannerId = obj.getString("bRes");
                    this.AdAct_bCatLvl = obj.getString("bCatLevel");
                    this.AdAct_ibSubCat = obj.getString("bSubCat");
                    this.oneLinerBannerId = obj.getString("bOL");
                    this.ol_bCatId = obj.getString("bOLcat");
                    this.ol_bSubCatId = obj.getString("bOLsubCat");
                    this.mainAct_catBanner = obj.getString("bCat");
                    this.ol_isOLid = obj.getString("iOL");
                    this.quiz_isQzId = obj.getString("iQuiz");
                    this.ans_isOlId = obj.getString("iROl");
                    this.ans_isQzId = obj.getString("iRQuiz");
                    this.refer_isId = obj.getString("iRrefer");
                    this.update_rvRankId = obj.getString("rewRank");
                    this.levAct_rvUnlock = obj.getString("rewUnlockLevel");
                    this.ansAct_rvUnlockId = obj.getString("rewUnlockAns");
                    this.activity_canShowAds = true;

                    Log.d("JSONsuccess", "JSON fetched successfully");
                }

            } catch (MalformedURLException e) {
                Log.d("url failure", e.getLocalizedMessage());
            } catch (IOException e) {
                Log.d("reading failure", e.getLocalizedMessage());
            } catch (JSONException e) {
                Log.d("json failure", e.getLocalizedMessage());
            }

            // Runs after the try whether it succeeded or ended in one of the three caught
            // exceptions, so a failed fetch still posts this fetcher, with its current fields, to
            // the handler.
            activity.handler.post(new DelayedRunnable(this, 10));
        }
    }

}
