package guiElements;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel which shows one content component filling it. The user resizes it by dragging its
 * right or bottom border, or the corner between them; the new size becomes its preferred size.
 */
public class ResizablePanel extends JPanel {

    /**
     * Width of the right and bottom borders which can be dragged.
     */
    private static final int EDGE = 6;
    private Component content;
    private boolean dragRight;
    private boolean dragBottom;
    /**
     * Screen position where the drag began: the panel itself moves while its parent lays it out.
     */
    private Point dragStart;
    private Dimension sizeAtStart;

    public ResizablePanel(Component content) {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createMatteBorder(0, 0, EDGE, EDGE, getBackground().darker()));
        setNewContent(content);

        MouseAdapter resizer = new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                boolean right = e.getX() >= getWidth() - EDGE;
                boolean bottom = e.getY() >= getHeight() - EDGE;
                setCursor(Cursor.getPredefinedCursor(right && bottom ? Cursor.SE_RESIZE_CURSOR
                        : right ? Cursor.E_RESIZE_CURSOR
                        : bottom ? Cursor.S_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
            }

            @Override
            public void mousePressed(MouseEvent e) {
                dragRight = e.getX() >= getWidth() - EDGE;
                dragBottom = e.getY() >= getHeight() - EDGE;
                dragStart = e.getLocationOnScreen();
                sizeAtStart = getSize();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (!dragRight && !dragBottom) {
                    return;
                }
                int width = sizeAtStart.width + (dragRight ? e.getXOnScreen() - dragStart.x : 0);
                int height = sizeAtStart.height + (dragBottom ? e.getYOnScreen() - dragStart.y : 0);
                setPreferredSize(new Dimension(Math.max(width, EDGE), Math.max(height, EDGE)));
                revalidate();
            }
        };
        addMouseListener(resizer);
        addMouseMotionListener(resizer);
    }

    /**
     * Replaces the shown content.
     * @param content Component which fills the panel from now on.
     */
    public void setNewContent(Component content) {
        if (this.content != null) {
            remove(this.content);
        }
        this.content = content;
        add(content, BorderLayout.CENTER);
        revalidate();
        repaint();
    }
}
