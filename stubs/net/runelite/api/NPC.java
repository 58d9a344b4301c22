// Stand-in for the game client's NPC.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * Fixed name and tile, unlike RuneLite's live NPC interface.
 */
public class NPC
{
    private final String name;
    private final WorldPoint worldLocation;

    public NPC(String name, WorldPoint worldLocation)
    {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName()
    {
        return name;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }
}
