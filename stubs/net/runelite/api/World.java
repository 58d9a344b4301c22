// Stand-in for the game client's World: an entry of the world list.
package net.runelite.api;

public class World
{
    private final int id;
    private final boolean normal;
    private final boolean members;

    public World(int id, boolean normal, boolean members)
    {
        this.id = id;
        this.normal = normal;
        this.members = members;
    }

    public int getId()
    {
        return id;
    }

    public boolean isNormal()
    {
        return normal;
    }

    public boolean isMembers()
    {
        return members;
    }
}
