// Stand-in for the game client's ClientThread: the plug-in only has it injected.
package net.runelite.client.callback;

public class ClientThread
{
}
