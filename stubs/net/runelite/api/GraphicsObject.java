// Stand-in for the host's API, which no registry here serves: only what this code calls.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public interface GraphicsObject {
  int getId();

  LocalPoint getLocation();

  int getStartCycle();

  int getLevel();

  int getZ();

  int getAnimationFrame();

  void setFinished(boolean finished);

  boolean finished();

  Animation getAnimation();

  WorldView getWorldView();
}
