package app.buffer;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(int size) {
        super(size);

    }

    // Returns the internal buffer itself, not a copy; only the first size() bytes are valid.
    public final byte[] getBuffer() {
        // Later writes may reallocate buf, so re-fetch after writing more.
        return super.buf;
    }
}
