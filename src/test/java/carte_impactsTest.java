/*
 * Starts one shared sketch on a bundled impact file, then checks the parsed times, the pixel
 * colours of the first frames, the plot of every impact after the replay and the day rollover of
 * the time parser.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

public class carte_impactsTest {

  static carte_impacts sketch;
  static String[] lignes;

  @BeforeClass
  public static void start() throws Exception {
    lignes = PApplet.loadStrings(carte_impactsTest.class.getResourceAsStream("/arcNS_2206201618h_2306201606h.txt"));
    sketch = new carte_impacts();
    PApplet.runSketch(new String[] { "carte_impacts" }, sketch);
    // Waits at most 1000 × 10 ms for the sketch to draw two frames, so the pixel checks see a
    // rendered screen.
    for (int i = 0; i < 1000 && sketch.frameCount < 2; i++) {
      Thread.sleep(10);
    }
  }

  @Test
  public void startShowsBannerMapLogosAndFirstAndLastImpact() {
    assertEquals(lignes[1].split(" ")[1], sketch.heure[1]);
    assertEquals(lignes[lignes.length - 1].split(" ")[1], sketch.heure[sketch.lignes.length - 1]);
    assertEquals(sketch.color(75, 131, 247), sketch.get(705, 20));
    assertEquals(sketch.color(30, 45, 70), sketch.get(45, 45));
    assertEquals(sketch.color(200, 200, 200), sketch.get(750, 590));
    assertEquals(sketch.color(230, 230, 230), sketch.get(700, 500));
  }

  @Test
  public void replayPlotsEveryImpactOnTime() throws Exception {
    // Polls for up to 120 s until the sketch has consumed every input line.
    for (int i = 0; i < 12000 && sketch.index < lignes.length; i++) {
      Thread.sleep(10);
    }
    assertTrue(sketch.t > sketch.tfin && sketch.t < sketch.tfin + 3600);
    for (int i = 1; i < lignes.length; i++) {
      String[] param = lignes[i].split(" ");
      // Maps fields 3 and 2 to pixels, e.g. 0 gives x = 290.
      float x = 33 * Float.parseFloat(param[3]) + 290, y = -49 * Float.parseFloat(param[2]) + 2614;
      assertEquals(lignes[i], sketch.color(250, 210, 78), sketch.get((int) x, (int) y));
    }
  }

  @Test
  public void tempMovesOnlyTimesBeforeTheFirstImpactToTheNextDay() {
    carte_impacts c = new carte_impacts();
    c.t1 = c.temp("18:00:12");
    assertEquals(18 * 3600 + 12, c.temp("18:00:12"));
    assertEquals(21 * 3600 + 15 * 60 + 40, c.temp("21:15:40"));
    // Earlier than t1, so it gains a day: 86400 + 197 = 86597.
    assertEquals(86400 + 3 * 60 + 17, c.temp("00:03:17"));
  }
}
