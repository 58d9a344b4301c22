// Stand-in for the client's task plug-in framework: describes a task.
package gg.squire.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDescriptor
{
    String name();

    boolean register();

    int priority();
}
