package dev.hoot.scouting;

import com.google.inject.Provides;

import dev.hoot.scouting.task.ScoutTask;

import gg.squire.client.plugins.SquirePlugin;

import java.time.Instant;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.PluginDescriptor;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Extension
@PluginDescriptor(name = "Squire Imp Scouter")
public class SquireImpScouterPlugin extends SquirePlugin
{
    private static final Logger log = LoggerFactory.getLogger(SquireImpScouterPlugin.class);
    @Inject
    private Client client;

    @Inject
    private ClientThread clientThread;

    @Inject
    private SquireImpScouterConfig config;

    /**
     * Cleared on shutdown and after every hop. The task posts only while this is false.
     */
    private boolean discordNotified;
    private Instant started;
    /**
     * -1 means no target world. Any other value makes the next hop go to that world, and arriving
     * there resets it to -1.
     */
    private int savedWorld;

    @Override
    protected void shutDown() throws Exception
    {
        super.shutDown();
        discordNotified = false;
    }

    @Override
    protected Class<?>[] tasks()
    {
        return new Class<?>[] {ScoutTask.class};
    }

    @Override
    protected void onStart()
    {
        // Reset on every start, so the first hop moves to the next members world rather than an
        // old target.
        setSavedWorld(-1);
        started = Instant.now();
    }

    @Override
    protected void onStop()
    {

    }


    @Provides
    SquireImpScouterConfig getConfig(ConfigManager configManager)
    {
        return configManager.getConfig(SquireImpScouterConfig.class);
    }

    public boolean isDiscordNotified() {
        return discordNotified;
    }

    public void setDiscordNotified(boolean discordNotified) {
        this.discordNotified = discordNotified;
    }

    public Instant getStarted() {
        return started;
    }

    public int getSavedWorld() {
        return savedWorld;
    }

    public void setSavedWorld(int savedWorld) {
        this.savedWorld = savedWorld;
    }
}
