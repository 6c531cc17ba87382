/*
 * Drives the whole program end to end: start resets the shared dot list, pull flag and pulse,
 * launches jDots.main, waits for the first painted frame, then stops the clock so each test
 * advances motion only through tick. Pointer moves go through Robot on the real screen, while key
 * and mouse events are fed straight to the panel.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each test starts the program through jDots.main on a display (xvfb-run), then stops its clock so
// that each tick() below is exactly one timer tick and its repaint.
public class jDotsTest{
	jDots panel;
	Robot robot;
	boolean ticking;

	@Before
	public void start() throws Exception{
		jDots.dots.clear();
		jDots.pull = false;
		// Parks the pulse far off the grid so no dot is pushed until a test moves the pointer.
		dot.xPulse = -100000;
		dot.yPulse = -100000;
		// the pointer starts off the window, which xvfb-run's 1280x1024 screen shows at 0,0
		robot = new Robot();
		robot.mouseMove(1200, 1000);
		jDots.main(new String[0]);
		ticking = jDots.clock.isRunning();
		// waits for the first frame, drawn once the window shows, before ticking by hand
		for (int n=0;n<500 && jDots.dots.get(0).x == 1;n++){
			robot.delay(10);
		}
		jDots.clock.stop();
		panel = (jDots) jDots.window.getContentPane().getComponent(0);
		robot.waitForIdle();
	}
	@After
	public void close(){
		jDots.window.dispose();
	}
	/**
	 * Runs one timer step on the event thread and paints the dirty regions at once, so whatever
	 * that frame sets is done before invokeAndWait returns.
	 */
	void tick() throws Exception{
		SwingUtilities.invokeAndWait(() -> {
			panel.actionPerformed(null);
			RepaintManager.currentManager(panel).paintDirtyRegions();
		});
	}
	void pointAt(int x, int y){
		Point p = panel.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.waitForIdle();
	}
	/**
	 * Finds a dot by its home position, or returns null when none sits there.
	 */
	dot home(int x, int y){
		for (dot d : jDots.dots){
			if (d.xOrig == x && d.yOrig == y) return d;
		}
		return null;
	}
	void mouse(int id, int x, int y){
		panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void startOpensWindowWithTickingDotGrid(){
		assertEquals("Bubbly! (progged by Alex Example)", jDots.window.getTitle());
		assertEquals(new Dimension(890, 890), jDots.window.getSize());
		assertEquals(Color.black, panel.getBackground());
		assertEquals(JFrame.EXIT_ON_CLOSE, jDots.window.getDefaultCloseOperation());
		assertTrue(ticking);
		assertEquals(34, jDots.clock.getDelay());
		assertEquals(1296, jDots.dots.size());
		for (int n=0;n<1296;n++){
			// Homes run column by column on a 36 by 36 grid, 25 pixels apart: n = 37 gives column
			// 1, row 1, so (25, 25).
			assertEquals(new Point(n / 36 * 25, n % 36 * 25), new Point(jDots.dots.get(n).xOrig, jDots.dots.get(n).yOrig));
		}
	}
	@Test
	public void pointerOverPanelPushesDotsAway() throws Exception{
		pointAt(400, 400);
		tick();
		assertEquals(new Point(400, 400), new Point(dot.xPulse, dot.yPulse));
		dot d = home(400, 425);
		// This dot's home is 25 pixels below the pointer, so being pushed away means moving
		// further down.
		assertTrue(d.y > 435);
		assertTrue(d.size > d.minSize);
	}
	@Test
	public void pointerOutsidePanelPushesNothing() throws Exception{
		pointAt(1000, 100);
		tick();
		assertEquals(new Point(-100000, -100000), new Point(dot.xPulse, dot.yPulse));
		dot d = home(875, 100);
		assertEquals(0.72, Math.hypot(d.x - 875, d.y - 100), 0.01);
	}
	@Test
	public void spaceBarPullsOtherKeysDoNot() throws Exception{
		assertTrue(Arrays.asList(jDots.window.getKeyListeners()).contains(panel));
		panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		assertFalse(jDots.pull);
		panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
		assertTrue(jDots.pull);
		pointAt(400, 400);
		tick();
		// With pull on, the same dot moves up toward the pointer instead.
		assertTrue(home(400, 425).y < 420);
		panel.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
		assertFalse(jDots.pull);
	}
	@Test
	public void clickAddsDotAtPointer(){
		mouse(MouseEvent.MOUSE_PRESSED, 123, 456);
		assertEquals(1297, jDots.dots.size());
		assertNotNull(home(123, 456));
	}
	@Test
	public void dragAddsAtMostOneDotEachTick() throws Exception{
		tick();
		mouse(MouseEvent.MOUSE_DRAGGED, 10, 10);
		mouse(MouseEvent.MOUSE_DRAGGED, 20, 10);
		// The second drag in the same tick adds nothing.
		assertEquals(1297, jDots.dots.size());
		assertNotNull(home(10, 10));
		tick();
		mouse(MouseEvent.MOUSE_DRAGGED, 30, 10);
		assertEquals(1298, jDots.dots.size());
		assertNotNull(home(30, 10));
	}
	@Test
	public void dotsTakeShadesOfBlueFromRandomColor(){
		boolean differ = false;
		for (dot d : jDots.dots){
			// Every dot has no red and blue 58 above green, yet not all dots share one shade.
			assertEquals(0, d.color.getRed());
			assertEquals(58, d.color.getBlue() - d.color.getGreen());
			differ |= !d.color.equals(jDots.dots.get(0).color);
		}
		assertTrue(differ);
	}
}
