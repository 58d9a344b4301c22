package dev.hoot.scouting;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigSection;

/**
 * Values are saved under the "impscouter" group, so renaming it drops every stored setting.
 */
@ConfigGroup("impscouter")
public interface SquireImpScouterConfig extends Config {
    /**
     * The task passes this value straight to the webhook client for every post.
     */
    @ConfigItem(
            keyName = "webhook",
            name = "WebHook",
            description = "Discord WebHook",
            position = 0
    )
    default String webhook() {
        return "WebHook";
    }

    /**
     * The section starts collapsed. Items join it through the imps constant, so that value and the
     * section must stay in step.
     */
    @ConfigSection(name = "Imps Settings", description = "Scout Baby Imps", position = 1, closedByDefault = true)
    String imps = "Imps";

    /**
     * Each flag defaults to true, so every kind is reported until it is turned off. The task picks
     * out a kind by a word in the NPC name (here "Baby"), not by this key. Changing a key loses
     * the user's stored choice.
     */
    @ConfigItem(
            section = imps,
            keyName = "Scout Baby Imps",
            name = "Scout Baby Imps",
            description = "Scout Baby Imps",
            position = 2
    )
    default boolean babyImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Young Imps",
            name = "Scout Young Imps",
            description = "Scout Young Imps",
            position = 3
    )
    default boolean youngImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Gourmet Imps",
            name = "Scout Gourmet Imps",
            description = "Scout Gourmet Imps",
            position = 4
    )
    default boolean gourmetImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Earth Imps",
            name = "Scout Earth Imps",
            description = "Scout Earth Imps",
            position = 5
    )
    default boolean earthImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Essence Imps",
            name = "Scout Essence Imps",
            description = "Scout Essence Imps",
            position = 6
    )
    default boolean essenceImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Eclectic Imps",
            name = "Scout Eclectic Imps",
            description = "Scout Eclectic Imps",
            position = 7
    )
    default boolean eclecticImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Nature Imps",
            name = "Scout Nature Imps",
            description = "Scout Nature Imps",
            position = 8
    )
    default boolean natureImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Magpie Imps",
            name = "Scout Magpie Imps",
            description = "Scout Magpie Imps",
            position = 9
    )
    default boolean magpieImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Ninja Imps",
            name = "Scout Ninja Imps",
            description = "Scout Ninja Imps",
            position = 10
    )
    default boolean ninjaImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Crystal Imps",
            name = "Scout Crystal Imps",
            description = "Scout Crystal Imps",
            position = 11
    )
    default boolean crystalImps(){return true;}

    /**
     * Dragon matches also get a role mention added to the post.
     */
    @ConfigItem(
            section = imps,
            keyName = "Scout Dragon Imps",
            name = "Scout Dragon Imps",
            description = "Scout Dragon Imps",
            position = 12
    )
    default boolean dragonImps(){return true;}

    @ConfigItem(
            section = imps,
            keyName = "Scout Lucky Imps",
            name = "Scout Lucky Imps",
            description = "Scout Lucky Imps",
            position = 13
    )
    default boolean luckyImps(){return true;}

}
