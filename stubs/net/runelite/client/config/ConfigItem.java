// Stand-in for the game client's ConfigItem: one setting, stored under its keyName.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigItem
{
    String keyName();

    String name();

    String description();

    int position() default -1;

    String section() default "";
}
