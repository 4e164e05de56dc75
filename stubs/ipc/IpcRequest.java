// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package ipc;

public class IpcRequest {
    public int requestId;

    public void fail(IpcException exception) {
    }
}
