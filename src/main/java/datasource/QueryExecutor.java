/*
 * Submitting a task only launches a coroutine, so execute returns at once; tasks sent one after
 * another run concurrently on IO threads, with no order promised between them.
 */
package datasource;

import com.beltato.browser.my.search.easy.database.RunnableSuspendLambda;

import java.util.concurrent.Executor;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * RoomImpl's query executor: each task runs in its own coroutine on the IO dispatcher.
 */
public final class QueryExecutor implements Executor {
    public static final QueryExecutor INSTANCE = new QueryExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // GlobalScope ties the coroutine to no lifecycle, so nothing here ever cancels a started
        // task.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RunnableSuspendLambda(runnable, null));
    }
}
