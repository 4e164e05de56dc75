// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package overlay;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class BoundaryProviderFactory implements Continuation {
    public Object callback;

    public BoundaryProviderFactory(Object owner, int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
