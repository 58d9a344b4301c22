// Stand-in for the game client's ConfigGroup: the group a settings interface is stored under.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigGroup
{
    String value();
}
