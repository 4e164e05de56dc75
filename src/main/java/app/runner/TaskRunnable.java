/*
 * Runs one of many unrelated deferred actions, chosen by taskId, and reads every input from the
 * two untyped fields target and payload, cast to whatever the chosen branch expects. Whoever
 * builds an instance must pair the id with objects of exactly those types, or run fails with a
 * ClassCastException. Branches cover ad preference loading and ad requests, activity recreation,
 * quiz rank and answer UI, work scheduling and constraint updates, messenger IPC connection and
 * timeouts, and a loop that drains a limited task queue. Only the queue-draining branch changes
 * this object, by rewriting payload so a re-dispatched instance resumes with the next queued task.
 */
package app.runner;

import adclient.AdRequestData;
import adclient.AdRequestParcels;
import adclient.AdSettings;
import adclient.AdViewHolder;

import adutil.AdErrorLog;
import adutil.AdPreferenceStore;

import app.quiz.CancelDialogListener;
import app.quiz.ContestFragment;
import app.quiz.DialogCancelListener;
import app.quiz.FailDialogOkayListener;
import app.quiz.WinnerRankListener;

import coroutines.CoroutineErrors;
import coroutines.TaskDispatcher;

import overlay.BoundaryProviderFactory;

import recreation.RecreationCallbacks;
import recreation.RecreationMethods;

import strings.FieldPathBuilder;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;
import com.google.android.gms.internal.ads.zzaxe;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbwj;
import com.google.android.gms.internal.ads.zzcbs;
import com.google.android.gms.internal.ads.zzdqs;
import com.google.android.gms.internal.ads.zzdvc;
import com.google.android.gms.internal.ads.zzfhs;
import com.google.android.gms.internal.ads.zzgft;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.internal.Util;
import com.google.firebase.storage.network.NetworkRequest;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; the same id must always come with the same pair of object types.
     */
    public final int taskId;
    /**
     * Meaning varies by branch: a timestamp, a view, a context, a fragment, a queue, a worker and
     * more, always paired with payload.
     */
    public final Object target;
    /**
     * Not final because case 11 stores the next queued task here before handing this instance back
     * to the dispatcher.
     */
    public Object payload;

    /**
     * Argument order is payload then target; the four-argument form below takes them the other way
     * round.
     */
    public TaskRunnable(int taskId, Object payload, Object target) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    // Same as the three-argument form, with the two objects given in reverse order.
    public TaskRunnable(int taskId, Object target, Object payload, boolean reversed) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Any id without its own case falls to default, which expects an ad view and an ad request
        // wrapper.
        switch (this.taskId) {
            case 0 -> {
                AdServices.instance.clock.getClass();
                // Target holds an earlier elapsedRealtime reading, so a start of 1000 ms read at
                // 1350 ms records 350 under the cld_r key.
                LatencyPinger.record((zzdvc) this.payload, "cld_r", SystemClock.elapsedRealtime() - ((Long) this.target).longValue());
            }
            case 1 -> {
                // The container is cast to ViewGroup, and the target is unwrapped to the View that
                // is added to it.
                AdViewHolder holder = (AdViewHolder) this.payload;
                holder.getClass();
                ((ViewGroup) holder.container).addView((View) wrappers.Wrappers.unwrap((wrappers.WrappedObject) this.target));
            }
            case 2 -> {
                // Target must be a Drawable, and it becomes the background of the controller's
                // activity window.
                overlay.OverlayController controller = (overlay.OverlayController) ((overlay.OverlayHolder) this.payload).controller;
                controller.activity.getWindow().setBackgroundDrawable((Drawable) this.target);
            }
            case 3 -> ((RecreationCallbacks) this.payload).recreatingToken = this.target;
            case 4 -> ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
            case 5 -> {
                // Prefers the stop method that takes a reason string and falls back to the
                // two-argument one when that lookup gave null.
                try {
                    Method method = RecreationMethods.performStopWithReason;
                    Object activity = this.target;
                    Object activityThread = this.payload;
                    if (method != null) {
                        method.invoke(activityThread, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationMethods.performStop.invoke(activityThread, activity, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; any other RuntimeException, subclasses included, is swallowed
                    // without a log.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                  // Checked failures from reflection, such as a failed invoke, are logged rather
                  // than thrown.
                  Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
            }
            case 6 -> {
                AdPreferenceStore store = (AdPreferenceStore) this.payload;
                Context context = (Context) this.target;
                store.getClass();
                // Mode 0 opens the file as private to the app; the editor is taken before the lock
                // so both are installed together.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                try {
                    Object lock = store.lock;
                    // All fields are replaced and onPreferencesLoaded runs while the store's lock
                    // is held, so readers holding that lock never see a half-loaded store.
                    synchronized (lock) {
                        store.sharedPreferences = sharedPreferences;
                        store.editor = edit;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        // Each read passes the field's current value as the default, so a missing
                        // key leaves that field as it was: with no use_https key, useHttps keeps
                        // its prior value.
                        store.useHttps = store.sharedPreferences.getBoolean("use_https", store.useHttps);
                        store.contentUrlOptedOut = store.sharedPreferences.getBoolean("content_url_opted_out", store.contentUrlOptedOut);
                        store.contentUrlHashes = store.sharedPreferences.getString("content_url_hashes", store.contentUrlHashes);
                        store.gadIdless = store.sharedPreferences.getBoolean("gad_idless", store.gadIdless);
                        store.contentVerticalOptedOut = store.sharedPreferences.getBoolean("content_vertical_opted_out", store.contentVerticalOptedOut);
                        store.contentVerticalHashes = store.sharedPreferences.getString("content_vertical_hashes", store.contentVerticalHashes);
                        store.versionCode = store.sharedPreferences.getInt("version_code", store.versionCode);
                        // When both flags are true, stored app settings are ignored and replaced
                        // by an empty string with time 0.
                        if (((Boolean) zzbgc.zzg.zze()).booleanValue() && AdSettings.instance.flags.zze()) {
                            store.appSettings = new zzcbs("", 0L);
                        } else {
                            store.appSettings = new zzcbs(store.sharedPreferences.getString("app_settings_json", store.appSettings.zzc()), store.sharedPreferences.getLong("app_settings_last_update_ms", store.appSettings.zza()));
                        }
                        store.appLastBackgroundTimeMs = store.sharedPreferences.getLong("app_last_background_time_ms", store.appLastBackgroundTimeMs);
                        store.requestInSessionCount = store.sharedPreferences.getInt("request_in_session_count", store.requestInSessionCount);
                        store.firstAdReqTimeMs = store.sharedPreferences.getLong("first_ad_req_time_ms", store.firstAdReqTimeMs);
                        store.neverPoolSlots = store.sharedPreferences.getStringSet("never_pool_slots", store.neverPoolSlots);
                        store.displayCutout = store.sharedPreferences.getString("display_cutout", store.displayCutout);
                        store.appMeasurementNpa = store.sharedPreferences.getInt("app_measurement_npa", store.appMeasurementNpa);
                        store.sdAppMeasureNpa = store.sharedPreferences.getInt("sd_app_measure_npa", store.sdAppMeasureNpa);
                        store.sdAppMeasureNpaTs = store.sharedPreferences.getLong("sd_app_measure_npa_ts", store.sdAppMeasureNpaTs);
                        store.inspectorInfo = store.sharedPreferences.getString("inspector_info", store.inspectorInfo);
                        store.linkedDevice = store.sharedPreferences.getBoolean("linked_device", store.linkedDevice);
                        store.linkedAdUnit = store.sharedPreferences.getString("linked_ad_unit", store.linkedAdUnit);
                        store.inspectorUiStorage = store.sharedPreferences.getString("inspector_ui_storage", store.inspectorUiStorage);
                        store.iabTcfTcString = store.sharedPreferences.getString("IABTCF_TCString", store.iabTcfTcString);
                        store.gadHasConsentForCookies = store.sharedPreferences.getInt("gad_has_consent_for_cookies", store.gadHasConsentForCookies);
                        try {
                            // A missing key yields "{}" and so an empty object; malformed JSON
                            // leaves the previous object in place and only logs a warning.
                            store.nativeAdvancedSettings = new JSONObject(store.sharedPreferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            adlog.ClientLogger.warn("Could not convert native advanced settings to json object", e);
                        }
                        store.onPreferencesLoaded();
                    }
                } catch (Throwable e) {
                    // Any failure is both reported and logged, and fields assigned before the
                    // failure keep their new values.
                    AdServices.instance.exceptionReporter.zzw(e, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    AdErrorLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
                }
            }
            case 7 -> {
                // Payload is the period selector string and target the fragment whose reward, user
                // count and keys drive the rank check.
                ContestFragment contest = (ContestFragment) this.target;
                contest.getClass();
                // "2" selects the monthly check, based on monthlyReward. Any other value selects
                // the weekly check, based on weeklyReward.
                if (((String) this.payload).equals("2")) {
                    // 0 means the monthly reward has not arrived, so the button text is reset and
                    // a timeout toast is shown.
                    if (contest.monthlyReward == 0) {
                        contest.binding.monthlyRankButton.setText("Check my Monthly Rank");
                        Toast.makeText(contest.getContext(), "ERROR: Checking rank timeout, Please try again", Toast.LENGTH_LONG).show();
                        return;
                    } else if (contest.monthlyReward > 199) {
                        // A nonzero userCount queries users whose monthly reward is strictly
                        // greater than monthlyReward. Zero reads appdata/info first.
                        if (contest.userCount != 0) {
                            contest.firestore.collection("users").whereGreaterThan("rewardMonthly." + contest.monthKey, Long.valueOf(contest.monthlyReward)).get().addOnSuccessListener(new WinnerRankListener(contest,3));
                            return;
                        } else {
                            contest.firestore.collection("appdata").document("info").get().addOnSuccessListener(new WinnerRankListener(contest,2));
                            return;
                        }
                    } else {
                        // Rewards from 1 to 199 land here: for example, 150 shows the fail dialog,
                        // while 200 goes on to a rank query.
                        final Dialog dialog = new Dialog(contest.getContext());
                        dialog.setContentView(R.layout.fail_dialog);
                        // A transparent ColorDrawable lets only the layout's own background show.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setOnCancelListener(new DialogCancelListener(contest,1));
                        dialog.show();
                        dialog.findViewById(R.id.okay).setOnClickListener(new FailDialogOkayListener(dialog));
                    }
                } else if (contest.weeklyReward > 199) {
                    if (contest.userCount == 0) {
                        contest.firestore.collection("appdata").document("info").get().addOnSuccessListener(new WinnerRankListener(contest,4));
                        return;
                    } else {
                        contest.firestore.collection("users").whereGreaterThan("rewardWeekly." + contest.weekKey, Long.valueOf(contest.weeklyReward)).get().addOnSuccessListener(new WinnerRankListener(contest,5));
                        return;
                    }
                } else {
                    final Dialog dialog = new Dialog(contest.getContext());
                    dialog.setContentView(R.layout.fail_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setOnCancelListener(new DialogCancelListener(contest,2));
                    dialog.show();
                    dialog.findViewById(R.id.okay).setOnClickListener(new CancelDialogListener(dialog));
                }
            }
            case 8 -> {
               QuizActivity qa = (QuizActivity)target;
                // Payload is the chosen answer's TextView, recoloured red, and the submit button
                // is restyled afterward.
                int color=qa.getResources().getColor(R.color.quiz_red_text);
                ((TextView)payload).setTextColor(color);
                qa.binding.submitBtn.setBackground(qa.getResources().getDrawable(R.drawable.next_bt));
                qa.binding.submitBtn.setTextColor(qa.getResources().getColor(R.color.white));
            }
            case 9 -> {
                tagging.ClickTaggingInterface jsInterface = (tagging.ClickTaggingInterface)payload;
                jsInterface.getClass();
                String str = (String) target;
                // The parsed Uri is kept if tagging throws, so the click still goes through
                // untagged.
                Uri parse = Uri.parse(str);
                try {
                    boolean tagged = false;
                    // The click tagger is used only when the flag is on and a tagger exists; in
                    // every other case the signal appender handles the Uri.
                    if(((Boolean) AdSettings.instance.flags.zza(zzbep.zzlW)).booleanValue()){
                        zzfhs clickTagger = jsInterface.clickTagger;
                        if(clickTagger!=null){
                            parse = clickTagger.zza(parse, jsInterface.context, jsInterface.webView,null);
                            tagged = true;
                        }
                    }

                    if(!tagged) {
                        parse =  jsInterface.signalAppender.zza(parse, jsInterface.context, jsInterface.webView,null);
                    }

                } catch (zzaxe e) {
                    adlog.ClientLogger.error("Failed to append the click signal to URL: ", e);
                    AdServices.instance.exceptionReporter.zzw(e, "TaggingLibraryJsInterface.recordClick");
                }
                // Runs whether or not tagging succeeded, with the possibly rewritten Uri as a
                // string.
                jsInterface.clickHandler.zzc(parse.toString(), null);
            }
            case 10 -> {
                tagging.SignalsHolder holder = (tagging.SignalsHolder)payload;
                holder.getClass();
                // Target is an array and only its first element is used; a null element adds
                // nothing.
                zzdqs signals = ((zzdqs[]) target)[0];
                if (signals != null) {
                    holder.pendingSignals.zzb(zzgft.zzh(signals));
                }
            }
            case 11 -> {
                dispatch.LimitedTaskQueue thisQueueLocal;
                // The loop runs the task in payload first, then pulls further tasks from the queue
                // in target until it is empty.
                Runnable runnable = (Runnable) payload;
                int i = 0;
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // A failing task is passed to the coroutine error handler so the loop
                        // keeps going with the next one.
                        CoroutineErrors.handle(coroutinecontext.EmptyContext.INSTANCE, th);
                    }
                    thisQueueLocal = (dispatch.LimitedTaskQueue) target;
                    runnable = thisQueueLocal.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    // Saved so that, if this instance is re-dispatched, it starts with this
                    // pending task instead of rerunning the last one.
                    payload = runnable;
                    i++;
                    if (i < 16) {
                        continue;
                    } else {
                        // After 16 tasks in a row, hand the rest back to the dispatcher if it wants it.
                        TaskDispatcher dispatcher = thisQueueLocal.dispatcher;
                        // If the dispatcher does not need a dispatch, the loop simply continues on
                        // this thread; a re-dispatched run starts a fresh local count.
                        if (dispatcher.needsDispatch()) {
                            dispatcher.dispatchTask(thisQueueLocal, this);
                            return;
                        }
                    }
                }
            }
            // Hands target, whatever its type, to the consumer held in payload.
            case 13 -> ((consumers.ValueConsumer) this.payload).accept(this.target);
            case 14 -> {
                // The same WorkItem in payload is logged by id and then passed to the scheduler
                // inside target.
                work.WorkLog.get().debug(greedy.DelayedScheduler.TAG, FieldPathBuilder.concat("Scheduling work ", ((model.WorkItem) this.payload).id));
                ((greedy.DelayedScheduler) this.target).scheduler.schedule((model.WorkItem) this.payload);
            }
            case 15 -> {
                trackers.StateTracker tracker = (trackers.StateTracker) this.target;
                List<constraints.ConstraintWatcher> list = (List<constraints.ConstraintWatcher>) this.payload;
                // Every watcher gets the tracker's current state before its callback fires with
                // that value; an empty list does nothing.
                for (constraints.ConstraintWatcher watcher : list) {
                    watcher.currentValue = tracker.currentState;
                    watcher.updateCallback(watcher.callback, watcher.currentValue);
                }
            }
            case 16 -> {
                // The finally block makes scheduleNext run even when the task in target throws, so
                // later serial tasks are not stranded.
                executors.SerialTask serialTask = (executors.SerialTask) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    serialTask.scheduleNext();
                }
            }
            // Hands off to finishWork, which expects a ConstraintTrackingWorker in target and a
            // PendingFuture in payload.
            case 17 -> this.finishWork();
            // Rethrows the stored RuntimeException in target as the cause, naming the failing step
            // from payload.
            case 18 -> throw new RuntimeException("Transformation " + ((transforms.TransformStep) this.payload).getName() + " crashed with exception.", (RuntimeException)this.target);
            // Payload is the settings provider that background initialization receives.
            case 20 -> ((CrashlyticsCore) this.target).doBackgroundInitialization((SettingsProvider) this.payload);
            case 21 -> {
                // Exceptions thrown by the callable, or by casting its result to Task, fail the
                // completion source in target instead of escaping run.
                try {
                    ((Task) ((Callable) this.payload).call()).continueWith(new BoundaryProviderFactory(this, 21));
                } catch (Exception e) {
                    ((TaskCompletionSource) this.target).setException(e);
                }
            }
            case 22 -> {
                UploadTask task = (UploadTask) this.target;
                // Both tokens are fetched when this branch runs and are passed with the app
                // context to the request in payload.
                String ct = Util.getCurrentAuthToken(task.mAuthProvider);
                String act = Util.getCurrentAppCheckToken(task.mAppCheckProvider);
                Context applicationContext = task.mStorageRef.getApp().getApplicationContext();
                ((NetworkRequest) this.payload).performRequest(ct, act, applicationContext);
            }
            // Payload must be the IPC connection and target the IBinder, which may be null.
            case 23 -> onServiceConnected();
            // Payload must be the IPC connection and target the request whose id is timed out.
            case 24 -> onRequestTimeout();
            case 25 -> {
                connectivity.ConnectivityMonitor monitor = (connectivity.ConnectivityMonitor) this.target;
                trackers.NetworkStateCallback networkCallback = (trackers.NetworkStateCallback) this.payload;
                ConnectivityManager connManager = monitor.connectivityManager;
                // Removes the network callback in payload through the monitor's own connectivity
                // manager.
                connManager.unregisterNetworkCallback(networkCallback);
            }
            case 26 -> {
                connectivity.ConnectivityMonitor monitor = (connectivity.ConnectivityMonitor) this.target;
                connectivity.ConnectivityReceiver receiver = (connectivity.ConnectivityReceiver) this.payload;
                // The receiver is unregistered on the monitor's stored context.
                monitor.context.unregisterReceiver(receiver);
            }
            case 27 -> {
                ((customtabs.SessionCallbackWrapper)this.target).callback.onMessageChannelReady((Bundle) this.payload);
            }
            case 28 -> {
                // Only RemoteException from the loader is caught and reported; other exceptions
                // escape run.
                AdRequestData requestData = (AdRequestData) target;
                ads.AdLoaderClient adLoader = (ads.AdLoaderClient) payload;
                adLoader.getClass();
                try {
                    adLoader.loader.zzg(AdRequestParcels.create(adLoader.context, requestData));
                } catch (RemoteException e) {
                    adlog.ClientLogger.report("Failed to load ad.", e);
                }
            }
            // Here the payload is the ad view and the target is the wrapper whose requestData is
            // loaded.
            default -> {
                ads.AdViewBase adView = (ads.AdViewBase)payload;
                ads.AdRequestWrapper request = (ads.AdRequestWrapper) target;
                try {
                    adView.controller.loadAd(request.requestData);
                } catch (IllegalStateException e) {
                    // An IllegalStateException from loadAd goes to the reporter from zzbwj.zza for
                    // the view's context, tagged BaseAdView.loadAd, rather than being thrown.
                    zzbwj.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
                }
            }
        }

    }

    /**
     * Fails a request only if its id is still in pendingRequests; if it is already gone, nothing
     * happens.
     */
    private void onRequestTimeout() {
        final ipc.IpcConnection client = (ipc.IpcConnection) this.payload;
        final int id_var = ((ipc.IpcRequest) this.target).requestId;
        synchronized (client) {
            // The lookup, removal and failure happen under the connection's monitor, so the entry
            // cannot change between the check and the remove.
            ipc.IpcRequest pending = (ipc.IpcRequest) client.pendingRequests.get(id_var);
            if (pending != null) {
                // A capacity of 31 only sizes the builder; longer text still fits because the
                // builder grows.
                Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(id_var).toString());
                client.pendingRequests.remove(id_var);
                pending.fail(new ipc.IpcException("Timed out waiting for response", null));
                // Called only after the removal, so the idle check sees the map without this
                // request.
                client.unbindIfIdle();
            }
        }
    }

    /**
     * Installs a messenger for the bound service and then queues a ConnectionTask, or disconnects
     * with code 0 on failure.
     */
    private void onServiceConnected() {
        final ipc.IpcConnection client = (ipc.IpcConnection) this.payload;
        IBinder service = (IBinder) this.target;
        synchronized (client) {
            if (service == null) {
                // A null binder disconnects at once with code 0 and leaves the messenger and state
                // as they were.
                client.disconnect(0, "Null service connection");
            } else {
                try {
                    // If wrapping the binder throws RemoteException, the client disconnects and
                    // returns before state is set or any task is queued.
                    client.messenger = new com.google.firebase.crashlytics.internal.common.g_2(service);
                } catch (RemoteException e) {
                    client.disconnect(0, e.getMessage());
                    return;
                }

                // State is set to 2 before the task is queued, all under the connection's monitor.
                client.state = 2;
                ((ScheduledExecutorService) client.owner.executor).execute(new ipc.ConnectionTask(client, 1));
            }
        }
    }

    /**
     * Takes the worker's r as a monitor and uses its flag s to choose what goes into t.
     */
    private void finishWork(){
        synchronized(((ConstraintTrackingWorker)target).r) {
            // When s is set, t gets a new RetryResult; otherwise t follows the pending future in
            // payload.
            if (((ConstraintTrackingWorker)target).s) {
                ((ConstraintTrackingWorker)target).t.set(new work.RetryResult());
            } else {
                ((ConstraintTrackingWorker)target).t.setFuture((futures.PendingFuture) payload);
            }
        }
    }
}
