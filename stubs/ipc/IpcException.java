// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package ipc;

public class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
