/*
 * Stores one current value that setState replaces, and a value equal to the stored one counts as
 * no change. A sequence counter guarded by the object's monitor tracks updates: it is even when
 * idle and odd while a setState call is in its second phase. A call that lands during that phase
 * only stores its value and adds two to the counter, leaving the running call to notice. Reads and
 * writes of _state go through stateUpdater.
 */
package app.channel;

import checks.Equality;

import shared.SharedStateBase;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ConflatedStateFlow extends SharedStateBase implements ChannelEndpoint, ChannelReceiver {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ConflatedStateFlow.class, Object.class, "_state");
    private volatile Object _state;
    public int sequence;

    public ConflatedStateFlow(Object initialState) {
        _state = initialState;
    }


    public final void setState(Object obj) {
        // null is stored as the NULL marker, so the slot itself never holds null.
        if (obj == null) {
            obj = SharedStateBase.NULL;
        }
        int i3;
        synchronized (this) {
            AtomicReferenceFieldUpdater updater = stateUpdater;

            if (Equality.areEqual(updater.get(this), obj)) {
                return;
            }

            updater.set(this, obj);
            int i = this.sequence;
            // An odd sequence means another update is running; it picks up the change.
            if ((i & 1) != 0) {
                this.sequence = i + 2;
                return;
            }
            int i2 = i + 1;
            this.sequence = i2;
            i3 = i2;
        }

        // Example: a concurrent call turns 1 into 3, the loop adopts 3, then sets 4 and returns.
        while (true) {
            synchronized (this) {
                int i4 = this.sequence;
                if (i4 == i3) {
                    this.sequence = i3 + 1;
                    return;
                }
                i3 = i4;
            }
        }
    }
}
