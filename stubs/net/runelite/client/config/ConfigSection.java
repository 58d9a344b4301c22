// Stand-in for the game client's ConfigSection: a heading of the settings panel.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigSection
{
    String name();

    String description();

    int position();

    boolean closedByDefault() default false;
}
