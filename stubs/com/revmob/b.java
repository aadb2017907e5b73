// Stand-in for the ad SDK, which cannot be had here: no network, a placeholder banner (README).
package com.revmob;

/**
 * Stand-in for the ad SDK's session listener (no network): told when a session has started, or
 * why it failed to.
 */
public abstract class b
{
    public abstract void a();

    public abstract void a(String error);
}
