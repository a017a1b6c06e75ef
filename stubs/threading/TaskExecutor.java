// Stand-in for Play services Tasks' executor type (not served here).
package threading;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
