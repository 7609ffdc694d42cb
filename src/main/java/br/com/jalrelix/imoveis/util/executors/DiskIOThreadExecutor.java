/*
 * Runs each submitted task on one background thread, so tasks run one at a time, in submission
 * order.
 */
package br.com.jalrelix.imoveis.util.executors;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DiskIOThreadExecutor implements Executor {

    private final Executor mDiskIO = Executors.newSingleThreadExecutor();

    @Override
    public void execute(@NonNull Runnable command) {
        mDiskIO.execute(command);
    }
}
