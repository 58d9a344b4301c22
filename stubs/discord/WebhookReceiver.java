// Stand-in for Discord's webhook server: takes webhook posts on loopback, prints each accepted
// message (that is the channel) and keeps them.
package discord;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebhookReceiver implements AutoCloseable
{
    private final HttpServer server;
    private final List<JsonObject> messages = new CopyOnWriteArrayList<>();

    /**
     * Listens on 127.0.0.1 at the given port, 0 for a free one.
     */
    public WebhookReceiver(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::receive);
        server.start();
        System.out.println("Discord receiver listening at " + getUrl());
    }

    public String getUrl()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/webhooks/scouting";
    }

    public List<JsonObject> getMessages()
    {
        return messages;
    }

    /**
     * Answers 400 to a message that is not JSON or has neither content nor embeds, and 204 otherwise.
     */
    private void receive(HttpExchange exchange) throws IOException
    {
        int status = 400;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
        {
            JsonObject message = JsonParser.parseReader(body).getAsJsonObject();
            JsonElement embeds = message.get("embeds");
            // Any path is taken and an empty content string counts here, unlike Discord, which
            // answers 404 to an unknown webhook and 400 to an empty message.
            if (message.has("content") || embeds != null && !embeds.getAsJsonArray().isEmpty())
            {
                messages.add(message);
                System.out.println("Discord channel: " + message);
                status = 204;
            }
        }
        catch (RuntimeException e)
        {
            // Not a JSON object: the answer stays 400.
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    @Override
    public void close()
    {
        server.stop(0);
    }
}
