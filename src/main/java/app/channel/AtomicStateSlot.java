/*
 * Holds one volatile Object slot that other code reads and swaps atomically through the static
 * stateUpdater.
 */
package app.channel;

import shared.SharedStateBase;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateSlot extends SharedStateBase {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicStateSlot.class, Object.class, "_state");
    /**
     * The updater finds this field by the name "_state", so renaming it breaks class setup.
     */
    private volatile Object _state;
}
