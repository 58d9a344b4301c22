/*
 * Builds one message for a Discord webhook and posts it as JSON. The setters and addEmbed only
 * fill fields, and EmbedObject's setters return the embed so calls chain. execute hands the whole
 * object to Gson, including its embeds and the nested Field, Link and Footer records, and POSTs
 * the text. Nothing is sent before execute.
 */
package dev.hoot.scouting;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One message to a Discord webhook. Fields left unset are left out of the JSON that is posted.
 */
public class DiscordWebhook
{
    /**
     * Shared by all messages; a default Gson leaves out null fields, which keeps unset values out
     * of the body.
     */
    private static final Gson GSON = new Gson();
    /**
     * transient keeps the address out of the posted JSON.
     */
    private final transient String url;
    private String content;
    private String username;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * Boxed so that an unset value stays null and is omitted, while setTts(false) still sends
     * false.
     */
    private Boolean tts;
    /**
     * Made on the first addEmbed, so a message with no embeds has no embeds key; fields in
     * EmbedObject work the same way.
     */
    private List<EmbedObject> embeds;

    public DiscordWebhook(String url)
    {
        this.url = url;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public void setTts(boolean tts)
    {
        this.tts = tts;
    }

    public void addEmbed(EmbedObject embed)
    {
        if (embeds == null)
        {
            embeds = new ArrayList<>();
        }
        embeds.add(embed);
    }

    /**
     * Posts the message. Throws IOException when the URL is not a web address or the reply is not
     * a success.
     */
    public void execute() throws IOException
    {
        URLConnection opened = new URL(url).openConnection();
        // Schemes other than http and https open another kind of connection, which cannot be
        // posted to.
        if (!(opened instanceof HttpURLConnection connection))
        {
            throw new IOException("Not a web address: " + url);
        }
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        // Without this, getOutputStream throws rather than opening a request body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream())
        {
            out.write(GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        connection.disconnect();
        // Integer division keeps the hundreds digit: 204 gives 2 and passes, 400 gives 4 and
        // throws.
        if (status / 100 != 2)
        {
            throw new IOException("Discord answered " + status);
        }
    }

    public static class EmbedObject
    {
        private String title;
        private String url;
        private Integer color;
        private List<Field> fields;
        private Link image;
        private Link thumbnail;
        private Footer footer;

        public EmbedObject setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public EmbedObject setUrl(String url)
        {
            this.url = url;
            return this;
        }

        public EmbedObject setColor(Color color)
        {
            // getRGB puts alpha in the top byte and the mask keeps red, green and blue, so
            // Color.YELLOW, 0xFFFFFF00, becomes 16776960. A null color throws.
            this.color = color.getRGB() & 0xFFFFFF;
            return this;
        }

        public EmbedObject addField(String name, String value, boolean inline)
        {
            if (fields == null)
            {
                fields = new ArrayList<>();
            }
            fields.add(new Field(name, value, inline));
            return this;
        }

        public EmbedObject setImage(String url)
        {
            this.image = new Link(url);
            return this;
        }

        public EmbedObject setThumbnail(String url)
        {
            this.thumbnail = new Link(url);
            return this;
        }

        public EmbedObject setFooter(String text, String iconUrl)
        {
            this.footer = new Footer(text, iconUrl);
            return this;
        }
    }

    private record Field(String name, String value, boolean inline)
    {
    }

    private record Link(String url)
    {
    }

    private record Footer(String text, @SerializedName("icon_url") String iconUrl)
    {
    }
}
