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
}
