// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package ipc;

public final class ConnectionTask implements Runnable {
    public ConnectionTask(IpcConnection connection, int kind) {
    }

    @Override
    public void run() {
    }
}
