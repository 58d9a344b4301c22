// Stand-in for the game client's WorldPoint: a tile of the game map.
package net.runelite.api.coords;

/**
 * No equals or hashCode, unlike RuneLite's WorldPoint.
 */
public class WorldPoint
{
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getPlane()
    {
        return plane;
    }
}
