// Stand-in for the game client's Worlds: looks up the world list and hops between worlds.
package net.unethicalite.api.game;

import java.util.function.Predicate;

import net.runelite.api.World;
import net.unethicalite.client.Static;

public class Worlds
{
    public static int getCurrentId()
    {
        return Static.getClient().getWorld();
    }

    public static World getFirst(int id)
    {
        return getFirst(world -> world.getId() == id);
    }

    public static World getFirst(Predicate<World> filter)
    {
        return Static.getClient().getWorlds().stream().filter(filter).findFirst().orElse(null);
    }

    public static void hopTo(World world)
    {
        // Switches at once, with no hopping or loading game state.
        Static.getClient().setWorld(world.getId());
    }
}
