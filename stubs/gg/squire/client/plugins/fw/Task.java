// Stand-in for the client's task plug-in framework: one task that the client's loop runs.
package gg.squire.client.plugins.fw;

public abstract class Task
{
    /**
     * Returns true while the task is doing something.
     */
    public abstract boolean run();

    protected void sleep(int millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
