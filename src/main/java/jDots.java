import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class jDots extends JPanel implements ActionListener, MouseMotionListener, MouseListener, KeyListener{
	// setup clock and window, and hold the list of dots
	static Timer clock;
	static JFrame window;
	static ArrayList<dot> dots = new ArrayList<dot>();

	// limits dragging to adding one dot per timer tick
	static boolean dragging = false;

	// can cause dots to be pulled in, instead of pushed out
	static boolean pull = false;
	
	public jDots(){
		// register input listeners
		addMouseListener( this );
		addMouseMotionListener( this );
		// The window must exist before this constructor runs, as main ensures. Keys only arrive
		// while the window has focus.
		window.addKeyListener( this );
		// timer control (ms)
		clock = new Timer(34,this);
		clock.start();
	}
	
	public void actionPerformed(ActionEvent e){
		//redraw dots
		repaint();
		
		// Re-arms mouseDragged so it adds at most one dot per tick.
		dragging = true;
		//random pulse position, replaced below when the mouse can be found
		dot.xPulse = (int)(Math.random()*1920);
		dot.yPulse = (int)(Math.random()*1080);
		//mouse recognition code, when code can be gathered
		try{
			// getMousePosition returns null when the pointer is outside the panel, so the
			// exception lands in the catch.
			dot.xPulse = this.getMousePosition().x;
			dot.yPulse = this.getMousePosition().y;
		}
		// generate a point outside of the range of possibility if we cant find the mouse
		catch(Exception l){dot.xPulse = -100000; dot.yPulse = -100000;}
	}
	
	public void paint(Graphics g){
		//renderer
		super.paint(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (int n=0;n<dots.size();n++){
			//render
			g2.setColor(dots.get(n).color);
			g2.fillOval((int)dots.get(n).x-dots.get(n).size/2, (int)dots.get(n).y-dots.get(n).size/2, dots.get(n).size, dots.get(n).size);
			// Dots move during painting, so each dot steps once per paint and is drawn before its
			// move.
			dots.get(n).move();
		}
	}
	
	public static void main(String args[]){
		//window code
		window = new JFrame("Bubbly! (progged by Alex Example)");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setSize(890, 890);
		//add panel to window
		jDots panel = new jDots();
		panel.setBackground(Color.black);
		window.add(panel);
		window.requestFocusInWindow();
		// add initial dots to dotlist (36x36 = 1296 total dots)
		for (int x=0;x<36;x++){
			for (int y=0;y<36;y++){
				dots.add(new dot(x*25,y*25));
			}
		}
		window.setVisible(true);
	}
	public void mouseClicked(MouseEvent me){
		
	}
	public void mousePressed(MouseEvent me){
		dots.add(new dot(me.getX(),me.getY()));
	}
	public void mouseReleased(MouseEvent me){
		
	}
	public void mouseEntered(MouseEvent me){
		
	}
	public void mouseExited(MouseEvent me){
		
	}
	public void mouseDragged(MouseEvent me){
		// create a new dot if you are dragging and no dot has been added by dragging since the last tick
		if (dragging){
			dots.add(new dot(me.getX(),me.getY()));
		}
		dragging = false;
	}
	public void mouseMoved(MouseEvent me){
		
	}

	public void keyTyped(KeyEvent ke){
		
	}
	public void keyPressed(KeyEvent ke){
		if (ke.getKeyCode() == KeyEvent.VK_SPACE){
			pull = true;
		}
	}
	public void keyReleased(KeyEvent ke){
		if (ke.getKeyCode() == KeyEvent.VK_SPACE){
			pull = false;
		}
	}
}
