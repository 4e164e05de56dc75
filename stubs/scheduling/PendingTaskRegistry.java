// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package scheduling;

import java.util.HashMap;
import java.util.Map;

public class PendingTaskRegistry {
    public final Map<String, Object> pendingTasks = new HashMap<>();
}
