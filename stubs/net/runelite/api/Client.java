// Stand-in for the game client's Client: it holds a laid-out stand-in game, not a live one.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Client
{
    private GameState gameState = GameState.LOGIN_SCREEN;
    private int world;
    private Player localPlayer;
    private final List<World> worlds = new ArrayList<>();
    private final Map<Integer, List<NPC>> npcs = new HashMap<>();

    public GameState getGameState()
    {
        return gameState;
    }

    public void setGameState(GameState gameState)
    {
        this.gameState = gameState;
    }

    public int getWorld()
    {
        return world;
    }

    public void setWorld(int world)
    {
        this.world = world;
    }

    public Player getLocalPlayer()
    {
        return localPlayer;
    }

    public void setLocalPlayer(Player localPlayer)
    {
        this.localPlayer = localPlayer;
    }

    public List<World> getWorlds()
    {
        return worlds;
    }

    /**
     * Kept per world id and made on first use; RuneLite's getNpcs takes no world.
     */
    public List<NPC> getNpcs(int world)
    {
        return npcs.computeIfAbsent(world, id -> new ArrayList<>());
    }
}
