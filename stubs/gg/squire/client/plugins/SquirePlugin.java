// Stand-in for the client's task plug-in framework: a plug-in that runs its tasks in the client's loop.
package gg.squire.client.plugins;

import com.google.inject.Injector;

import gg.squire.client.plugins.fw.Task;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
    @Inject
    private Injector injector;
    private final List<Task> running = new ArrayList<>();

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    /**
     * Creates each task through the plug-in's own injector, then calls onStart.
     */
    @Override
    protected void startUp() throws Exception
    {
        for (Class<?> type : tasks())
        {
            running.add((Task) injector.getInstance(type));
        }
        onStart();
    }

    @Override
    protected void shutDown() throws Exception
    {
        onStop();
        running.clear();
    }

    /**
     * The client's loop: runs each task once, and tells whether any of them did something.
     */
    public boolean loop()
    {
        boolean busy = false;
        for (Task task : running)
        {
            busy |= task.run();
        }
        return busy;
    }
}
