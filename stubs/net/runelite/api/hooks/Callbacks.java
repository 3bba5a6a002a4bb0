// Stand-in for the host's API, which no registry here serves: only what this code calls.
package net.runelite.api.hooks;

public interface Callbacks {
  void post(Object event);
}
