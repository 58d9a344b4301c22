// Stand-in for the game client's GameState.
package net.runelite.api;

/**
 * Two states only; RuneLite's enum has more, such as LOADING and HOPPING.
 */
public enum GameState
{
    LOGIN_SCREEN,
    LOGGED_IN
}
