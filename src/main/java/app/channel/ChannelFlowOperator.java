/*
 * Packs one of three unrelated payloads into the same four fields, and state records which
 * constructor ran. Variant 0 holds a FlowBlock with fixed channel settings, variant 1 a bitmap or
 * data source plus two ints, and variant 2 a provider factory with two resource ids read from a
 * TypedArray. The fields therefore mean different things in each variant. describe builds a
 * bracketed summary that leaves out values equal to their defaults, and toString uses that summary
 * only for variant 0; the other variants fall back to Object's form.
 */
package app.channel;

import blocks.FlowBlock;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.SparseArray;

import imageutils.ImageUtils;

import providers.ProviderFactory;

import streams.DataSource;

import java.util.ArrayList;

import contexts.EmptyExecutionContext;
import contexts.ExecutionContext;

import nodes.KeyValueNode;

import collections.CollectionUtils;

public final class ChannelFlowOperator implements ChannelReceiver {

    /**
     * Holds the FlowBlock, DataSource or ProviderFactory, depending on state.
     */
    public final Object source;

    // Tells which constructor built this instance; only variant 0 has its own toString.
    public int state;
    public final int capacity;
    /**
     * Holds the empty execution context in variant 0, the bitmap in variant 1 and a new
     * SparseArray in variant 2.
     */
    public final Object context;
    public final int onBufferOverflow;

    /**
     * Variant 0. capacity -2 is not the -3 that describe skips, so it is always printed, while the
     * empty context and overflow 1 are left out; toString gives "block[...] ->
     * ChannelFlowOperator[capacity=-2]".
     */
    public ChannelFlowOperator(FlowBlock block) {
        this.state = 0;
        EmptyExecutionContext _context = EmptyExecutionContext.INSTANCE;

        this.context = _context;
        this.capacity = -2;
        this.onBufferOverflow = 1;
        source = block;
    }

    /**
     * Variant 1. Passing both or neither of bitmap and dataSource ends in AssertionError, and i of
     * 0 throws NullPointerException.
     */
    public ChannelFlowOperator(Bitmap bitmap, DataSource dataSource, int i, int i2) {
        state = 1;
        // Exactly one of bitmap and dataSource must be given.
        if ((bitmap != null ? 1 : 0) == (dataSource != null ? 1 : 0)) {
        } else {
            this.context = bitmap;
            this.source = dataSource;
            if (i == 0) {
                throw new NullPointerException("loadedFrom == null");
            }
            this.capacity = i;
            this.onBufferOverflow = i2;
            return;
        }
        throw new AssertionError();
    }

    /**
     * Delegates with a null bitmap, so the exactly-one rule passes once requireSource has accepted
     * the source; i2 is fixed at 0.
     */
    public ChannelFlowOperator(DataSource dataSource, int i) {
        this(null, requireSource(dataSource), i, 0);
        state = 1;
    }

    /**
     * Runs as the argument to this(...), so a null source fails with "source == null" before the
     * other constructor can raise AssertionError.
     */
    private static DataSource requireSource(DataSource dataSource) {
        StringBuilder sb = ImageUtils.STRING_BUILDER;
        if (dataSource == null) {
            throw new NullPointerException("source == null");
        }
        return dataSource;
    }

    /**
     * Variant 2. Both ints are resource ids read at indices 28 and 52 of the node's TypedArray,
     * and each is 0 when not defined.
     */
    public ChannelFlowOperator(ProviderFactory providerFactory, KeyValueNode keyValueNode) {
        state = 2;
        this.context = new SparseArray();
        this.source = providerFactory;

        TypedArray typedArray = (TypedArray) keyValueNode.typedArray;
        this.capacity = typedArray.getResourceId(28, 0);
        this.onBufferOverflow = typedArray.getResourceId(52, 0);
    }

    /**
     * Gathers only non-default settings: context unless it is the empty instance, capacity unless
     * -3, and overflow unless 1. For example, an empty context, capacity 64 and overflow 2 give
     * the entries capacity=64 and onBufferOverflow=DROP_OLDEST inside the class-name brackets.
     */
    public final String describe() {
        ArrayList arrayList = new ArrayList(4);
        EmptyExecutionContext emptyContext = EmptyExecutionContext.INSTANCE;
        ExecutionContext ctx = (ExecutionContext) this.context;
        if (ctx != emptyContext) {
            arrayList.add("context=" + ctx);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        int i2 = this.onBufferOverflow;
        // Maps 2 to DROP_OLDEST and 3 to DROP_LATEST; any other value besides 1 prints "null".
        if (i2 != 1) {
            arrayList.add("onBufferOverflow=".concat(i2 != 1 ? i2 != 2 ? i2 != 3 ? "null" : "DROP_LATEST" : "DROP_OLDEST" : "SUSPEND"));
        }
        return getClass().getSimpleName() + "[" + CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62) + "]";
    }

    @Override
    public final String toString() {
        switch (state) {
            case 0:
                return "block[" + ((FlowBlock) this.source) + "] -> " + describe();
            default:
                return super.toString();
        }
    }
}
