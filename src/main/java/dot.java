/*
 * Keeps one dot that is pushed from or pulled toward a pulse point shared by all dots, then drawn
 * back toward its home position. move reads jDots.pull to pick the direction.
 */
import java.awt.Color;

class dot{
	static int xPulse, yPulse;
	public int xOrig, yOrig, minSize = 0, size;
	public double x, y;
	public Color color;
	public dot(int xx, int yy){
		xOrig = xx;
		x = xx+1;
		yOrig = yy;
		y = yy+1;
		color = randomColor();
	}
	//random color generator
	static Color randomColor(){
		// i lies in 0..52, so green spans 114..166 and blue 172..224.
		int i = (int)(Math.random()*(172-119));
		int r = 0, g = 114+i, b = 172+i;
		return new Color(r,g,b);
	}
	//takes xpulse, and ypulse into account
	public void move(){
		if (jDots.pull){
			pull();
		}
		else{
			repulse();
		}
		attract();
	}
	//forces balls away from cursor
	public void repulse(){
		double xL = xPulse - x, yL = yPulse - y;
		// With x passed first to atan2, sin and cos give the unit vector toward the pulse.
		double angle = Math.atan2(xL,yL);
		double dirX = Math.sin(angle), dirY = Math.cos(angle);
		// Speed is 500/distance: 10 pixels gives the cap of 50, 1000 gives 0.5, and farther dots
		// stay still.
		double speed = 500/Math.sqrt(xL*xL + yL*yL);
		if (speed>50){
			speed = 50;
		} else if (speed < .5){
			speed = 0;
		}
		x -= dirX * speed;
		y -= dirY * speed;
	}
	//forces balls towards the cursor
	public void pull(){
		double xL = xPulse - x, yL = yPulse - y;
		double angle = Math.atan2(xL,yL);
		double dirX = Math.sin(angle), dirY = Math.cos(angle);
		double speed = 500/Math.sqrt(xL*xL + yL*yL);
		if (speed>50){
			speed = 50;
		} else if (speed < .5){
			speed = 0;
		}
		x += dirX * speed;
		y += dirY * speed;
	}
	//brings balls back towards their original position
	public void attract(){
		double xL = xOrig - x, yL = yOrig - y;
		double angle = Math.atan2(xL,yL);
		double dirX = Math.sin(angle), dirY = Math.cos(angle);
		double distance = Math.sqrt(xL*xL + yL*yL);
		// At 100 pixels this gives about 9.2. Under about 1.28 pixels it falls below .5 and the
		// dot stops, which includes distance 0, where log is negative infinity.
		double speed = 2*Math.log(distance);
		if (speed>50){
			speed = 50;
		} else if (speed < .5){
			speed = 0;
		}
		x += dirX * speed;
		y += dirY * speed;
		// A dot at home gets size 0.
		size = (int)(minSize + distance/5);
	}
}
