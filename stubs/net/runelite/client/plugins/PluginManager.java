// Stand-in for the game client's start and plug-in manager: lays out a stand-in game, loads the
// plug-in into an injector of its own and starts it, then runs the client's loop.
package net.runelite.client.plugins;

import com.google.inject.Guice;

import dev.hoot.scouting.SquireImpScouterPlugin;

import discord.WebhookReceiver;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.unethicalite.client.Static;

public class PluginManager
{
    public static void main(String[] args) throws Exception
    {
        try (WebhookReceiver discord = new WebhookReceiver(0))
        {
            Client client = layOut();
            ConfigManager configManager = new ConfigManager();
            configManager.setConfiguration("impscouter", "webhook", discord.getUrl());
            SquireImpScouterPlugin plugin = start(SquireImpScouterPlugin.class, client, configManager);
            for (int loop = 1; loop <= 6; loop++)
            {
                plugin.loop();
                System.out.println("After loop " + loop + ": on world " + client.getWorld());
            }
            ((Plugin) plugin).shutDown();
        }
    }

    public static Client layOut()
    {
        Client client = new Client();
        client.setGameState(GameState.LOGGED_IN);
        client.setWorld(302);
        client.setLocalPlayer(new Player(new WorldPoint(3210, 3215, 0)));
        client.getWorlds().add(new World(301, true, false));
        client.getWorlds().add(new World(302, true, true));
        client.getWorlds().add(new World(303, false, true));
        client.getWorlds().add(new World(310, true, true));
        client.getNpcs(302).add(new NPC("Baby impling", new WorldPoint(3201, 3202, 0)));
        client.getNpcs(302).add(new NPC("Dragon impling", new WorldPoint(3203, 3204, 0)));
        client.getNpcs(302).add(new NPC("Lucky impling", new WorldPoint(3205, 3206, 0)));
        client.getNpcs(302).add(new NPC("Banker", new WorldPoint(3207, 3208, 0)));
        client.getNpcs(310).add(new NPC("Ninja impling", new WorldPoint(3209, 3210, 0)));
        return client;
    }

    // The plug-in is bound to its own class and installed as a module, so the injector injects it.
    public static <T extends Plugin> T start(Class<T> type, Client client, ConfigManager configManager) throws Exception
    {
        T plugin = type.getDeclaredConstructor().newInstance();
        // A new injector holding only Client, ConfigManager and the plug-in, unlike RuneLite,
        // which makes a child of the client's injector and registers the plug-in on the event bus.
        Guice.createInjector(binder ->
        {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.requestStaticInjection(Static.class);
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        return plugin;
    }
}
