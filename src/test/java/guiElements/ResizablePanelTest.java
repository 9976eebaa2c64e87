/*
 * Presses inside the six-pixel bottom-right corner of a 400 by 200 panel and drags by 50 and 30,
 * expecting a 450 by 230 preferred size.
 */
package guiElements;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class ResizablePanelTest {

    /**
     * Screen coordinates equal local ones, since the panel measures drags on screen.
     */
    private static void mouse(ResizablePanel panel, int id, int x, int y) {
        panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void draggingTheCornerChangesPreferredSize() {
        ResizablePanel panel = new ResizablePanel(new JLabel("chart"));
        panel.setSize(400, 200);
        mouse(panel, MouseEvent.MOUSE_PRESSED, 398, 198);
        mouse(panel, MouseEvent.MOUSE_DRAGGED, 448, 228);
        assertEquals(new Dimension(450, 230), panel.getPreferredSize());
    }
}
