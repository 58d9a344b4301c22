// Stand-in for the game client's NPCs: looks up the NPCs of the current world.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
    // A new list, which the caller may change.
    public static List<NPC> getAll(Predicate<NPC> filter)
    {
        Client client = Static.getClient();
        return client.getNpcs(client.getWorld()).stream().filter(filter).collect(Collectors.toCollection(ArrayList::new));
    }
}
