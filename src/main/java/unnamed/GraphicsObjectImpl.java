/*
 * Models a timed graphic effect placed at a tile position in a world view, with its integer
 * position, level, height, id and start cycle kept in encoded form. The constructor decodes the id
 * to look up the graphics definition, starts that definition's animation sequence, and then posts
 * a created event. The drawing methods (advance, stepFrame, drawAt, drawAtOffset, renderStatic) do
 * nothing when no animation runs. Otherwise they open Engine.context at the decoded x and y,
 * advance the animation, close the context, and reset the animation when bit 1 of the returned
 * flags is set. The model getters return null while animState reports frame 30 as blocked, and
 * otherwise return the definition's model for the current frame.
 */
package unnamed;

import net.runelite.api.Animation;
import net.runelite.api.GraphicsObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.GraphicsObjectCreated;

public final class GraphicsObjectImpl extends Renderable implements GraphicsObject {
  // Integer fields are stored multiplied by fixed keys and decoded on every read.
  int startCycle;
  int z;
  int level;
  int x;
  int y;
  /**
   * Passed to Engine.context.begin when drawing and used as the frame of reference in getLocation.
   */
  WorldView worldView;
  int id;
  AnimationState animState;

  /**
   * Order matters here: animState must exist and id must already be encoded before the sequence is
   * set, and the event is posted last so that listeners see a fully initialised object.
   */
  GraphicsObjectImpl(final WorldView _worldView, final int _id, final int _level, final int _x, final int _y, final int _z, final int _initialDelay, final int _cycle) {
    this.animState = new AnimationState();
    this.worldView = _worldView;
    this.id = _id * 1204672213;
    this.level = _level * -585893123;
    this.x = _x * 1810984321;
    this.y = _y * -574850165;
    this.z = _z * -501360751;
    // The start cycle is the delay after the current cycle: a delay of 10 at cycle 5 starts at
    // cycle 15.
    this.startCycle = (_initialDelay + _cycle) * 1037159049;
    // Decodes the id, fetches its graphics definition, and starts the definition's sequence id,
    // encoded with a key, on the fresh animation state.
    this.animState.setSequence(ClientAccess.getGraphicsDefinition((-140070275 * this.id), ((byte) 124)).sequenceId * -1030434629, ((byte) 57));
    postCreatedEvent();
  }

  /**
   * Leaves every field at its default, so animState is null and no created event is posted.
   */
  public GraphicsObjectImpl() {}

  @Override
  public int getStartCycle() {
    return this.startCycle * 1056623545;
  }

  static final int CONSTANT_71 = 71;

  public int getX() {
    return this.x * -1719348607;
  }

  public void setX(final int _x) {
    this.x = _x * 1810984321;
  }

  public int getY() {
    return this.y * 1480905763;
  }

  public void setY(final int _y) {
    this.y = _y * -574850165;
  }

  @Override
  public int getZ() {
    return this.z * 1306773873;
  }

  @Override
  public int getId() {
    return this.id * -140070275;
  }

  @Override
  public int getAnimationFrame() {
    return this.animState.frame * -2687141;
  }

  /**
   * The sign argument is ignored, and the call delegates straight to stepFrame.
   */
  final void advance(int units, byte sign) {
    this.stepFrame(units);
  }

  /**
   * checkState returns true when nothing is animating, so the method returns before the context is
   * opened, and begin and end therefore always come as a pair.
   */
  final void drawAt(int drawCallId) {
    if (checkState(this, (short)1895)) {
      return;
    }
    Engine.context.begin(this.worldView, this.x * -1719348607, this.y * 1480905763, false, 1964348473);
    int flags = FrameRenderer.advance(this.animState, drawCallId, Engine.context, ((byte)50));
    Engine.context.end(-699305143);
    // A set bit 1 in the flags from FrameRenderer.advance restarts the animation state.
    if (0 != (flags & 1)) {
      this.animState.resetAnimation(1521427152);
    }

  }

  /**
   * Uses the same begin, advance, end and reset sequence as drawAt, with the caller's unit count
   * passed to FrameRenderer.advance.
   */
  final void drawAtOffset(int units) {
    if (checkState(this, (short)15349)) {
      return;
    }
    Engine.context.begin(this.worldView, this.x * -1719348607, this.y * 1480905763, false, 1837075446);
    int flags = FrameRenderer.advance(this.animState, units, Engine.context, ((byte)39));
    Engine.context.end(448058363);
    if (0 != (flags & 1)) {
      this.animState.resetAnimation(1521427152);
    }
  }

  /**
   * Returns null while frame 30 is blocked, and otherwise builds the model for the current frame
   * id; any RuntimeException is rethrown wrapped with a tag naming this method.
   */
  public Model loadModel() {
    try {
      if (this.animState.isBlocked(30, -1956246541)) {
        return null;
      } else {
        return ClientAccess.getGraphicsDefinition((this.id * -140070275), (byte)26).getModel(this.animState.getFrameId(382350215), 15832992);
      }
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.ah(").append(')').toString());
    }
  }

  /**
   * Hands a RuneLite GraphicsObjectCreated event carrying this object to the client's callback
   * dispatcher; the constructor calls it as its last step.
   */
  public void postCreatedEvent() {
    GraphicsObjectCreated created = new GraphicsObjectCreated(this);
    ClientAccess.clientInstance.getCallbacks().post(created);
  }

  /**
   * With a non-null cache the node is put exactly once, under the given key.
   */
  public static void putInCache(LruCache cache, Linkable node, long key) {
    if (cache == null) {
      cache.put(node, key);
    }

    cache.put(node, key);
  }

  /**
   * Applies the same gated begin, advance, end and reset steps as drawAt, inside a wrapper that
   * tags any RuntimeException.
   */
  public void stepFrame(final int units) {
    try {
      if (!checkState(this, (short)14093)) {
        Engine.context.begin(this.worldView, this.x * -1719348607, this.y * 1480905763, false, 1918632087);
        final int flags = FrameRenderer.advance(this.animState, units, Engine.context, ((byte)43));
        Engine.context.end(1466402251);
        if (0 != (flags & 1)) {
          this.animState.resetAnimation(1521427152);
        }

      }
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.ax(").append(')').toString());
    }
  }

  static final int CONSTANT_15 = 15;

  static Sequence[] cachedSequences;

  // True when no animation is running; a null object deliberately fails here.
  public static boolean checkState(final GraphicsObjectImpl self, final short gate) {
    if (self == null) {
      return self.checkStateAlt(gate);
    }
    try {
      if (!self.animState.isAnimating(1136605763)) {
        // Every caller in this class passes a gate above 255, for example 1895 or 31864, so an
        // idle object yields true rather than an exception.
        if (gate <= 255) {
          throw new IllegalStateException();
        }
        return true;
      }
      return false;
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.ac(").append(')').toString());
    }
  }

  /**
   * Performs the drawing steps on the given object, taking the frame advance from units.
   */
  public static void renderStatic(final GraphicsObjectImpl self, final int units) {
    if (self == null) {
      self.getModelByIndex(units);
    }

    if (!checkState(self, (short)31864)) {
      Engine.context.begin(self.worldView, self.x * -1719348607, self.y * 1480905763, false, 1441848568);
      final int flags = FrameRenderer.advance(self.animState, units, Engine.context, ((byte)78));
      Engine.context.end(-442883022);
      if (0 != (flags & 1)) {
        self.animState.resetAnimation(1521427152);
      }

    }
  }

  /**
   * Returns -1 when client input is blocked or when ActionGuard rejects this kind and type pair;
   * otherwise it returns whatever ActionDispatcher.dispatch produces for the client's dispatch
   * target.
   */
  static final int addAction(String text, String subText, int type, int value1, int value2, int value3, int value4, boolean flag, int kind, int gate) {
    try {
      if (client.inputBlocked) {
        if (gate <= -1787958520) {
          throw new IllegalStateException();
        }
        return -1;
      } else {
        return !ActionGuard.isAllowed(kind, type, 1101101845) ? -1 : ActionDispatcher.dispatch(client.dispatchTarget, text, subText, type, value1, value2, value3, value4, flag, kind, ((byte)-69));
      }
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.lx(").append(')').toString());
    }
  }

  /**
   * Mirrors checkState but tests isStarted instead of isAnimating, and uses the same gate rule: a
   * value of 255 or less throws when idle.
   */
  boolean checkStateAlt(final short state) {
    try {
      if (!this.animState.isStarted(1136605763)) {
        if (state <= 255) {
          throw new IllegalStateException();
        }
        return true;
      }
      return false;
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.ac(").append(')').toString());
    }
  }

  /**
   * isActive, isInterpolating and isHidden all return true exactly when no animation runs.
   */
  boolean isActive() {
    return !this.animState.isAnimating(231017799);
  }

  boolean isInterpolating() {
    return !this.animState.isAnimating(836232344);
  }

  boolean isHidden() {
    return !this.animState.isAnimating(718105306);
  }

  /**
   * Inserts obj at index, which must lie between 0 and the decoded size inclusive; any other index
   * ends in a wrapped RuntimeException.
   */
  public static void insertAt(final ObjectList self, final int index, final Object obj, final int _gate) {
    try {
      ListGuard.check(self, -1199699336);
      if (index >= 0) {
        if (_gate == -377271419) {
          throw new IllegalStateException();
        }
        if (index <= 1338593105 * self.size) {
          self.ensureCapacity(1338593105 * self.size + 1, ((byte)123));
          if (index < 1338593105 * self.size) {
            if (_gate == -377271419) {
              return;
            }
            // Opens a slot by moving the tail right by one. For example, with size 3 and index 1,
            // the 2 elements at 1 and 2 move to 2 and 3.
            ArrayUtil.copy(self, index, self, index + 1, 1338593105 * self.size - index, ((byte)99));
          }
          self.setAt(index, obj, ((byte)-9));
          // The encoded size is advanced by adding a fixed key instead of one.
          self.size += 1747802545;
          return;
        }
        if (_gate == -377271419) {
          return;
        }
      }
      throw new RuntimeException();
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.ar(").append(')').toString());
    }
  }

  /**
   * Uses the same frame-30 block check and model lookup as loadModel, but without the exception
   * wrapper; getModel and getModelAlt2 below do the same.
   */
  @Override
  protected final Model getModelAlt() {
    if (this.animState.isBlocked(30, -1390668924)) {
      return null;
    } else {
      return ClientAccess.getGraphicsDefinition((this.id * -140070275), ((byte)46)).getModel(this.animState.getFrameId(1531509580), 90697653);
    }
  }

  @Override
  protected final Model getModel() {
    if (this.animState.isBlocked(30, -1500601881)) {
      return null;
    } else {
      return ClientAccess.getGraphicsDefinition((this.id * -140070275), ((byte)60)).getModel(this.animState.getFrameId(247680555), 475989156);
    }
  }

  @Override
  protected final Model getModelAlt2() {
    if (this.animState.isBlocked(30, -1757871399)) {
      return null;
    } else {
      return ClientAccess.getGraphicsDefinition((this.id * -140070275), ((byte)77)).getModel(this.animState.getFrameId(864613232), -720460956);
    }
  }

  /**
   * The subtype is ignored, and the result always comes from loadModel.
   */
  @Override
  protected final Model getModelByIndex(final int subtype) {
    return this.loadModel();
  }

  /**
   * Returns the running sequence's decoded frame count, or 0 when idle; getFrameLength,
   * getFrameStep, getFrameOffset and getFrameSpan compute the same value without a gate.
   */
  @Override
  protected int getFrameDelay(final int gate) {
    try {
      if (this.animState.isAnimating(1457327976)) {
        // The gate must match the expected value whenever an animation runs, or the call
        // throws.
        if (gate != 1169491444) {
          throw new IllegalStateException();
        }
        return this.animState.getSequence(-504510425).frameCount * 2029273801;
      }
      return 0;
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.ao(").append(')').toString());
    }
  }

  @Override
  protected int getFrameLength() {
    return this.animState.isAnimating(696064691) ? this.animState.getSequence(452336557).frameCount * 2029273801 : 0;
  }

  @Override
  protected int getFrameStep() {
    return this.animState.isAnimating(1341362774) ? this.animState.getSequence(-1189714593).frameCount * 2029273801 : 0;
  }

  @Override
  protected int getFrameOffset() {
    return this.animState.isAnimating(2075654424) ? this.animState.getSequence(-213534587).frameCount * 2029273801 : 0;
  }

  @Override
  protected int getFrameSpan() {
    return this.animState.isAnimating(1167068351) ? this.animState.getSequence(-595351547).frameCount * 2029273801 : 0;
  }

  /**
   * Builds the point from the decoded x and y together with this object's world view.
   */
  @Override
  public LocalPoint getLocation() {
    return new LocalPoint(this.getX(), this.getY(), this.worldView);
  }

  /**
   * Returns true when the running sequence has the current frame loaded. Failing that, it checks
   * the cache for a model of this definition that already has render data. An animating object
   * whose frame is not yet loaded still falls through to the cache check.
   */
  @Override
  protected boolean isModelReady() {
    if (this.animState.isAnimating(1140208446) && this.animState.getSequence(-1462388088).isFrameLoaded(this.animState.getFrameId(175401421), 1972058461)) {
      return true;
    } else {
      Model model = ModelCache.getCachedModel(ClientAccess.getGraphicsDefinition((-140070275 * this.id), ((byte)27)), ((byte)-13));
      if (null != model && null != model.renderData) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  protected boolean isModelLoaded() {
    if (this.animState.isAnimating(599029385) && this.animState.getSequence(-255358016).isFrameLoaded(this.animState.getFrameId(352259984), 464966736)) {
      return true;
    } else {
      Model model = ModelCache.getCachedModel(ClientAccess.getGraphicsDefinition((-140070275 * this.id), ((byte)82)), ((byte)-3));
      if (null != model && null != model.renderData) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  protected boolean isModelAvailable() {
    if (this.animState.isAnimating(788849608) && this.animState.getSequence(-556710462).isFrameLoaded(this.animState.getFrameId(-568707203), 1493660799)) {
      return true;
    } else {
      Model model = ModelCache.getCachedModel(ClientAccess.getGraphicsDefinition((-140070275 * this.id), ((byte)37)), ((byte)63));
      if (null != model && null != model.renderData) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  protected boolean isModelPresent() {
    if (this.animState.isAnimating(-85566807) && this.animState.getSequence(-1456598208).isFrameLoaded(this.animState.getFrameId(1614520390), 2054359335)) {
      return true;
    } else {
      Model model = ModelCache.getCachedModel(ClientAccess.getGraphicsDefinition((-140070275 * this.id), ((byte)86)), ((byte)-1));
      if (null != model && null != model.renderData) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Follows the same logic as isModelReady, but gate must be 0 on every path that finds a loaded
   * frame or a cached model, or the call throws.
   */
  @Override
  protected boolean isModelCached(byte gate) {
    try {
      if (this.animState.isAnimating(-230342554)) {
        if (gate != 0) {
          throw new IllegalStateException();
        }
        if (this.animState.getSequence(-1793075063).isFrameLoaded(this.animState.getFrameId(-818371788), 1598261390)) {
          if (gate != 0) {
            throw new IllegalStateException();
          }
          return true;
        }
      }
      Model model = ModelCache.getCachedModel(ClientAccess.getGraphicsDefinition((-140070275 * this.id), ((byte)24)), ((byte)76));
      if (null != model) {
        if (gate != 0) {
          throw new IllegalStateException();
        }
        if (model.renderData != null) {
          if (gate != 0) {
            throw new IllegalStateException();
          }
          return true;
        }
      }
      return false;
    } catch (RuntimeException e) {
      throw ErrorHandler.wrap(e, new StringBuilder().append("ba.af(").append(')').toString());
    }
  }

  @Override
  public int getLevel() {
    return this.level * 1858957909;
  }

  /**
   * Only finishing is supported; passing false throws UnsupportedOperationException.
   */
  @Override
  public void setFinished(final boolean finished) {
    if (finished) {
      this.animState.finish();
    } else {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public Animation getAnimation() {
    return this.animState.animation;
  }

  /**
   * Reports finished exactly when animState holds no animation.
   */
  @Override
  public boolean finished() {
    return this.animState.animation == null;
  }

  @Override
  public WorldView getWorldView() {
    return this.worldView;
  }

}
