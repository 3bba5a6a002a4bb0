package unnamed;

import net.runelite.api.hooks.Callbacks;

/**
 * The client: its input state, the actions added so far and the host's callbacks.
 */
final class client {
  static boolean inputBlocked;

  static ObjectList dispatchTarget = new ObjectList();

  final Callbacks callbacks;

  client(final Callbacks callbacks) {
    this.callbacks = callbacks;
  }

  Callbacks getCallbacks() {
    return this.callbacks;
  }
}
