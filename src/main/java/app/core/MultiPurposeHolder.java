/*
 * Holds six untyped fields whose meaning depends on which constructor filled them: views for a
 * paged screen, views for a bottom-bar screen, a font request (kind 3), a comma-separated string
 * queue kept in SharedPreferences (kind 4), a transport event sender (kind 6), and a general form.
 * Each method casts the fields to the types its own constructor stored, so calling it on a holder
 * built another way throws ClassCastException. Through the general form, the same object serves as
 * a Task continuation that gathers Firebase Storage listing pages, and as the zza/zzb pair for
 * signal generation.
 */
package app.core;

import app.builder.TransportContextBuilder;
import app.common.AdSettings;
import app.common.EventRequestBuilder;
import app.event.Encoding;
import app.event.Event;
import app.event.Transformer;
import app.event.TransportCallback;
import app.logging.AdLog;
import app.request.RequestContext;
import app.runner.AdServices;
import app.scheduling.EventScheduler;
import app.signals.QueryInfoResult;
import app.signals.SignalGenerator;
import app.tasks.TaskRunnable;
import app.transport.EncodedPayload;
import app.transport.TransportContext;
import app.transport.TransportEvent;
import app.transport.TransportServices;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbgd;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzfmc;
import com.google.android.gms.internal.ads.zzfmn;
import com.google.android.gms.internal.ads.zzgfp;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiPurposeHolder implements zzgfp, Continuation {
    /**
     * Set to 0 or 1 by the view constructors, 3, 4 and 6 by the others, or any caller value; only
     * toString reads it.
     */
    public final int kind;
    public final Object name;
    public final Object items;
    public final Object context;
    public final Object separator;
    public final Object executor;

    public MultiPurposeHolder(ConstraintLayout constraintLayout, LinearLayout dotsLayout,
                              ViewPager viewPager, AppCompatButton previousButton,
                              AppCompatButton nextButton, TextView skipText) {
        this.kind = 0;
        this.context = dotsLayout;
        this.name = viewPager;
        this.separator = previousButton;
        this.items = nextButton;
        this.executor = skipText;
    }

    public MultiPurposeHolder(
            ConstraintLayout constraintLayout,
            SmoothBottomBar bottomBar,
            TextView executeButton,
            FrameLayout frameLayout,
            TextView itemsButton,
            Toolbar toolbar) {
        this.kind = 1;
        this.context = bottomBar;
        this.executor = executeButton;
        this.name = frameLayout;
        this.separator = itemsButton;
        this.items = toolbar;
    }

    /**
     * then expects context and name to be mutable lists that collect prefixes and items, items a
     * TaskCompletionSource, executor the StorageReference being listed, and separator the Executor
     * for the next page. zza and zzb instead expect a RequestContext, a zzcbk, a zzfmc, a
     * SignalGenerator and a zzcbd in context, name, items, executor and separator.
     */
    public MultiPurposeHolder(Object list, Object list2,
                              Object list3, Object storageReference1,
                              Object storageReference2, int i) {
        this.kind = i;
        this.executor = list;
        this.context = list2;
        this.name = list3;
        this.separator = storageReference1;
        this.items = storageReference2;
    }

    /**
     * executor receives a combined id: authority "a", package "b" and query "c" give "a-b-c". A
     * null query is not rejected and appears as "null". toString needs certificates to be a list
     * of lists of byte arrays.
     */
    public MultiPurposeHolder(String providerAuthority, String providerPackage, String query,
                              List certificates) {
        this.kind = 3;
        Objects.requireNonNull(providerAuthority);
        this.context = providerAuthority;
        Objects.requireNonNull(providerPackage);
        this.name = providerPackage;
        this.separator = query;
        Objects.requireNonNull(certificates);
        this.items = certificates;
        this.executor = providerAuthority + "-" + providerPackage + "-" + query;
    }

    public MultiPurposeHolder(TransportContext transportContext, String transportName, Encoding encoding,
                              Transformer transformer, TransportServices services) {
        this.kind = 6;
        this.context = transportContext;
        this.name = transportName;
        this.separator = encoding;
        this.items = transformer;
        this.executor = services;
    }

    public MultiPurposeHolder(SharedPreferences context,
                              Executor executor) {
        this.kind = 4;
        this.items = new ArrayDeque();
        this.context = context; // SharedPreferences
        this.name = "topic_operation_queue"; // Preferences key of the queue
        this.separator = ","; // Separator
        this.executor = executor; // Executor
    }

    public static MultiPurposeHolder loadQueue(SharedPreferences sharedPreferences,
                                               Executor linkedBlockingQueue) {
        // A stored value "a,,b," splits with limit -1 into "a", "", "b" and "", and the empty
        // parts are dropped, leaving a then b. A value without any comma is not split and leaves
        // the queue empty.
        MultiPurposeHolder holder = new MultiPurposeHolder(sharedPreferences, linkedBlockingQueue);
        // Every method here that touches the deque locks on the deque itself, so loading, adding,
        // peeking and removing do not interleave.
        synchronized (((ArrayDeque) holder.items)) {
            ((ArrayDeque) holder.items).clear();
            String string = ((SharedPreferences) holder.context).getString((String) holder.name, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) holder.separator)) {
                String[] split = string.split((String) holder.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) holder.items).add(str);
                    }
                }
            }
        }
        return holder;
    }
    
    /**
     * An empty item, or one containing the separator, is refused with false, because the separator
     * delimits items in the stored string. After each add, a TaskRunnable built from this holder
     * with argument 23 is passed to the executor while the lock is still held.
     */
    public boolean enqueue(String item) {
        if (TextUtils.isEmpty(item) || item.contains((String) this.separator)) {
            return false;
        }
        synchronized ((ArrayDeque<String>) this.items) {
            boolean add = ((ArrayDeque<String>) this.items).add(item);
            if (add) {
                TaskRunnable task = new TaskRunnable(this, 23);
                ((Executor) this.executor).execute(task);
            }
            return add;
        }
    }

    public String peek2() {
        String str;
        synchronized ((ArrayDeque<String>) this.items) {
            str = ((ArrayDeque<String>) this.items).peek();
        }
        return str;
    }
    /**
     * Removes only the first equal element, and schedules the executor task only when something
     * was removed.
     */
    public boolean removeItem(Object item) {
        boolean remove;
        synchronized ((ArrayDeque<String>) this.items) {
            remove = ((ArrayDeque<String>) this.items).remove(item);
            if (remove) {
                TaskRunnable task = new TaskRunnable(this, 23);
                ((Executor) this.executor).execute(task);
            }
        }
        return remove;
    }

    public String toString() {
        // Only kind 3 gets custom text; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 3: {
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + ((String) this.context) + ", mProviderPackage: " + ((String) this.name) + ", mQuery: " + ((String) this.separator) + ", mCertificates:");
                // Each inner list becomes one bracketed group, with every certificate
                // Base64-encoded using flags 0.
                for (int i = 0; i < ((List) this.items).size(); i++) {
                    sb.append(" [");
                    List list = (List) ((List) this.items).get(i);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[]) list.get(i2), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: " + 0);
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Object then(Task task) {
        boolean isSuccessful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.items;
        if (!isSuccessful) {
            taskCompletionSource.setException(task.getException());
            return Tasks.forResult(null);
        }
        ListResult listResult = (ListResult) task.getResult();
        List<StorageReference> prefixes = listResult.getPrefixes();
        List prefixes2 = (List) this.context;
        prefixes2.addAll(prefixes);
        List<StorageReference> items = listResult.getItems();
        List items2 = (List) this.name;
        items2.addAll(items);
        if (listResult.getPageToken() != null) {
            ((StorageReference) this.executor).listHelper(null, listResult.getPageToken()).continueWithTask((Executor) this.separator, this);
        } else {
            taskCompletionSource.setResult(new ListResult(prefixes2, items2, null));
        }
        return Tasks.forResult(null);
    }

    @Override
    public void zza(Throwable th) {
        String message = th.getMessage();
        if (((Boolean) AdSettings.instance.flags.zza(zzbep.zzhP)).booleanValue()) {
            AdServices.instance.errorReporter.zzv(th, "SignalGeneratorImpl.generateSignals");
        } else {
            AdServices.instance.errorReporter.zzw(th, "SignalGeneratorImpl.generateSignals");
        }
        zzcbd callback = (zzcbd) this.separator;
        zzfmn tracker = SignalGenerator.createEventTracker((RequestContext) this.context, (zzcbk) this.name);
        if (((Boolean) zzbgd.zze.zze()).booleanValue() && tracker != null) {
            zzfmc eventRecord = (zzfmc) this.items;
            eventRecord.zzi(th);
            eventRecord.zzh(false);
            tracker.zza(eventRecord);
            tracker.zzi();
        }
        // That one message passes unchanged; any other gets a prefix, so "timeout" becomes
        // "Internal error. timeout" and a null message becomes "Internal error. null".
        if (!"Unknown format is no longer supported.".equals(message)) {
            message = "Internal error. " + message;
        }
        try {
            callback.zzb(message);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public void zzb(Object obj) {
        QueryInfoResult queryInfo = (QueryInfoResult) obj;
        zzcbk adParams = (zzcbk) this.name;
        zzfmn tracker = SignalGenerator.createEventTracker((RequestContext) this.context, adParams);
        SignalGenerator generator = (SignalGenerator) this.executor;
        generator.generating.set(true);
        zzfmc eventRecord = (zzfmc) this.items;
        zzcbd callback = (zzcbd) this.separator;
        // With zzhK off, the callback gets an error message and the method returns early; the
        // record is flushed as a failure only when tracking is on.
        if (!((Boolean) AdSettings.instance.flags.zza(zzbep.zzhK)).booleanValue()) {
            String str = "QueryInfo generation has been disabled.";
            try {
                callback.zzb(str);
            } catch (RemoteException e) {
                AdLog.log(str.concat(e.toString()));
            }
            if (!((Boolean) zzbgd.zze.zze()).booleanValue() || tracker == null) {
                return;
            }
            eventRecord.zzc(str);
            eventRecord.zzh(false);
            tracker.zza(eventRecord);
            tracker.zzi();
            return;
        }
        try {
            try {
                // A null result is passed to zzc as three nulls and recorded as a success.
                if (queryInfo == null) {
                    callback.zzc(null, null, null);
                    eventRecord.zzh(true);
                } else {
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(queryInfo.requestJson);
                    } catch (JSONException e2) {
                        AdLog.warn("Failed to create JSON object from the request string.");
                        callback.zzb("Internal error for request JSON: " + e2.toString());
                        eventRecord.zzi(e2);
                        eventRecord.zzh(false);
                        AdServices.instance.errorReporter.zzw(e2, "SignalGeneratorImpl.generateSignals.onSuccess");
                    }
                    if (jSONObject == null) {
                        // The parse failure has already been reported.
                    } else if (TextUtils.isEmpty(jSONObject.optString("request_id", ""))) {
                        AdLog.warn("The request ID is empty in request JSON.");
                        callback.zzb("Internal error: request ID is empty in request JSON.");
                        eventRecord.zzc("Request ID empty");
                        eventRecord.zzh(false);
                    } else {
                        Bundle bundle = queryInfo.extras;
                        // The count is added only when getInt returns its default -1, so a stored
                        // -1 is overwritten as well as a missing key.
                        if (generator.addRequestCount && bundle != null && bundle.getInt(generator.requestCountKey, -1) == -1) {
                            bundle.putInt(generator.requestCountKey, generator.requestCount.get());
                        }
                        if (generator.addSignalValue && bundle != null && TextUtils.isEmpty(bundle.getString(generator.signalKey))) {
                            // The signal value is computed at most once and cached on the
                            // generator. It is added only when the bundle's string under signalKey
                            // is empty or missing.
                            if (TextUtils.isEmpty(generator.signalValue)) {
                                generator.signalValue = AdServices.instance.utilities.computeSignalValue(generator.context, generator.clientInfo.value);
                            }
                            bundle.putString(generator.signalKey, generator.signalValue);
                        }
                        callback.zzc(queryInfo.query, queryInfo.requestJson, bundle);
                        eventRecord.zzh(true);
                    }
                }
            } catch (RemoteException e3) {
                eventRecord.zzi(e3);
                eventRecord.zzh(false);
                AdLog.error("", e3);
                AdServices.instance.errorReporter.zzw(e3, "SignalGeneratorImpl.generateSignals.onSuccess");
            }
        } catch (Throwable th) {
            if (((Boolean) zzbgd.zze.zze()).booleanValue() && tracker != null) {
                tracker.zza(eventRecord);
                tracker.zzi();
            }
            throw th;
        }
        if (((Boolean) zzbgd.zze.zze()).booleanValue() && tracker != null) {
            tracker.zza(eventRecord);
            tracker.zzi();
        }
    }

    /**
     * Hands the scheduler's executor a TransportEvent built from the event. The TransportContext
     * sent with it copies the stored backend name and extras but takes the event's priority.
     */
    public void sendEvent(Event event, TransportCallback callback) {
        TransportContext transportContext = (TransportContext) this.context;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        String transportName = (String) this.name;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        Transformer transformer = (Transformer) this.items;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        Encoding encoding = (Encoding) this.separator;
        if (encoding == null) {
            throw new NullPointerException("Null encoding");
        }
        TransportServices deps = (TransportServices) this.executor;

        TransportEvent transportEvent;
        TransportContextBuilder builder = TransportContext.builder();
        builder.setBackendName(transportContext.backendName);
        builder.priority = event.priority;
        builder.extras = transportContext.extras;
        TransportContext transportContext2 = builder.build();
        EventRequestBuilder eventRequestBuilder = new EventRequestBuilder();
        eventRequestBuilder.metadata = new HashMap();
        // Both timestamps come from the clocks in services at the moment of sending, not from the
        // event.
        eventRequestBuilder.eventMillis = deps.eventClock.getTime();
        eventRequestBuilder.uptimeMillis = deps.uptimeClock.getTime();
        eventRequestBuilder.transportName = transportName;
        // transformer must turn the payload into a byte array, or the cast throws
        // ClassCastException. The bytes are tagged with the stored encoding.
        eventRequestBuilder.payload = new EncodedPayload(encoding, (byte[]) transformer.apply(event.payload));
        eventRequestBuilder.code = null;
        transportEvent = eventRequestBuilder.build();

        EventScheduler sender = (EventScheduler) deps.scheduler;

        // Throws NullPointerException when the scheduler is null, before anything is submitted.
        sender.getClass();
        sender.executor.execute(new com.google.firebase.firestore.core.g_2(sender, transportContext2, callback, transportEvent, 2));
    }
}
