// Stand-in for the game client's Static: the injector hands it the Client by static injection.
package net.unethicalite.client;

import javax.inject.Inject;

import net.runelite.api.Client;

public class Static
{
    @Inject
    private static Client client;

    public static Client getClient()
    {
        return client;
    }
}
