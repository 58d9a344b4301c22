package dev.hoot.scouting.task;

import com.google.common.hash.Hashing;
import com.google.inject.Inject;

import dev.hoot.scouting.DiscordWebhook;
import dev.hoot.scouting.SquireImpScouterConfig;
import dev.hoot.scouting.SquireImpScouterPlugin;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDescriptor;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Scouting", register = true, priority = 1)
public class ScoutTask extends Task
{
    private static final Logger log = LoggerFactory.getLogger(ScoutTask.class);
    /**
     * Static fields, so one scan is shared by all runs. The list is filled once per world, and a
     * hop clears the flag to force a new scan.
     */
    public static boolean scouted = false;
    public static List<NPC> imp;
    private final SquireImpScouterPlugin plugin;
    private final SquireImpScouterConfig config;

    @Inject
    public ScoutTask(SquireImpScouterPlugin plugin, SquireImpScouterConfig config)
    {
        this.plugin = plugin;
        this.config = config;


    }

    /**
     * Packs a map square into one int, with x in the high bits and y in the low 8 bits. For
     * example, tile (3200, 3200) / 64 gives square (50, 50), and 50 << 8 | 50 = 12850. MAPY
     * recovers only y values 0 to 255.
     */
    public static int MAPID(int mx, int my)
    {
        return mx << 8 | my;
    }
    public static int MAPX(int id)
    {
        return id >> 8;
    }
    public static int MAPY(int id)
    {
        return id & 0xff;
    }




    @Override
    public boolean run()
    {

        if (Static.getClient().getGameState() != GameState.LOGGED_IN)
        {
            log.info("Not logged in.");
            return false;
        }

        Player player = Players.getLocal();
        WorldPoint wp = player.getWorldLocation();
        // A map square is 64 tiles wide, so integer division gives the square index.
        int wx = wp.getX() / 64;
        int wy = wp.getY() / 64;
        int id = MAPID(wx, wy); // gets mapid for map square I am in
        int x = MAPX(id); // gets mapx for map id
        int y = MAPY(id); // gets mapy for map id
        int z = player.getWorldLocation().getPlane();

        if (!scouted) {
            // The match is a case-sensitive substring test, so only names containing lowercase
            // "imp" are collected.
            imp = NPCs.getAll((npc) -> npc.getName() != null && npc.getName().contains("imp"));
            scouted = true;
        }


        // Image of the player's current map square. It is used as the embed image for any post in
        // this run.
        String locationURL = "https://raw.githubusercontent.com/mejrs/layers_osrs/master/mapsquares/-1/2/" + z + "_" + x + "_" + y + ".png";


        // Kinds turned off in config are taken out of the shared list, so later runs skip them
        // without checking again.
        for (int i = 0; i< imp.size(); i++) {



            if(imp.get(i).getName().contains("Baby") && !config.babyImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Young") && !config.youngImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Gourmet") && !config.gourmetImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Earth") && !config.earthImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Essence") && !config.essenceImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Eclectic") && !config.eclecticImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Nature") && !config.natureImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Magpie") && !config.magpieImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Ninja") && !config.ninjaImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Crystal") && !config.crystalImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Dragon") && !config.dragonImps()){
                imp.remove(i);
                continue;
            }

            if(imp.get(i).getName().contains("Lucky") && !config.luckyImps()){
                imp.remove(i);
                continue;
            }







            if (imp.get(i).getName() == null){
                imp.remove(i);
                return false;
            }
            if (imp.get(i).getName().equals("null")){
                imp.remove(i);
                return false;
            }

            // At most one imp is posted per run, because the method returns after the first send
            // attempt.
            if (imp.size() >= 1 && !plugin.isDiscordNotified()) {

                String exactLocationURL = "https://explv.github.io/?centreX=" + imp.get(i).getWorldLocation().getX() +"&centreY=" + imp.get(i).getWorldLocation().getY() + "&centreZ=0&zoom=11";

                // Spaces become underscores to form the image file name.
                String simplifiedName = imp.get(i).getName().replaceAll(" ", "_");

                // The wiki files each image under the first one and two hex digits of its name's MD5.
                String hash = Hashing.md5().hashString(simplifiedName + ".png", StandardCharsets.UTF_8).toString();
                String thumbnail = "https://oldschool.runescape.wiki/images/thumb/" + hash.charAt(0) + "/" + hash.substring(0, 2) + "/" + simplifiedName +".png/800px-" + simplifiedName + ".png?2baed";

                DiscordWebhook webhook = new DiscordWebhook(config.webhook());
                if (imp.get(i).getName().contains("Dragon")){
                    webhook.setContent("<@&953424481265799188>");
                }

                webhook.setAvatarUrl("https://i.imgur.com/Guu7p4D.jpeg"); //Set the Webhook profile picture via URL

                webhook.setUsername("\u1cbc"); //Set the Webhook name
                webhook.setTts(false); //If this message will be sent with text-to-speech

                if (imp.get(i).getName() != null) {
                    if (!imp.get(i).getName().equals("null")) {
                        webhook.addEmbed(new DiscordWebhook.EmbedObject()
                                .setTitle(imp.get(i).getName() + " has been spotted!")
                                .addField("Coords", "X: " + imp.get(i).getWorldLocation().getX() + " Y: " + imp.get(i).getWorldLocation().getY(), true)
                                .addField("World", "World: " + Static.getClient().getWorld(), true)
                                .setColor(Color.YELLOW)
                                .setImage(locationURL)
                                .setThumbnail(thumbnail)
                                .setFooter("Click the title for the exact location!", "https://kryptongta.com/images/kryptonlogodark.png")
                                .setUrl(exactLocationURL));
                    }else {
                        imp.remove(i);
                        return false;
                    }
                }else {
                    imp.remove(i);
                    return false;
                }
                // The imp is removed only after a successful send. On IOException it stays in the
                // list and is tried again on the next run.
                try {
                    webhook.execute();
                    imp.remove(i);

                } catch (IOException e) {
                    log.info("ERROR");
                    e.printStackTrace();

                }
                return true;
            }
        }


        // A hop happens only once every scanned imp has been posted or filtered out.
        if(imp.size() == 0){
            hopNextWorld(); // hops to next world
            plugin.setDiscordNotified(false);

            sleep(10);
        }

        return true; // return true so bot knows its doing something

    }

    /**
     * Returns false only when no normal members world exists.
     */
    private boolean hopNextWorld()
    {
        int savedWorld = plugin.getSavedWorld();

        // Reaching the saved world clears it and skips hopping this time.
        if (Worlds.getCurrentId() == savedWorld)
        {
            plugin.setSavedWorld(-1);
            return true;
        }

        World next;
        if (savedWorld != -1)
        {
            next = Worlds.getFirst(savedWorld);
        }
        else
        {
            // Takes the first normal members world with a higher id. If there is none, it wraps
            // round to the first such world in the list.
            next = Worlds.getFirst(w -> w.isNormal() && w.isMembers() && w.getId() > Worlds.getCurrentId());
        }

        if (next == null)
        {
            next = Worlds.getFirst(w -> w.isNormal() && w.isMembers());
            if (next == null)
            {
                return false;
            }
        }

        Worlds.hopTo(next);
        plugin.setDiscordNotified(false);
        // Clearing scouted forces a fresh NPC scan on the new world.
        scouted = false;
        return true;
    }


}
