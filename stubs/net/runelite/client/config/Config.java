// Stand-in for the game client's Config: the base of every settings interface.
package net.runelite.client.config;

public interface Config
{
}
