/*
 * Checks one dot's repulse and move arithmetic directly, with the static pulse fields set by hand
 * and pull cleared before each test.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

// The rules each move rests on, one dot at a time, pushing (jDots.pull off).
public class dotTest{
	dot d = new dot(0, 0);

	@Before
	public void push(){
		jDots.pull = false;
	}
	/**
	 * Puts the dot at the origin and the pulse pulseDistance straight below it; the dot is pushed
	 * up, away from the pulse, so negating y gives the size of the push.
	 */
	double pushedBy(int pulseDistance){
		d.x = 0;
		d.y = 0;
		dot.xPulse = 0;
		dot.yPulse = pulseDistance;
		d.repulse();
		return -d.y;
	}

	@Test
	public void pushIsCappedAt50AndZeroBeyond1000(){
		assertEquals(50, pushedBy(0), 1e-9);
		assertEquals(50, pushedBy(5), 1e-9);
		assertEquals(500.0 / 999, pushedBy(999), 1e-9);
		assertEquals(0, pushedBy(1001), 1e-9);
	}
	@Test
	public void springBackSettlesNearHomeAtMinSize(){
		dot.xPulse = -100000;
		dot.yPulse = -100000;
		d.minSize = 3;
		d.x = 300;
		d.y = 0;
		d.move();
		assertEquals(300 - 2 * Math.log(300), d.x, 1e-9);
		assertEquals(3 + 60, d.size);
		for (int n=0;n<200;n++){
			d.move();
		}
		assertTrue(Math.hypot(d.x, d.y) < 1.3);
		assertEquals(3, d.size);
	}
}
