/*
 * Posts through DiscordWebhook to a WebhookReceiver on loopback. A message with every field set
 * must arrive as exactly the expected JSON text, and one with nothing set must make execute throw
 * without being kept.
 */
package dev.hoot.scouting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import discord.WebhookReceiver;

import java.awt.Color;
import java.io.IOException;

import org.junit.Test;

public class DiscordWebhookTest
{
    @Test
    public void postsEveryFieldInItsPlaceAndThrowsOnAnErrorReply() throws Exception
    {
        // Port 0 takes any free port, and the try block stops the server even when an assertion
        // fails.
        try (WebhookReceiver discord = new WebhookReceiver(0))
        {
            DiscordWebhook webhook = new DiscordWebhook(discord.getUrl());
            webhook.setContent("hi");
            webhook.setUsername("scout");
            webhook.setAvatarUrl("a.png");
            webhook.setTts(false);
            webhook.addEmbed(new DiscordWebhook.EmbedObject()
                    .setTitle("The \"Lucky\" one")
                    .addField("Coords", "X: 1", true)
                    .setColor(Color.YELLOW)
                    .setImage("i.png")
                    .setThumbnail("t.png")
                    .setFooter("Click", "f.png")
                    .setUrl("map"));
            webhook.execute();
            // The expected text shows the title's quotes escaped and Color.YELLOW sent as
            // 16776960.
            assertEquals("{\"content\":\"hi\",\"username\":\"scout\",\"avatar_url\":\"a.png\",\"tts\":false,"
                    + "\"embeds\":[{\"title\":\"The \\\"Lucky\\\" one\",\"url\":\"map\",\"color\":16776960,"
                    + "\"fields\":[{\"name\":\"Coords\",\"value\":\"X: 1\",\"inline\":true}],\"image\":{\"url\":\"i.png\"},"
                    + "\"thumbnail\":{\"url\":\"t.png\"},\"footer\":{\"text\":\"Click\",\"icon_url\":\"f.png\"}}]}",
                    discord.getMessages().get(0).toString());

            // With nothing set Gson writes {}, which the receiver answers with 400, so execute
            // throws and the message count stays 1.
            assertThrows(IOException.class, new DiscordWebhook(discord.getUrl())::execute);
            assertEquals(1, discord.getMessages().size());
        }
    }
}
