package dev.hoot.scouting.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import dev.hoot.scouting.SquireImpScouterPlugin;

import discord.WebhookReceiver;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScoutTaskTest
{
    private WebhookReceiver discord;
    private Client client;
    private final ConfigManager configManager = new ConfigManager();

    @Before
    public void setUp() throws Exception
    {
        // scouted is static, so it is reset before a value left by an earlier test can be read.
        ScoutTask.scouted = false;
        discord = new WebhookReceiver(0);
        client = PluginManager.layOut();
    }

    @After
    public void tearDown()
    {
        discord.close();
    }

    private SquireImpScouterPlugin start(boolean webhookSet) throws Exception
    {
        if (webhookSet)
        {
            configManager.setConfiguration("impscouter", "webhook", discord.getUrl());
        }
        return PluginManager.start(SquireImpScouterPlugin.class, client, configManager);
    }

    private static void loop(SquireImpScouterPlugin plugin, int times)
    {
        for (int i = 0; i < times; i++)
        {
            plugin.loop();
        }
    }

    private JsonObject embed(int message)
    {
        return discord.getMessages().get(message).getAsJsonArray("embeds").get(0).getAsJsonObject();
    }

    private List<String> titles()
    {
        return IntStream.range(0, discord.getMessages().size()).mapToObj(i -> embed(i).get("title").getAsString()).collect(Collectors.toList());
    }

    @Test
    public void postsEachImpOnceOneALoop() throws Exception
    {
        // A nameless NPC on the current world; the three titles checked below show it is never
        // posted.
        client.getNpcs(302).add(new NPC(null, new WorldPoint(3200, 3200, 0)));
        SquireImpScouterPlugin plugin = start(true);
        for (int loop = 1; loop <= 3; loop++)
        {
            assertTrue(plugin.loop());
            assertEquals(loop, discord.getMessages().size());
        }
        assertEquals(List.of("Baby impling has been spotted!", "Dragon impling has been spotted!", "Lucky impling has been spotted!"), titles());
        assertFalse(discord.getMessages().get(0).has("content"));
        // The Dragon message carries a Discord role mention as content, while the Baby one has no
        // content key at all.
        assertEquals("<@&953424481265799188>", discord.getMessages().get(1).get("content").getAsString());
        // Coords are the Dragon impling's laid-out tile, 3203 and 3204, and the world is 302,
        // where layOut starts.
        assertEquals("[{\"name\":\"Coords\",\"value\":\"X: 3203 Y: 3204\",\"inline\":true},"
                + "{\"name\":\"World\",\"value\":\"World: 302\",\"inline\":true}]", embed(1).get("fields").toString());
        assertEquals("https://explv.github.io/?centreX=3203&centreY=3204&centreZ=0&zoom=11", embed(1).get("url").getAsString());
    }

    @Test
    public void skipsKindsSwitchedOff() throws Exception
    {
        configManager.setConfiguration("impscouter", "Scout Baby Imps", false);
        loop(start(true), 3);
        assertEquals(Set.of("Dragon impling has been spotted!", "Lucky impling has been spotted!"), Set.copyOf(titles()));
    }

    @Test
    public void keepsTheImpUntilTheWebhookIsSet() throws Exception
    {
        SquireImpScouterPlugin plugin = start(false);
        plugin.loop();
        assertTrue(discord.getMessages().isEmpty());
        // With no webhook nothing is posted and all three imps stay in ScoutTask.imp; after the
        // setting, one loop posts just the first.
        assertEquals(3, ScoutTask.imp.size());
        configManager.setConfiguration("impscouter", "webhook", discord.getUrl());
        plugin.loop();
        assertEquals(List.of("Baby impling has been spotted!"), titles());
    }

    @Test
    public void hopsToTheNextMembersWorldAndWrapsRound() throws Exception
    {
        SquireImpScouterPlugin plugin = start(true);
        // Expected trace: loops 1 to 3 post Baby, Dragon and Lucky on 302. Loop 4 hops to 310,
        // passing over 301, which is not members, and 303, which is not normal. Loop 5 posts the
        // Ninja impling there, and loop 6 wraps round to 302.
        loop(plugin, 4);
        assertEquals(310, client.getWorld());
        assertEquals(3, discord.getMessages().size());
        plugin.loop();
        assertEquals("Ninja impling has been spotted!", titles().get(3));
        plugin.loop();
        assertEquals(302, client.getWorld());
    }

    @Test
    public void hopsToTheSavedWorldFirstAndClearsItThere() throws Exception
    {
        // World 320 is normal and members but listed after 310, so only the saved world explains
        // ending on it.
        client.getWorlds().add(new World(320, true, true));
        SquireImpScouterPlugin plugin = start(true);
        plugin.setSavedWorld(320);
        loop(plugin, 4);
        assertEquals(320, client.getWorld());
        plugin.loop();
        // Reaching the saved world resets it to -1, and the next loop stays on 320.
        assertEquals(-1, plugin.getSavedWorld());
        assertEquals(320, client.getWorld());
    }

    @Test
    public void makesNoHopWithoutANormalMembersWorld() throws Exception
    {
        // Only 301 and 303 remain listed, and neither is both normal and members, so no loop moves
        // off 302.
        client.getWorlds().removeIf(world -> world.isNormal() && world.isMembers());
        loop(start(true), 5);
        assertEquals(302, client.getWorld());
    }

    @Test
    public void doesNothingWhenNotLoggedIn() throws Exception
    {
        client.setGameState(GameState.LOGIN_SCREEN);
        assertFalse(start(true).loop());
        assertTrue(discord.getMessages().isEmpty());
    }

    @Test
    public void packsAndUnpacksMapSquares()
    {
        int id = ScoutTask.MAPID(3200 / 64, 3200 / 64);
        // 3200 / 64 is 50 on each axis, and 12850 equals 50 × 256 + 50; MAPX and MAPY must give
        // both 50 back.
        assertEquals(12850, id);
        assertEquals(50, ScoutTask.MAPX(id));
        assertEquals(50, ScoutTask.MAPY(id));
    }
}
