/*
 * Tests the graphics object against a temporary cache folder. Each test starts from cleared
 * caches, a fresh client that collects posted events and four small sequence and graphic files.
 * The tests check creation, frame stepping, models, readiness, frame counts, finishing, adding
 * actions, list insertion and caching.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.events.GraphicsObjectCreated;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphicsObjectImplTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  final List<Object> events = new ArrayList<>();
  final WorldView view = new WorldView();

  @Before
  public void setUp() throws Exception {
    ResourceCache cache = new ResourceCache(folder.getRoot());
    Sequence.resourceCache = cache;
    GraphicsDefinition.resourceCache = cache;
    // These caches are static, so they are cleared; otherwise entries loaded from an earlier
    // test's folder would be served.
    Sequence.loadedCache.clear();
    GraphicsDefinition.loadedCache.clear();
    ModelCache.models.clear();
    ClientAccess.clientInstance = new client(events::add);
    client.inputBlocked = false;
    client.dispatchTarget = new ObjectList();
    // Each file is tag 1, a big-endian int, then the 0 that ends it.
    write(12, 3, 1, 0, 0, 0, 4, 0);
    write(13, 7, 1, 0, 0, 0, 3, 0);
    write(12, 8, 1, 0, 0, 0, 0, 0);
    write(13, 9, 1, 0, 0, 0, 8, 0);
  }

  /**
   * Writes the values as root/group/file, creating the group folder; each int keeps only its low
   * byte.
   */
  void write(int group, int file, int... bytes) throws Exception {
    byte[] data = new byte[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      data[i] = (byte) bytes[i];
    }
    File path = new File(folder.getRoot(), group + "/" + file);
    path.getParentFile().mkdirs();
    Files.write(path.toPath(), data);
  }

  // Graphic 7 runs sequence 3 of 4 frames, graphic 9 sequence 8 of no frames, others none.
  GraphicsObjectImpl create(int id) {
    // Level 1 at 100,200 with z 30; the last two arguments give start cycle 15, as the first test
    // asserts.
    return new GraphicsObjectImpl(view, id, 1, 100, 200, 30, 10, 5);
  }

  @Test
  public void createdEventCarriesFinalValues() {
    GraphicsObjectImpl object = create(7);
    // Creating alone posts one event, and the posted object already holds every constructor value
    // and the loaded sequence.
    assertEquals(1, events.size());
    GraphicsObjectImpl posted = (GraphicsObjectImpl) ((GraphicsObjectCreated) events.get(0)).getGraphicsObject();
    assertSame(object, posted);
    assertEquals(7, posted.getId());
    assertEquals(1, posted.getLevel());
    assertEquals(100, posted.getLocation().getX());
    assertEquals(200, posted.getLocation().getY());
    assertSame(view, posted.getWorldView());
    assertEquals(30, posted.getZ());
    assertEquals(15, posted.getStartCycle());
    assertSame(Sequence.load(3), posted.getAnimation());
    assertEquals(0, posted.getAnimationFrame());
  }

  @Test
  public void framesAdvanceInsideContextAndWrapPastLast() {
    GraphicsObjectImpl object = create(7);
    // A fresh context shows what advance did: it recorded the view and tile, then closed again.
    Engine.context = new Engine();
    object.advance(1, (byte) 0);
    assertEquals(1, object.getAnimationFrame());
    assertSame(view, Engine.context.worldView);
    assertEquals(100, Engine.context.x);
    assertEquals(200, Engine.context.y);
    assertFalse(Engine.context.open);
    // From frame 1 two steps reach 3, the last of four; one more reaches 4, past the end, and the
    // frame wraps to 0.
    object.stepFrame(2);
    assertEquals(3, object.getAnimationFrame());
    object.drawAt(1);
    assertEquals(0, object.getAnimationFrame());
    GraphicsObjectImpl.renderStatic(object, 2);
    assertEquals(2, object.getAnimationFrame());
    Engine.context = new Engine();
    // Advances by one inside a context at the object's tile: 2 + 1 = 3.
    object.drawAtOffset(1);
    assertEquals(3, object.getAnimationFrame());
    assertEquals(100, Engine.context.x);
    assertEquals(200, Engine.context.y);

    // Graphic 5 has no file, so no sequence runs; steps leave frame 0 and open no context.
    GraphicsObjectImpl idle = create(5);
    Engine.context = new Engine();
    idle.stepFrame(2);
    idle.drawAt(2);
    assertEquals(0, idle.getAnimationFrame());
    assertNull(Engine.context.worldView);
  }

  @Test
  public void modelsPosedAtCurrentFrameAndNullWhileBlocked() {
    GraphicsObjectImpl object = create(7);
    object.stepFrame(2);
    // All model getters hand back one cached model, posed at the current frame 2.
    Model model = object.getModel();
    assertEquals(2, model.frame);
    assertSame(model, object.loadModel());
    assertSame(model, object.getModelAlt());
    assertSame(model, object.getModelAlt2());
    assertSame(model, object.getModelByIndex(4));

    // Sequence 8 has no frames, so frame 0 is not loaded and the getters give null.
    GraphicsObjectImpl blocked = create(9);
    assertNull(blocked.getModel());
    assertNull(blocked.getModelAlt());
    assertNull(blocked.getModelAlt2());
    assertNull(blocked.loadModel());
  }

  @Test
  public void modelReadyWhenFrameLoadedOrRendered() {
    GraphicsObjectImpl running = create(7);
    assertTrue(running.isModelReady() && running.isModelLoaded() && running.isModelAvailable()
        && running.isModelPresent() && running.isModelCached((byte) 0));

    // With no sequence, readiness waits on the renderer: false until the model's renderData is
    // set.
    GraphicsObjectImpl idle = create(5);
    assertFalse(idle.isModelReady() || idle.isModelLoaded() || idle.isModelAvailable()
        || idle.isModelPresent() || idle.isModelCached((byte) 0));
    idle.getModel().renderData = new Object();
    assertTrue(idle.isModelReady() && idle.isModelLoaded() && idle.isModelAvailable()
        && idle.isModelPresent() && idle.isModelCached((byte) 0));
  }

  @Test
  public void frameCountReportedWhileRunning() {
    GraphicsObjectImpl object = create(7);
    // Each frame query gives sequence 3's count of 4; with no sequence they give 0.
    assertEquals(4, object.getFrameDelay(1169491444));
    assertEquals(4, object.getFrameLength());
    assertEquals(4, object.getFrameStep());
    assertEquals(4, object.getFrameSpan());
    assertEquals(4, object.getFrameOffset());
    GraphicsObjectImpl idle = create(5);
    assertEquals(0, idle.getFrameDelay(1169491444) + idle.getFrameLength() + idle.getFrameOffset());
  }

  @Test
  public void finishingDropsTheAnimationAndCannotBeUndone() {
    GraphicsObjectImpl object = create(7);
    assertFalse(object.finished());
    // Finishing drops the sequence; clearing the flag afterwards throws
    // UnsupportedOperationException.
    object.setFinished(true);
    assertTrue(object.finished());
    assertNull(object.getAnimation());
    assertThrows(UnsupportedOperationException.class, () -> object.setFinished(false));
  }

  @Test
  public void addActionAppendsUnlessBlockedOrNotAllowed() {
    assertEquals(0, GraphicsObjectImpl.addAction("Take", "Rune", 2, 1, 2, 3, 4, true, 1, 0));
    assertEquals(1, GraphicsObjectImpl.addAction("Drop", "Rune", 2, 1, 2, 3, 4, false, 1, 0));
    Object[] entry = (Object[]) client.dispatchTarget.elements[1];
    assertArrayEquals(new Object[] {"Drop", "Rune", 2, 1, 2, 3, 4, false, 1}, entry);
    // A negative kind or type, or blocked input, returns -1 and adds nothing, so the size stays 2.
    assertEquals(-1, GraphicsObjectImpl.addAction("Take", "Rune", 2, 1, 2, 3, 4, true, -1, 0));
    assertEquals(-1, GraphicsObjectImpl.addAction("Take", "Rune", -2, 1, 2, 3, 4, true, 1, 0));
    client.inputBlocked = true;
    assertEquals(-1, GraphicsObjectImpl.addAction("Take", "Rune", 2, 1, 2, 3, 4, true, 1, 0));
    assertEquals(2, client.dispatchTarget.size * 1338593105);
  }

  @Test
  public void insertAtShiftsAppendsAndRejectsOutOfRange() {
    ObjectList list = new ObjectList();
    for (String s : new String[] {"a", "b", "c"}) {
      GraphicsObjectImpl.insertAt(list, list.size * 1338593105, s, 0);
    }
    // Index 1 shifts b and c right; index 4 then equals the size, so z is appended.
    GraphicsObjectImpl.insertAt(list, 1, "x", 0);
    GraphicsObjectImpl.insertAt(list, 4, "z", 0);
    assertArrayEquals(new Object[] {"a", "x", "b", "c", "z"}, java.util.Arrays.copyOf(list.elements, 5));
    assertEquals(5, list.size * 1338593105);
    // A negative index, one past the size, or a null list throws and leaves the list as it was.
    assertThrows(RuntimeException.class, () -> GraphicsObjectImpl.insertAt(list, 6, "y", 0));
    assertThrows(RuntimeException.class, () -> GraphicsObjectImpl.insertAt(list, -1, "y", 0));
    assertThrows(RuntimeException.class, () -> GraphicsObjectImpl.insertAt(null, 0, "y", 0));
    assertEquals(5, list.size * 1338593105);
  }

  @Test
  public void putInCacheKeepsUnderKeyAndDropsLeastRecentlyUsed() {
    LruCache cache = new LruCache(2);
    Model a = new Model();
    Model b = new Model();
    GraphicsObjectImpl.putInCache(cache, a, 1L);
    GraphicsObjectImpl.putInCache(cache, b, 2L);
    assertSame(a, cache.get(1L));
    // Reading key 1 made key 2 the least recently used, so adding key 3 drops it.
    GraphicsObjectImpl.putInCache(cache, new Model(), 3L);
    assertSame(a, cache.get(1L));
    assertNull(cache.get(2L));
  }
}
